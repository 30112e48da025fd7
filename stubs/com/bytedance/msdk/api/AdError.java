// Stand-in for GroMore's (bytedance msdk) ad error (com.bytedance.msdk.api.AdError).
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_UNKNOWN = -1;
    public static final int ERROR_CODE_SLOT_NULL = 40001;

    public final int code;
    public final String message;

    public AdError() {
        this(ERROR_CODE_UNKNOWN, "unknown error");
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
