package unnamed;

import java.util.List;

/** The answer to a feed request: its ads, or the error's code and message. */
public interface FeedListener {
    void onSuccess(List<VideoConfig> ads);

    void onFailure(int code, String message);
}
