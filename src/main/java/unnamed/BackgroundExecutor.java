/*
 * Lets code that takes an Executor run its work on TaskScheduler's background threads, through one
 * shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

/** An Executor over {@link TaskScheduler}'s background threads. */
public final class BackgroundExecutor implements Executor {
    private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

    private BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable task) {
        // Each task goes straight to TaskScheduler.schedule; nothing is queued or ordered here.
        TaskScheduler.schedule(task);
    }
}
