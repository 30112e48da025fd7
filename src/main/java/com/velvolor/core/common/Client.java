package com.velvolor.core.common;

/** The app's network client settings. There is no server: nothing is sent with them. */
public class Client {
}
