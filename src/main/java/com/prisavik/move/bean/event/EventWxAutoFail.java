package com.prisavik.move.bean.event;

/**
 * WeChat sign-in was cancelled or refused.
 */
public class EventWxAutoFail {
}
