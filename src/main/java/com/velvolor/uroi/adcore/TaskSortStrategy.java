/*
 * Items hold only a key; the no-argument constructor lets Gson build them from the stored task
 * order.
 */
package com.velvolor.uroi.adcore;

/**
 * The order of the walk page's tasks; each item names its task by key.
 */
public class TaskSortStrategy {

    public static class Item {
        public String key;

        public Item() {
        }

        public Item(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
