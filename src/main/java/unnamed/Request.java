package unnamed;

import android.content.Context;

/** What a component is asked to do, in a context. */
public abstract class Request {
    private final Context context;

    protected Request(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
