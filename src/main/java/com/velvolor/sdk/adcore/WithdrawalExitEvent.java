package com.velvolor.sdk.adcore;

import com.prisavik.move.bean.event.EventFinishWithdraw;

/** The account withdrawal page closed (an EventFinishWithdraw, as the new withdrawal page posts). */
public class WithdrawalExitEvent extends EventFinishWithdraw {
}
