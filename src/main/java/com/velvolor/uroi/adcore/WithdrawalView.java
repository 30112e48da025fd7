/*
 * The page implements these callbacks, and the presenter calls one per outcome: account data, a
 * random red-envelope value, payment sign info, the withdrawal result and its statistics, load
 * completion, and a request error message.
 */
package com.velvolor.uroi.adcore;

import com.prisavik.move.bean.response.AccountResponse;
import com.prisavik.move.bean.response.RandomRedEnvelopeValueResponse;

/**
 * What NewWithdrawalPresenter tells the withdrawal page.
 */
public interface WithdrawalView {
    void onAccountResponse(AccountResponse account);

    void onRandomRedEnvelopeValue(RandomRedEnvelopeValueResponse value);

    void onAlipaySignResponse(String authInfo);

    void onWithdrawResult(boolean success);

    /** success, the channel (or on failure the reason) and the amount in yuan. */
    void onWithdrawStatistics(boolean success, String withdrawMethod, String withdrawAmount);

    void onLoadFinished();

    void onRequestError(String error);
}
