/*
 * Full-screen video variant that never grants a reward and offers skip once 5 seconds of a video
 * at least 5 seconds long have played.
 */
package com.cyridor.yun.meteor.page;

public class FullVideoFragment extends BaseVideoFragment {
    @Override
    public boolean isRewardVerify(long currentPosition, long duration) {
        return false;
    }

    @Override
    public boolean isShowSkip(long currentPosition, long duration) {
        return duration >= 5 * 1000 && currentPosition >= 5 * 1000;
    }
}
