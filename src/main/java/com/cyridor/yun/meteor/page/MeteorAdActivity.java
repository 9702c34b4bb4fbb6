/*
 * Hosts one full-screen meteor ad. Each nested subclass names its fragment, and onCreate adds that
 * fragment over the whole content area with the starting intent's extras as its arguments.
 * Recreated activities skip the add, since the fragment manager restores the fragment it already
 * held.
 */
package com.cyridor.yun.meteor.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 全屏广告页：承载子类选择的广告 Fragment，并把 Intent 的参数交给它
 */
public abstract class MeteorAdActivity extends FragmentActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start; after recreation the saved fragment returns on its own, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            // The extras are null when the intent carries none, leaving the fragment without
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            // commitNow attaches the fragment before onCreate returns instead of on a later pass.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        }
    }

    /** 激励视频 */
    public static class Reward extends MeteorAdActivity {
        @Override
        protected Fragment createFragment() {
            return new RewardFragment();
        }
    }

    /** 全屏视频 */
    public static class FullVideo extends MeteorAdActivity {
        @Override
        protected Fragment createFragment() {
            return new FullVideoFragment();
        }
    }

    /** 插屏视频 */
    public static class InterstitialVideo extends MeteorAdActivity {
        @Override
        protected Fragment createFragment() {
            return new InterstitialFragment();
        }
    }

    /** 插屏图片 */
    public static class InterstitialPic extends MeteorAdActivity {
        @Override
        protected Fragment createFragment() {
            return new InterstitialPicFragment();
        }
    }
}
