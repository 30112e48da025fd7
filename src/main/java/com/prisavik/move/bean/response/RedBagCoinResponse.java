package com.prisavik.move.bean.response;

/**
 * A coin grant: no = coins granted now, cno = the coin balance after it.
 */
public class RedBagCoinResponse {
    public int no;
    public int cno;

    public RedBagCoinResponse(int no, int cno) {
        this.no = no;
        this.cno = cno;
    }

    public int getNo() {
        return no;
    }

    public int getCno() {
        return cno;
    }
}
