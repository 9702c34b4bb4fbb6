/*
 * All fourteen callbacks have empty default bodies, so calling any of them on a bare
 * implementation does nothing. Only onAdError and onShowFailed carry an integer code and a
 * message.
 */
package unnamed;

/**
 * 广告回调。平台加载器回调 onAdLoaded/onAdShowed/…，meteor SDK 的加载器回调 onAdReady/onAdShow/…；
 * 宿主只实现需要的方法。
 */
public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdShowed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdClicked() {
    }

    default void onAdClosing() {
    }

    default void onAdClosed() {
    }

    default void onVideoFinish() {
    }

    default void onSkippedVideo() {
    }

    default void onAdReady() {
    }

    default void onAdError(int code, String msg) {
    }

    default void onShowFailed(int code, String msg) {
    }

    default void onAdShow() {
    }

    default void onVideoComplete() {
    }

    default void onVideoStart() {
    }
}
