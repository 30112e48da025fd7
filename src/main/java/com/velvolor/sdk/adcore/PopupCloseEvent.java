package com.velvolor.sdk.adcore;

/** Posted when the user closes a popup. */
public class PopupCloseEvent {
}
