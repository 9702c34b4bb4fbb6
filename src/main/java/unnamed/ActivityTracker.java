/*
 * Keeps one process-wide record of the activity most recently created or resumed. It holds the
 * activity weakly, so the tracker alone never keeps an activity alive. Until register has been
 * called and an activity callback arrives, getCurrentActivity returns null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the activity on top: fed by the activity lifecycle callbacks that {@link #register} adds to the application
 * (the SDK's start does, through {@link AppContext#init}).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    /**
     * Starts as an empty reference, so getCurrentActivity returns null rather than throwing before
     * any callback.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);
    private Application registeredOn;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        // Registering again with the same application does nothing. Switching applications first
        // unregisters from the old one, so only one application feeds the tracker.
        if (registeredOn != application) {
            if (registeredOn != null) {
                registeredOn.unregisterActivityLifecycleCallbacks(this);
            }
            application.registerActivityLifecycleCallbacks(this);
            registeredOn = application;
        }
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    private void setCurrent(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setCurrent(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the record only when the destroyed activity is still the current one. Destroying
        // an older activity leaves a newer current one in place.
        if (current.get() == activity) {
            setCurrent(null);
        }
    }
}
