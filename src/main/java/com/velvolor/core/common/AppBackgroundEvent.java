package com.velvolor.core.common;

/** Posted on the event bus when the last started activity of the app stops. */
public class AppBackgroundEvent {
}
