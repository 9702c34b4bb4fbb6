package unnamed;

import android.content.Context;

/** A part of the app that carries out requests, in the request's context. */
public abstract class BaseComponent {
    protected final Context context;

    protected BaseComponent(Request request) {
        this.context = request.getContext();
    }

    public abstract void apply(Request request);
}
