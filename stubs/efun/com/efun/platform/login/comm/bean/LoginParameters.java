/* Stands in for the Efun SDK, which no registry serves: only what JEFunSDKMgr calls. */
package com.efun.platform.login.comm.bean;

/** The outcome of a login screen: a result code and, on success, the signed account. */
public class LoginParameters {
    private final String code;
    private final String userId;
    private final String sign;
    private final long timestamp;

    public LoginParameters(String code, String userId, String sign, long timestamp) {
        this.code = code;
        this.userId = userId;
        this.sign = sign;
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
