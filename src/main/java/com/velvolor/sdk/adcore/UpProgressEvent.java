/*
 * Empty event class; only its type carries meaning when it is posted.
 */
package com.velvolor.sdk.adcore;

public class UpProgressEvent {
}
