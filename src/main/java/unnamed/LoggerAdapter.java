/*
 * Forwards each LogEvent's message and throwable to the wrapped ILogger, and does nothing when
 * that logger is null.
 */
package unnamed;

import com.bytedance.applog.ILogger;

public class LoggerAdapter implements LogListener {
    public final ILogger logger;

    public LoggerAdapter(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public void onEvent(LogEvent event) {
        if (logger != null) {
            logger.log(event.getMessage(), event.getThrowable());
        }
    }
}
