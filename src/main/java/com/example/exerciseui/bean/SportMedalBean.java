/*
 * Holds the full medal list and the awarded count. The count doubles as the index of the next
 * medal to award.
 */
package com.example.exerciseui.bean;

import java.util.List;

/**
 * All medals and how many are awarded; medalCount is the index of the next one to award.
 */
public class SportMedalBean {
    private int medalCount;
    private List<MedalBean> medals;

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public List<MedalBean> getMedals() {
        return medals;
    }

    public void setMedals(List<MedalBean> medals) {
        this.medals = medals;
    }
}
