package com.velvolor.common.adcore;

import com.velvolor.sdk.adcore.CloseWithdrawalEvent;

/** The withdrawal success sheet's close of the withdrawal page it was shown on. */
public class CloseEvent extends CloseWithdrawalEvent {
}
