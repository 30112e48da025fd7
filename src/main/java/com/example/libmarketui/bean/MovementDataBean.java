/*
 * Immutable record of one finished workout: every value is fixed in the constructor and read back
 * through plain getters, so a saved session can pass between screens without being changed.
 */
package com.example.libmarketui.bean;

/**
 * One stored run or walk: type (1 run, 2 brisk walk), time it was saved (ms), seconds, kcal, km and the
 * path of its track image (null when none was saved).
 */
public class MovementDataBean {
    private final int sportType;
    private final long time;
    private final int seconds;
    private final double kcal;
    private final double km;
    private final String imgPath;

    /**
     * Takes the values as given, without range checks, so the caller must supply the type code 1
     * or 2 itself and may pass null for imgPath.
     */
    public MovementDataBean(int sportType, long time, int seconds, double kcal, double km, String imgPath) {
        this.sportType = sportType;
        this.time = time;
        this.seconds = seconds;
        this.kcal = kcal;
        this.km = km;
        this.imgPath = imgPath;
    }

    public int getSportType() {
        return sportType;
    }

    public long getTime() {
        return time;
    }

    public int getSeconds() {
        return seconds;
    }

    public double getKcal() {
        return kcal;
    }

    public double getKm() {
        return km;
    }

    public String getImgPath() {
        return imgPath;
    }
}
