package com.prisavik.move.bean.event;

/**
 * Check the sign-in state again.
 */
public class EventCheckSign {
}
