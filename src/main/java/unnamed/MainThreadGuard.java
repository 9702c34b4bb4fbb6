package unnamed;

import android.os.Looper;

/**
 * Utility for asserting that code runs on the main thread.
 */
public final class MainThreadGuard {

  private MainThreadGuard() {
    // Utility class
  }

  public static void assertMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
  }
}
