package unnamed;

import android.content.Context;
import android.content.Intent;

/** Turns an intent of the type it handles into a ParseResult, or null. */
public abstract class IntentHandler {
    public abstract ParseResult handle(Context context, int type, Intent intent);

    public abstract ParseResult parseIntent(Intent intent, int type);
}
