// Stand-in for the Baidu Map SDK's MapView: no map tiles; a plain background with the track
// line and the current position drawn over it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * onResume and onPause do nothing in this stub, while the real MapView uses them to resume and
     * pause its map rendering along with the activity.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This stub only drops the overlays here, while the real MapView also releases its map.
     */
    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> all = new ArrayList<>();
        for (OverlayOptions o : map.overlays) {
            if (o instanceof PolylineOptions) all.addAll(((PolylineOptions) o).points);
            if (o instanceof MarkerOptions && ((MarkerOptions) o).position != null) all.add(((MarkerOptions) o).position);
        }
        if (all.isEmpty()) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        float size = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        paint.setStrokeWidth(8);
        for (OverlayOptions o : map.overlays) {
            if (o instanceof PolylineOptions) {
                paint.setColor(Color.rgb(0x2E, 0x7D, 0xF6));
                List<LatLng> pts = ((PolylineOptions) o).points;
                for (int i = 1; i < pts.size(); i++) {
                    canvas.drawLine(x(pts.get(i - 1), minLng, span, left, size), y(pts.get(i - 1), maxLat, span, top, size),
                            x(pts.get(i), minLng, span, left, size), y(pts.get(i), maxLat, span, top, size), paint);
                }
            } else if (o instanceof MarkerOptions && ((MarkerOptions) o).position != null) {
                paint.setColor(Color.rgb(0xF6, 0x5A, 0x2E));
                LatLng p = ((MarkerOptions) o).position;
                canvas.drawCircle(x(p, minLng, span, left, size), y(p, maxLat, span, top, size), 14, paint);
            }
        }
    }

    private static float x(LatLng p, double minLng, double span, float left, float size) {
        return left + (float) ((p.longitude - minLng) / span) * size;
    }

    private static float y(LatLng p, double maxLat, double span, float top, float size) {
        return top + (float) ((maxLat - p.latitude) / span) * size;
    }
}
