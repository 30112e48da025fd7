/*
 * Callbacks through which SportsPresenter delivers its results on the running screen, one method
 * for each kind of data. The lists arrive as the presenter's bean types. onRequestFinished is a
 * separate call from the data callbacks.
 */
package com.velvolor.sdk.adcore;

import com.example.exerciseui.bean.SportMedalBean;
import com.example.libmarketui.bean.MovementDataBean;
import com.example.libmarketui.bean.ProteinBean;
import com.example.libmarketui.bean.StapleFoodBean;
import com.example.libmarketui.bean.VegetablesBean;

import java.util.List;

/**
 * The view of SportsPresenter on the running screen. The record page takes the same answers
 * through com.velvolor.common.adcore.SportsView, under other names.
 */
public interface SportsView {
    void onSportData(SportData sportData);

    void onStapleFoodList(List<StapleFoodBean> list);

    void onMovementDataList(List<MovementDataBean> list);

    void onMedalData(SportMedalBean sportMedalBean);

    void onVegetablesList(List<VegetablesBean> list);

    void onProteinList(List<ProteinBean> list);

    void onJsonData(String json);

    void onRequestFinished();
}
