// Stand-in for the Baidu Map SDK's BaiduMap: keeps the overlays its MapView draws; a snapshot is
// a plain bitmap of that view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    final List<OverlayOptions> overlays = new ArrayList<>();
    private final MapView mapView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        mapView.invalidate();
    }

    public void clear() {
        overlays.clear();
        mapView.invalidate();
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(mapView.getWidth(), 1), Math.max(mapView.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        mapView.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
