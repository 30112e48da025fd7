/*
 * An empty class, so its arrival is all it tells.
 */
package com.prisavik.move.bean.event;

public class LogoutEvent {
}
