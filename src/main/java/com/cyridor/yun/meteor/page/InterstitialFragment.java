/*
 * Interstitial variant with its own layout; it never grants a reward and shows skip once 5 seconds
 * have played of any video lasting at least 5 seconds.
 */
package com.cyridor.yun.meteor.page;

import com.cyridor.yun.major.adunit.meteorcore.R;

public class InterstitialFragment extends BaseVideoFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.meteor_interstitial;
    }

    @Override
    public boolean isRewardVerify(long currentPosition, long duration) {
        return false;
    }

    @Override
    public boolean isShowSkip(long currentPosition, long duration) {
        return duration >= 5 * 1000 && currentPosition >= 5 * 1000;
    }
}
