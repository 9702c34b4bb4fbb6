package unnamed;

import org.json.JSONArray;

/** JSONArray utility helpers. */
public final class JsonArrayUtils {

  /**
   * Returns {@code true} when the given array is {@code null} or contains no elements.
   *
   * @param array the JSONArray to inspect, may be {@code null}
   * @return {@code true} if the array is null or has zero length, {@code false} otherwise
   */
  public static boolean isNullOrEmpty(JSONArray array) {
    return array == null || array.length() == 0;
  }
}
