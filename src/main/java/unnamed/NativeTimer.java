/*
 * Keeps a comparator that ranks ScoredItem by score plus bonus, a static helper that multiplies
 * NativeImpl.lanwang(pid) by NativeScale.instance.factor(), and a shared 4096-byte buffer.
 */
package unnamed;

import com.apm.insight.nativecrash.NativeImpl;

import java.util.Comparator;

public class NativeTimer {
  // Orders items by score plus bonus, highest total first.
  private static final Comparator<ScoredItem> SCORE_ORDER = new Comparator<ScoredItem>() {
     @Override
     public int compare(ScoredItem j, ScoredItem k) {
      int first = j.score + j.bonus;
      int second = k.score + k.bonus;
      if (first != second) {
        // Totals 7 and 5 give -1, so the item totalling 7 sorts first; equal totals give 0.
        return first > second ? -1 : 1;
      }
      return 0;
    }
  };

  public static long nativeTimeNanos(int pid) {
    return NativeImpl.lanwang(pid) * NativeScale.instance.factor();
  }

  public static class ScoredItem {
    public String label = StringResolver.resolve("");
    public int bonus;
    public int score;
  }

  private static byte[] buffer = new byte[4096];
}
