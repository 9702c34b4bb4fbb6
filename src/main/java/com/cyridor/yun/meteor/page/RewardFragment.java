package com.cyridor.yun.meteor.page;

public class RewardFragment extends BaseVideoFragment {

    @Override
    public boolean isShowSkip(long duration, long played){
        long skipThresholdMs = 30000;
        return played >= skipThresholdMs && duration >= skipThresholdMs;
    }

}
