package unnamed;

/** What a shown meteor feed ad view tells its loader. */
public interface FeedAdEventListener {
    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onVideoStart();

    void onVideoSkipped();

    void onShowFail(int code, String message);

    void onVideoError(int code, String message);

    void onAdShow();
}
