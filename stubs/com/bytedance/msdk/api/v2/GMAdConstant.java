// Stand-in for GroMore's (bytedance msdk) constants (com.bytedance.msdk.api.v2.GMAdConstant).
package com.bytedance.msdk.api.v2;

public class GMAdConstant {

    public enum AdIsReadyStatus {
        AD_IS_READY, AD_IS_NOT_READY
    }
}
