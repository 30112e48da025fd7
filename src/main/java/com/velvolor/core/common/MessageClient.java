/*
 * The public key is static and shared by all calls, so setPublicKey must run first. subscribe then
 * encrypts the subscription string, derives an id from the ciphertext and passes it to the
 * callback before returning.
 */
package com.velvolor.core.common;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Message subscriptions. setPublicKey takes the RSA public key (base64 X.509); subscribe seals
 * "channel|topic|level" with it and hands back the subscription's query id, made from the sealed
 * bytes. There is no message server: nothing is sent.
 */
public class MessageClient {

    private static PublicKey publicKey;

    public static void setPublicKey(Context context, String base64Key) throws GeneralSecurityException {
        // The base64 text is decoded to X.509 DER. A malformed key throws a
        // GeneralSecurityException before the assignment, so any earlier key stays in place.
        byte[] der = Base64.decode(base64Key, Base64.DEFAULT);
        publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    public static void subscribe(Context context, String channel, String topic, int level, IdCallback callback)
            throws GeneralSecurityException {
        if (publicKey == null) {
            throw new IllegalStateException("no public key");
        }
        // PKCS#1 v1.5 padding adds random bytes, so sealing the same string twice gives different
        // bytes and a different id each call. The plaintext must fit in the key size minus 11
        // bytes, for example 245 bytes for a 2048-bit key, or doFinal throws.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] sealed = cipher.doFinal((channel + "|" + topic + "|" + level).getBytes(StandardCharsets.UTF_8));
        // nameUUIDFromBytes hashes the ciphertext into a name-based (version 3) UUID string.
        callback.onResult(UUID.nameUUIDFromBytes(sealed).toString());
    }
}
