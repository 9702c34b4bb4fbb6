package unnamed;

import android.content.Context;

/** A client of one path on the report server. */
public abstract class BaseApi {
    protected final Context context;

    protected BaseApi(Context context) {
        this.context = context;
    }

    public abstract String getPath();

    public String buildUrl(String prefix) {
        return UrlHelper.join(UrlHelper.getHost(), getPath(), prefix);
    }
}
