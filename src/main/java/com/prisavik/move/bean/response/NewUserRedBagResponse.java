/*
 * Public fields that the getters mirror; for example, a grant of 100 onto a balance of 400 carries
 * obtainCoin 100 and currentCoinNum 500.
 */
package com.prisavik.move.bean.response;

/**
 * The new-user red bag: the coins it granted and the coin balance after it.
 */
public class NewUserRedBagResponse {
    public int obtainCoin;
    public int currentCoinNum;

    public NewUserRedBagResponse(int obtainCoin, int currentCoinNum) {
        this.obtainCoin = obtainCoin;
        this.currentCoinNum = currentCoinNum;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
