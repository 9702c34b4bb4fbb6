// Stand-in for ByteDance AppLog's IDBindCallback (the analytics SDK, not served): a type AnalyticsClient names.
package com.bytedance.applog.oneid;

public interface IDBindCallback {
}
