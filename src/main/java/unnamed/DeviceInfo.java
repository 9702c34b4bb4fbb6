package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

/** What the device report tells of the device. */
public final class DeviceInfo {
    private static final long SESSION_START = System.currentTimeMillis();

    private DeviceInfo() {
    }

    /** The session is this run of the app: its id is the time it began. */
    public static long getSessionId(Context context) {
        return SESSION_START;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Latitude and longitude of the last known location, or null without one or without the permission. */
    public static double[] getLocation(Context context) {
        if (context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return new double[] {location.getLatitude(), location.getLongitude()};
                }
            }
        } catch (SecurityException ignored) {
        }
        return null;
    }

    /** The active network when it is connected, else null. */
    static NetworkInfo getConnectedNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }

    /** The active network's type name ("WIFI", "MOBILE", ...), or "NONE". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getConnectedNetwork(context);
        return info != null ? info.getTypeName() : "NONE";
    }
}
