/*
 * Reads the app's version name through the SDK's stored context.
 */
package unnamed;

import android.content.Context;

/** What the device report tells of the app. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getVersionName() {
        Context context = AppContext.getContext();
        // Any failure, including a null context before AppContext.init, yields an empty string.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
