// Stand-in for ByteDance AppLog's InitConfig (the analytics SDK, not served): a type AnalyticsClient names, nothing more.
package com.bytedance.applog;

public class InitConfig {
}
