package unnamed;

import android.content.Context;

/** The framework's view of the started SDK: the context and debug flag that {@link AppContext} holds. */
public final class AppEnv {
    private AppEnv() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static boolean isDebug() {
        return AppContext.isDebug();
    }
}
