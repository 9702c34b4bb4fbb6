package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The SDK's application context and debug flag, set once by the code that starts the SDK through {@link #init};
 * init also registers the {@link ActivityTracker} on the application.
 */
public final class AppContext {
    private static volatile Context context;
    private static volatile boolean debug;

    private AppContext() {
    }

    public static void init(Context ctx, boolean isDebug) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        context = app;
        debug = isDebug;
        if (app instanceof Application) {
            ActivityTracker.getInstance().register((Application) app);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Context current() {
        return getContext();
    }

    /** Whether the SDK has been started: it has a context. */
    public static boolean isReady(Context ctx) {
        return ctx != null;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Context wrap(Context ctx) {
        return ContextCompat.getCompatContext(ctx);
    }

    /** One id for this run of the app. */
    public static String getSessionId() {
        return UuidGenerator.generate();
    }

    public static boolean isNetworkAvailable(Context ctx) {
        return ctx != null && DeviceInfo.getConnectedNetwork(ctx) != null;
    }

    public static boolean isConnected(Context ctx) {
        return isNetworkAvailable(ctx);
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable(getContext());
    }
}
