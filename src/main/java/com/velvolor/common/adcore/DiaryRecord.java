/*
 * Holds one diary day. All fields are set once in the constructor and only read back, and
 * getWeekDay works out the weekday from the stored millisecond timestamp.
 */
package com.velvolor.common.adcore;

import java.util.Calendar;

/**
 * One day of the weight diary: the day (ms), its weight (0 = none), steps and mood (0 = none).
 */
public class DiaryRecord {
    /**
     * Boxed from the constructor's primitive long, so it is never null.
     */
    private final Long date;
    private final float weight;
    private final int steps;
    private final int mood;

    public DiaryRecord(long date, float weight, int steps, int mood) {
        this.date = date;
        this.weight = weight;
        this.steps = steps;
        this.mood = mood;
    }

    public Long getDate() {
        return date;
    }

    /** Calendar numbering: 1 Sunday to 7 Saturday. */
    public int getWeekDay() {
        // Uses the device's default time zone, so a timestamp near midnight can fall on different
        // weekdays on devices in different zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public float getWeight() {
        return weight;
    }

    public int getSteps() {
        return steps;
    }

    public int getMood() {
        return mood;
    }
}
