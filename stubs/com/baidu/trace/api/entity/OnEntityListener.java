// Stand-in for the Baidu Trace SDK's OnEntityListener: real-time location answers.
package com.baidu.trace.api.entity;

import com.baidu.trace.model.TraceLocation;

public abstract class OnEntityListener {
    public void onReceiveLocation(TraceLocation location) {
    }
}
