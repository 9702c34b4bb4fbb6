package unnamed;

import android.content.Context;

/** The host's extension data for the device report, kept in the app's preferences; "" when there is none. */
public final class ExtendProvider {
    private static final ExtendProvider INSTANCE = new ExtendProvider();
    private static final String PREFS = "extend";

    public interface Callback {
        void onExtend(String extend);
    }

    private ExtendProvider() {
    }

    public static ExtendProvider getInstance() {
        return INSTANCE;
    }

    public void setExtend(String extend) {
        AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(PREFS, extend).apply();
    }

    /** Answers on a background thread. */
    public void getExtend(Callback callback) {
        TaskScheduler.schedule(() -> callback.onExtend(
                AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(PREFS, "")));
    }
}
