// Stand-in for the commercial SDK's ad statistics (com.money.common.util.SceneStatistics), which no
// registry serves: an event is written to the log and sent nowhere.
package com.money.common.util;

import android.util.Log;

public class SceneStatistics {

    /** One ad's statistic; Gson fills it from the JSON an ad screen is handed. */
    public static class AdStatisticBuilder {
        public String sdkName;
        public String unitId;

        public AdStatisticBuilder addSdkName(String sdkName) {
            this.sdkName = sdkName;
            return this;
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public void statistic(String event) {
            Log.d("SceneStatistics", event + " sdk=" + sdkName + " unit=" + unitId);
        }
    }
}
