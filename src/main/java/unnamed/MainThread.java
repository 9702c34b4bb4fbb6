package unnamed;

/** Main-thread posting: {@link TaskScheduler#postDelayed} under another name. */
public final class MainThread {
    private MainThread() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskScheduler.postDelayed(task, delayMillis);
    }
}
