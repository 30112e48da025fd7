/*
 * One shared instance keeps the MapView, its BaiduMap, the track points and the current position.
 * init must come first with the screen's MapView and clears the old track; drawTrack and
 * showLocation each replace one part and redraw both, and the pause, resume and destroy calls
 * forward to the MapView once it is set. After onDestroy, drawing does nothing until init is
 * called again.
 */
package com.velvolor.sdk.adcore;

import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.TraceLocation;
import com.example.exerciseui.ExerciseApplicationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The running screen's map: shows the track and the current position on the MapView it is given.
 */
public class MapTracer {
    private static final MapTracer INSTANCE = new MapTracer();

    private MapView mapView;
    private BaiduMap baiduMap;
    private List<LatLng> track = new ArrayList<>();
    private LatLng current;

    public static MapTracer getInstance() {
        return INSTANCE;
    }

    public void init(MapView mapView) {
        this.mapView = mapView;
        baiduMap = mapView.getMap();
        track = new ArrayList<>();
        current = null;
    }

    /** Gathers a position every 5 s and packs them every 30 s, at high accuracy. */
    public void setupTrace(ExerciseApplicationModel appModel) {
        appModel.traceClient.setLocationMode(LocationMode.High_Accuracy);
        appModel.traceClient.setInterval(5, 30);
    }

    /**
     * Turns a trace-SDK point into a map point; null stays null.
     */
    public static LatLng convertLatLng(com.baidu.trace.model.LatLng latLng) {
        return latLng == null ? null : new LatLng(latLng.getLatitude(), latLng.getLongitude());
    }

    public static LatLng convertLocation(TraceLocation location) {
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    public void drawTrack(List<LatLng> points) {
        // Copies the points, so later changes to the caller's list do not reach the map.
        track = new ArrayList<>(points);
        redraw();
    }

    public void showLocation(LatLng latLng, boolean moveToCenter) {
        current = latLng;
        redraw();
    }

    /**
     * Clears every overlay on the map and adds back the track and the marker, so each call shows
     * only the latest state.
     */
    private void redraw() {
        if (baiduMap == null) {
            return;
        }
        baiduMap.clear();
        // A line needs at least two points, so a single point draws none.
        if (track.size() > 1) {
            baiduMap.addOverlay(new PolylineOptions().points(track));
        }
        if (current != null) {
            baiduMap.addOverlay(new MarkerOptions().position(current));
        }
    }

    public BaiduMap getBaiduMap() {
        return baiduMap;
    }

    public ViewGroup getMapLayout() {
        return mapView;
    }

    public void onPause() {
        if (mapView != null) mapView.onPause();
    }

    public void onResume() {
        if (mapView != null) mapView.onResume();
    }

    public void onDestroy() {
        if (mapView != null) mapView.onDestroy();
        mapView = null;
        baiduMap = null;
    }
}
