/*
 * Holds one ad platform's name with its app id, key and secret as public fields, null until set.
 */
package com.cyridor.yun.major.adcore.ad.loader.config;

/**
 * 一个广告平台的id配置
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
}
