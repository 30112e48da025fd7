/*
 * Two callbacks a walk page implements: the step count and the AccountResponse.
 */
package com.velvolor.uroi.adcore;

import com.prisavik.move.bean.response.AccountResponse;

/**
 * What WalkPresenter tells the walk page.
 */
public interface IWalkView {

    void updateStepCount(int stepCount);

    void onAccountResponse(AccountResponse accountResponse);
}
