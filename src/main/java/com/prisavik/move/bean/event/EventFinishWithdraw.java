package com.prisavik.move.bean.event;

/**
 * The withdrawal page closed.
 */
public class EventFinishWithdraw {
}
