package com.velvolor.uroi.adcore;

/** The task list should refresh (a red bag was claimed). */
public class RefreshTaskEvent {
}
