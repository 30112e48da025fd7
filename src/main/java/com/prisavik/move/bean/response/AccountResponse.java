/*
 * Both balances are fixed in the constructor; for example, a sat of 25000 means 2.5 yuan.
 */
package com.prisavik.move.bean.response;

/**
 * The account as the device keeps it: oat is the coin balance, sat the cash balance in 1/10000 yuan.
 */
public class AccountResponse {
    private final int oat;
    private final int sat;

    public AccountResponse(int oat, int sat) {
        this.oat = oat;
        this.sat = sat;
    }

    public int getOat() {
        return oat;
    }

    public int getSat() {
        return sat;
    }
}
