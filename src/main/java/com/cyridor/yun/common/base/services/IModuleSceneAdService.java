/*
 * Reports the ad SDK module's version as a number and as a name.
 */
package com.cyridor.yun.common.base.services;

/** 广告 SDK 模块的服务：其版本 */
public interface IModuleSceneAdService {
    int getSDKVersionCode();

    String getSDKVersionName();
}
