/*
 * Extracts one value from a delimited config string, stores it under a fixed key through
 * ConfigStorage, and reads it back. save writes only a non-empty parse result, so input with no
 * match keeps the earlier stored value, and load returns the stored value or an empty string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class ConfigParser {

    public static final String configKey = StringDecoder.decode("");
    public static final String outerSeparator = StringDecoder.decode("");
    public static final String prefix = StringDecoder.decode("");
    public static final String suffix = StringDecoder.decode("");
    public static final String innerPrefix = StringDecoder.decode("");
    public static final String innerSuffix = StringDecoder.decode("");
    public static final String fallbackPrefix = StringDecoder.decode("");

    public static String parseValue(String s) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        String value = null;
        String[] items = s.split(outerSeparator);
        // The outer loop never breaks, so when several items match, the value from the last one
        // wins.
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(prefix) && items[i].endsWith(suffix)) {
                // Strips the wrapper by length: with a prefix of length 2, a suffix of length 1
                // and an item of length 10, the kept text is indices 2 to 8.
                String[] innerItems = items[i].substring(prefix.length(), items[i].length() - suffix.length()).split(StringDecoder.decode(""));
                for (int j = 0; j < innerItems.length; j++) {
                    if (innerItems[j].startsWith(innerPrefix) && innerItems[j].endsWith(innerSuffix)) {
                        value = innerItems[j].substring(innerPrefix.length(), innerItems[j].length() - innerSuffix.length());
                        break;
                    } else if (innerItems[j].startsWith(fallbackPrefix)) {
                        value = innerItems[j].substring(fallbackPrefix.length());
                        break;
                    }
                }
            }
        }

        return value;
    }

    public static String load(SdkConfig sdkConfig, Context context) {
        String value = ConfigStorage.get(sdkConfig, context, configKey, "");
        ErrorReporter.log(StringDecoder.decode(""), StringDecoder.decode("") + value);
        return value;
    }

    public static void save(SdkConfig sdkConfig, Context context, String s) {
        try {
            String value = parseValue(s);
            ErrorReporter.log(StringDecoder.decode(""), StringDecoder.decode("") + value);
            if (!TextUtils.isEmpty(value)) {
                ConfigStorage.put(sdkConfig, context, configKey, value);
            }
        } catch (Throwable t) {
            ErrorLogger.report(sdkConfig, StringDecoder.decode(""), StringDecoder.decode(""), t);
            ErrorReporter.logError(t);
        }
    }
}
