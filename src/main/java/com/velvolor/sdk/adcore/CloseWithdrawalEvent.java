package com.velvolor.sdk.adcore;

/** Closes the account withdrawal page. */
public class CloseWithdrawalEvent {
}
