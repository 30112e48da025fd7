package com.prisavik.move.bean.event;

/**
 * The balances changed; screens showing them refresh.
 */
public class EventUpdateMoney {
}
