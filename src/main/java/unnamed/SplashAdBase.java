/*
 * Base for splash ads that keep their SplashAdListener and read the video config and slot id
 * through it. Subclasses build the view and react to resume, dismiss and error.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** A meteor splash ad: makes its view and tells its listener what happens to it. */
public abstract class SplashAdBase {
    protected final SplashAdListener splashListener;

    public SplashAdBase(SplashAdListener splashListener) {
        this.splashListener = splashListener;
    }

    /**
     * The listener doubles as the interaction callback, because SplashAdListener extends
     * InteractionListener.
     */
    public InteractionListener getCallback() {
        return splashListener;
    }

    public VideoConfig getVideoConfig() {
        return splashListener.getVideoConfig();
    }

    public String getSlotId() {
        return splashListener.getSlotId();
    }

    public abstract View createView(Context context, ViewGroup container);

    public abstract void onResume();

    public abstract void onDismiss();

    public abstract void onError();
}
