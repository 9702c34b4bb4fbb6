/*
 * Lists the ad forms a loader reports from getAdSourceType; FEED is the only one.
 */
package com.cyridor.yun.major.adcore.global;

/**
 * 广告加载器展示的广告形式
 */
public enum AdSourceType {
    FEED
}
