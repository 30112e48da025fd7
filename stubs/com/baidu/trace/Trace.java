// Stand-in for the Baidu Trace SDK's Trace: the service id and entity whose track is recorded;
// the stand-in client records one track, so it keeps neither.
package com.baidu.trace;

public class Trace {

    public Trace(long serviceId, String entityName) {
    }

    public void setNeedObjectStorage(boolean needObjectStorage) {
    }
}
