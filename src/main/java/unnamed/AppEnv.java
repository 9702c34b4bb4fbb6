package unnamed;

import android.content.Context;

/**
 * The framework's view of the started SDK: the context and debug flag that {@link AppContext} holds, and the host's
 * start parameters, set by the code that starts the SDK through {@link #setInitParams}.
 */
public final class AppEnv {
    private static volatile AdRequest initParams;

    private AppEnv() {
    }

    public static void setInitParams(AdRequest params) {
        initParams = params;
    }

    public static AdRequest getInitParams() {
        return initParams;
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static boolean isDebug() {
        return AppContext.isDebug();
    }
}
