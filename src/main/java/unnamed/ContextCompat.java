/*
 * On API 21 and 22 the application context is returned in place of the given one; other versions
 * get the argument unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextCompat {

  public static Context getCompatContext(Context context) {
    int currentSdkInt = Build.VERSION.SDK_INT;
    return currentSdkInt >= Build.VERSION_CODES.LOLLIPOP && currentSdkInt <= Build.VERSION_CODES.LOLLIPOP_MR1
        ? context.getApplicationContext()
        : context;
  }
}
