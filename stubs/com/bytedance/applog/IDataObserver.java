// Stand-in for ByteDance AppLog's IDataObserver (the analytics SDK, not served): a type AnalyticsClient names, nothing more.
package com.bytedance.applog;

public interface IDataObserver {
}
