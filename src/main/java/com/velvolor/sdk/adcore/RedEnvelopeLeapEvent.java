/*
 * Has no fields, so subscribers learn only that it was posted.
 */
package com.velvolor.sdk.adcore;

public class RedEnvelopeLeapEvent {
}
