/*
 * One medal with its name and picture index, plus an obtained flag that can only be set, since
 * there is no getter for it.
 */
package com.example.exerciseui.bean;

/**
 * One sport medal: its name, its picture (1 to 5) and whether it is obtained.
 */
public class MedalBean {
    private String name;
    private int imageIndex;
    private boolean obtained;

    public MedalBean(String name, int imageIndex) {
        this.name = name;
        this.imageIndex = imageIndex;
    }

    public String getName() {
        return name;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setObtained(boolean obtained) {
        this.obtained = obtained;
    }
}
