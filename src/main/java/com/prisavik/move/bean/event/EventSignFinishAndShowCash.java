package com.prisavik.move.bean.event;

/**
 * Sign-in finished; the cash red bag comes next.
 */
public class EventSignFinishAndShowCash {
}
