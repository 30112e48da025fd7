/*
 * A one-method callback; MessageClient calls it synchronously with the query id before subscribe
 * returns.
 */
package com.velvolor.core.common;

/** Receives an id, e.g. the query id of a MessageClient subscription. */
public interface IdCallback {
    void onResult(String id);
}
