package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats times. */
public final class DateUtil {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /** The time in ms as the pattern says, or as {@value #DEFAULT_PATTERN} when the pattern is null. */
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.US).format(new Date(millis));
    }
}
