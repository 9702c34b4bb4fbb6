package unnamed;

import org.json.JSONException;

/**
 * The error code and message that a failed ad request answers.
 */
public class ErrorCodeMapper {
    /** The ad could not be read. */
    public static final int CODE_PARSE = 2002;
    /** The ad could not be had. */
    public static final int CODE_LOAD = 2101;

    public static int getCode(Throwable error) {
        return error instanceof JSONException ? CODE_PARSE : CODE_LOAD;
    }

    public static String getMessage(Throwable error) {
        return error != null && error.getMessage() != null ? error.getMessage() : "";
    }
}
