/*
 * Receives an ad video view's playback events; each method defaults to doing nothing, so
 * implementers override only what they need.
 */
package unnamed;

/**
 * 广告视频视图的回调
 */
public interface VideoViewCallback {

    default void onError(int code, String message) {
    }

    default void onProgress(boolean first, boolean isEnd, long position, long duration) {
    }

    /**
     * 严重卡顿，视频停止
     */
    default void onFinish() {
    }

    default void onStart() {
    }

    default void onPause() {
    }

    default void onResume() {
    }
}
