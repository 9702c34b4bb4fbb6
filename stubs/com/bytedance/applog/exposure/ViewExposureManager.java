// Stand-in for ByteDance AppLog's ViewExposureManager (the analytics SDK, not served): a type AnalyticsClient names.
package com.bytedance.applog.exposure;

public class ViewExposureManager {
}
