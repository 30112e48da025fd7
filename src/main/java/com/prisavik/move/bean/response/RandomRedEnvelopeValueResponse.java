/*
 * Immutable; for example, an rrv_red_pack of 3000 is 0.3 yuan, at 10000 units per yuan.
 */
package com.prisavik.move.bean.response;

/**
 * Today's random red envelope, in 1/10000 yuan.
 */
public class RandomRedEnvelopeValueResponse {
    private final int rrv_red_pack;

    public RandomRedEnvelopeValueResponse(int rrv_red_pack) {
        this.rrv_red_pack = rrv_red_pack;
    }

    public int getRrv_red_pack() {
        return rrv_red_pack;
    }
}
