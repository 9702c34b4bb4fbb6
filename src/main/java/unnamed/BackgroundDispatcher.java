/*
 * Hands DispatchRequest objects to the shared Dispatcher together with the stored settings, either
 * on the caller's thread or on a lazily created single background thread. The process-wide
 * instance comes from the nested Holder. Call setSettings before dispatching, because both paths
 * read the settings field only when the dispatch actually runs.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundDispatcher {
    /**
     * 单例管理类
     */
    public static class Holder {
        private static final BackgroundDispatcher INSTANCE = new BackgroundDispatcher();

        private Holder() {
        }

        public static BackgroundDispatcher get() {
            return INSTANCE;
        }
    }

    public static BackgroundDispatcher getInstance() {
        return Holder.get();
    }

    private DispatchSettings.Config settings;
    private Executor executor;

    public BackgroundDispatcher setSettings(DispatchSettings.Config settings) {
        this.settings = settings;
        return this;
    }

    public void dispatchNow(DispatchRequest request) {
        Dispatcher.getInstance().dispatch(settings, request);
    }

    /**
     * Synchronized so that concurrent first calls create only one executor.
     */
    public synchronized void execute(final DispatchRequest request) {
        if (executor == null) {
            // One worker thread with a queue of 16; when the worker is busy and 16 tasks already
            // wait, DiscardPolicy drops each further request silently instead of throwing.
            executor = new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(16),
                    new ThreadPoolExecutor.DiscardPolicy()
            );
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Settings are read when the task runs, so a setSettings call made after queuing
                // still applies to requests already waiting.
                Dispatcher.getInstance().dispatch(settings, request);
            }
        });
    }
}
