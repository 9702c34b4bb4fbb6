// Stand-in for ByteDance AppLog's ILogger (the analytics SDK, not served): the log sink that LoggerAdapter calls.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
