/*
 * Holds three credential strings with getters only; no setter or constructor here assigns them.
 */
package com.dratavan.xchat_android_core.statistic;

/**
 * Temporary log-service credentials the server hands out (aliyun/log/gettoken).
 */
public class AliyunLogToken {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
