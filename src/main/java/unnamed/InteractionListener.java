package unnamed;

import android.os.Bundle;

/**
 * What a meteor ad's views and screens tell the ad that shows them (AdLoader2 implements it).
 */
public interface InteractionListener {
    void onAdReady();

    void onAdError(int code, String msg);

    void onEvent(int event, Bundle extras);

    void onShowFailed(int code, String msg);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();

    void onVideoStart();

    void onSkippedVideo();

    void onVerify(boolean success, Bundle extInfo);
}
