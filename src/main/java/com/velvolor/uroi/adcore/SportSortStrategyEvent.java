/*
 * Holds the given list by reference, without copying; the field and getList return the same
 * object.
 */
package com.velvolor.uroi.adcore;

import java.util.List;

/**
 * A new task order for the walk page (none: read it again from StrategyManager).
 */
public class SportSortStrategyEvent {
    public final List<TaskSortStrategy.Item> list;

    public SportSortStrategyEvent(List<TaskSortStrategy.Item> list) {
        this.list = list;
    }

    public List<TaskSortStrategy.Item> getList() {
        return list;
    }
}
