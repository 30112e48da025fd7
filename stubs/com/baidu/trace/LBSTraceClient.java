// Stand-in for the Baidu Trace SDK's LBSTraceClient. No cloud service: starting and stopping
// answer at once, and positions are the device's own, read from Android's LocationManager.
package com.baidu.trace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.TraceLocation;

public class LBSTraceClient {
    /** Status given when the device has no position yet. */
    public static final int NO_LOCATION = 1;

    private final LocationManager locationManager;

    public LBSTraceClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Calls back with status 0 at once and starts no trace service, unlike the Baidu Trace SDK,
     * which reports the start later from its bound service.
     */
    public void startTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) listener.onStartTraceCallback(0, "success");
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        if (listener != null) listener.onStopTraceCallback(0, "success");
    }

    public void startGather(OnTraceListener listener) {
        if (listener != null) listener.onStartGatherCallback(0, "success");
    }

    public void stopGather(OnTraceListener listener) {
        if (listener != null) listener.onStopGatherCallback(0, "success");
    }

    /**
     * The body is empty in this stub, since no locating runs between queries, while the Baidu SDK
     * stops its real-time locating here.
     */
    public void stopRealTimeLoc() {
    }

    /** Positions come from LocationManager's last fixes, so the mode and intervals are ignored. */
    public void setLocationMode(LocationMode locationMode) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void queryRealTimeLoc(OnEntityListener listener) {
        Location location = lastLocation();
        listener.onReceiveLocation(location == null ? new TraceLocation(NO_LOCATION, 0, 0, 0)
                : new TraceLocation(0, location.getLatitude(), location.getLongitude(), location.getTime()));
    }

    public void queryLatestPoint(OnTrackListener listener) {
        Location location = lastLocation();
        listener.onLatestPointCallback(location == null ? new LatestPointResponse(NO_LOCATION, null)
                : new LatestPointResponse(0, new Point(new LatLng(location.getLatitude(), location.getLongitude()),
                location.getTime() / 1000)));
    }

    @SuppressLint("MissingPermission")
    private Location lastLocation() {
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                location = null;
            }
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }
}
