package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's tasks: post, postDelayed and remove on the main thread; schedule and scheduleDelayed on background
 * threads (a pool that grows, so a task that waits for another one does not hold it up).
 */
public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ThreadFactory DAEMON = task -> {
        Thread thread = new Thread(task, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    };
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(DAEMON);
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(DAEMON);

    private TaskScheduler() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void removeCallbacks(Runnable task) {
        remove(task);
    }

    public static void schedule(Runnable task) {
        BACKGROUND.execute(task);
    }

    /** Runs the task on a background thread, or on the main thread when background is false. */
    public static void schedule(Runnable task, boolean background) {
        if (background) {
            schedule(task);
        } else {
            post(task);
        }
    }

    public static void scheduleDelayed(Runnable task, long delayMillis) {
        TIMER.schedule(() -> schedule(task), delayMillis, TimeUnit.MILLISECONDS);
    }
}
