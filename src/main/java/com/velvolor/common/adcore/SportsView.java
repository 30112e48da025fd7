/*
 * Each method hands the implementing page one piece of data the presenter loaded: lists of
 * movement and food entries, a title, a medal or today's sport result.
 */
package com.velvolor.common.adcore;

import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * The view of SportsPresenter on the record page; the running screen takes the same answers
 * through com.velvolor.sdk.adcore.SportsView, under other names.
 */
public interface SportsView {
    void onDateLoaded();

    void showEmptyState();

    void onMovementLoaded(List<MovementDataBean> list);

    void onStapleFoodLoaded(List<StapleFoodBean> list);

    void onVegetablesLoaded(List<VegetablesBean> list);

    void onProteinLoaded(List<ProteinBean> list);

    void onTitleLoaded(String title);

    void onMedalLoaded(SportMedalBean sportMedalBean);

    /**
     * ResultBean carries today's total seconds and whether the medal was taken.
     */
    void onResultLoaded(ResultBean resultBean);
}
