// Stand-in for the Baidu Trace SDK's MonitoredAction.
package com.baidu.trace.api.fence;

public enum MonitoredAction {
    enter, exit
}
