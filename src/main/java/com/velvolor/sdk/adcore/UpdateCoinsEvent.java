package com.velvolor.sdk.adcore;

/** The user's coins changed. */
public class UpdateCoinsEvent {
}
