/*
 * A mutable public field holding the code exactly as passed in.
 */
package com.prisavik.move.bean.event;

/**
 * The code WeChat hands back after the user allows the sign-in.
 */
public class WxAuthCode {
    public String code;

    public WxAuthCode(String code) {
        this.code = code;
    }
}
