/*
 * Only the constructor is added; the values and getters all come from BbsNewUserRed.
 */
package com.prisavik.move.bean.response;

/**
 * A coin grant, as BbsNewUserRed: no = coins granted now, cno = the coin balance after it.
 */
public class RedBagCoinResponse extends BbsNewUserRed {

    public RedBagCoinResponse(int no, int cno) {
        super(no, cno);
    }
}
