package unnamed;

import android.text.TextUtils;

/** The report server's address, from the system property {@value #HOST_PROPERTY}, and URLs on it. */
public final class UrlHelper {
    public static final String HOST_PROPERTY = "meteor.report.host";

    private UrlHelper() {
    }

    public static String getHost() {
        return System.getProperty(HOST_PROPERTY, "");
    }

    /** Joins the non-empty parts with single slashes. */
    public static String join(String... parts) {
        StringBuilder url = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (url.length() > 0 && url.charAt(url.length() - 1) != '/') {
                url.append('/');
            }
            url.append(url.length() > 0 && part.startsWith("/") ? part.substring(1) : part);
        }
        return url.toString();
    }
}
