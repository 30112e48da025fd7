// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. The
// Alipay app that would answer is not installed here, so every authorisation answers as a failed
// one: resultStatus "4000" and no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
