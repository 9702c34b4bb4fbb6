/*
 * Puts one button over a video container and fades it in over ANIM_MS, telling the listener when
 * the fade starts and ends and asking it to pause and then resume under HOLD_ID. The host drives
 * the animator through setActive, pause and reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 互动广告的动画层：广告按钮在视频上渐显 ANIM_MS，动画期间暂停视频，点击交给回调
 */
public class AnimDispatcher {
    /** 动画时长 */
    public static final long ANIM_MS = 3000L;
    /** 动画期间暂停视频的互动 id */
    public static final int HOLD_ID = 5;

    private final FrameLayout container;
    private final TextView animView;
    private final ObjectAnimator animator;

    public AnimDispatcher(FrameLayout container, VideoConfig ad, AnimListener listener) {
        this.container = container;
        animView = new TextView(container.getContext());
        animView.setText(NativeAdDataUtils.getButtonText(ad));
        animView.setTextColor(Color.WHITE);
        animView.setBackgroundColor(Color.BLUE);
        animView.setPadding(32, 16, 32, 16);
        // The click reports the container's id, not the button's.
        animView.setOnClickListener(v -> listener.onAnimClick(container.getId()));
        container.addView(animView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Fades alpha from 0 to 1 over 3000 ms; the fade starts only when setActive asks.
        animator = ObjectAnimator.ofFloat(animView, View.ALPHA, 0f, 1f).setDuration(ANIM_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // STARTED goes out before the pause request, and on end ENDED before the resume
                // request.
                listener.onAnimState(AnimState.STARTED);
                listener.onAnimPause(HOLD_ID);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimState(AnimState.ENDED);
                listener.onAnimResume(HOLD_ID);
            }
        });
    }

    /**
     * 让动画播放：replay 为 true 时从头开始（已结束则重播），否则只继续被暂停的动画
     */
    public void setActive(boolean replay) {
        // A paused animator resumes whatever replay says; otherwise replay starts it only when not
        // already started, so an ended fade plays again from alpha 0 while a running one is left
        // alone.
        if (animator.isPaused()) {
            animator.resume();
        } else if (replay && !animator.isStarted()) {
            animator.start();
        }
    }

    public void pause() {
        animator.pause();
    }

    /**
     * 结束动画并移除动画层
     */
    public void reset() {
        // Listeners go first so that cancel, which would fire onAnimationEnd, sends neither ENDED
        // nor a resume request.
        animator.removeAllListeners();
        animator.cancel();
        container.removeView(animView);
    }

    public long getAnimDuration() {
        return ANIM_MS;
    }

    public long getAnimPlayed() {
        // Milliseconds played since start, e.g. about 1500 halfway through the 3000 ms fade.
        return animator.getCurrentPlayTime();
    }
}
