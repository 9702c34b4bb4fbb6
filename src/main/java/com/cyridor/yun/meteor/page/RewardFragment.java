/*
 * Shows the skip control only for videos of at least 30 seconds, once 30 seconds have played.
 */
package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {

    @Override
    public boolean isShowSkip(long currentPosition, long duration){
        long skipThresholdMs = 30000;
        return duration >= skipThresholdMs && currentPosition >= skipThresholdMs;
    }

}
