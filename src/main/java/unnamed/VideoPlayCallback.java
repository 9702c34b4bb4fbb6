/*
 * Player view events: click, readiness, end, errors with a code, and progress ticks.
 */
package unnamed;

/**
 * 播放器视图的回调
 */
public interface VideoPlayCallback {

    void onClick();

    void onPrepared();

    void onEnded();

    void onError(int code, String message);

    void onProgress(boolean first, boolean isEnd, long position, long duration);
}
