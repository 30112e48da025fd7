/*
 * Parses the raw result map once in the constructor; a null map or a missing result leaves the
 * matching getters returning null.
 */
package com.prisavik.move.bean.response;

import java.util.Map;

/**
 * The answer of an Alipay authorisation: resultStatus, and in result the "&"-joined key=value
 * pairs result_code and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits each pair at the first '=', so a value may itself contain '='. Pairs without
            // one and keys other than the two are ignored, and a repeated key keeps its last
            // value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                // Strips only leading and trailing quotes or braces; for example, result_code="X"
                // gives X.
                value = value.replaceAll("^[\"{]+|[\"}]+$", "");
            }
            String key = pair.substring(0, eq);
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
