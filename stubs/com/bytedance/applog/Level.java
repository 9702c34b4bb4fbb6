// Stand-in for ByteDance AppLog's Level (the analytics SDK, not served): a type AnalyticsClient names, nothing more.
package com.bytedance.applog;

public enum Level {
}
