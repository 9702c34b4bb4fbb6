// Stand-in for the Kuaishou ad SDK's native ad (the SDK is an ad service, not served here): the ad holds the
// data its maker gives it; registered views report clicks, and the container (or, without one, the first
// clickable view) reports the show once attached.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;

public class KsNativeAd {
    private final String appName;
    private final String adDescription;
    private final String appIconUrl;
    private final String actionDescription;
    private final int interactionType;
    private final String adSource;
    private final List<KsImage> imageList;
    private final String videoUrl;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    /** interactionType 1: the ad downloads an app. */
    public KsNativeAd(String appName, String adDescription, String appIconUrl, String actionDescription,
                      int interactionType, String adSource, List<KsImage> imageList, String videoUrl) {
        this.appName = appName;
        this.adDescription = adDescription;
        this.appIconUrl = appIconUrl;
        this.actionDescription = actionDescription;
        this.interactionType = interactionType;
        this.adSource = adSource;
        this.imageList = imageList;
        this.videoUrl = videoUrl;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        View watched = container != null ? container : clickViews.get(0);
        if (watched.isAttachedToWindow()) {
            listener.onAdShow(this);
            return;
        }
        watched.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShow(KsNativeAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A view playing the ad's video, muted unless the config enables sound; null for an ad without video. */
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) {
        if (videoUrl == null) {
            return null;
        }
        VideoView view = new VideoView(context);
        view.setVideoURI(Uri.parse(videoUrl));
        view.setOnPreparedListener(player -> {
            float volume = config.isVideoSoundEnable() ? 1f : 0f;
            player.setVolume(volume, volume);
            player.start();
        });
        return view;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public String getAdSource() {
        return adSource;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }
}
