package com.prisavik.move.bean.event;

/**
 * The random task finished.
 */
public class EventRandomExtraFinish {
}
