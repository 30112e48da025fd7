/*
 * Returns its argument unchanged, null included, so callers get back exactly the text they pass
 * in.
 */
package com.velvolor.uroi.adcore;

/**
 * Stands where the app reads its hidden strings. The hidden text itself is not in the sources
 * (every call passes an empty literal), so nothing is decoded: the argument comes back as given.
 */
public class StringDecryptor {

    public static String decrypt(String text) {
        return text;
    }
}
