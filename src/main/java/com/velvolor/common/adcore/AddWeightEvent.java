/*
 * A plain holder filled through setters; date is a boxed Long and stays null until set.
 */
package com.velvolor.common.adcore;

/**
 * A weight entered for a day of the diary, and the row it was asked from.
 */
public class AddWeightEvent {
    private Long date;
    private float weight;
    private int position;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
