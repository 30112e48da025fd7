// Stand-in for the Baidu Trace SDK's TraceLocation: a real-time fix (status 0 = valid).
package com.baidu.trace.model;

public class TraceLocation {
    private final int status;
    private final double latitude;
    private final double longitude;
    private final long time;

    public TraceLocation(int status, double latitude, double longitude, long time) {
        this.status = status;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Time of the fix in milliseconds. */
    public long getTime() {
        return time;
    }
}
