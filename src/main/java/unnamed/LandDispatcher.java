/*
 * Builds a full-size landing panel over a container from a meteor ad: an icon loaded with Glide,
 * the app name, a summary and a button. The panel and the button share one listener that reports
 * the clicked view's id. That lets the callback tell R.id.reward_land apart from
 * R.id.app_download. isShowing turns true once show has added the panel, and nothing here sets
 * landView back to null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyridor.yun.major.adunit.meteorcore.R;

/**
 * 落地页：在容器中展示广告应用的图标、名称、摘要和按钮，点击交给回调
 */
public class LandDispatcher {
    private View landView;

    public interface LandCallback {
        default void onLandClick(int clickId) {
        }
    }

    public boolean isShowing() {
        return landView != null;
    }

    public void show(FrameLayout container, VideoConfig ad, LandCallback callback) {
        Context context = container.getContext();
        // Clicks are reported by view id: the button gives R.id.app_download and the panel itself
        // gives R.id.reward_land.
        View.OnClickListener click = v -> callback.onLandClick(v.getId());
        LinearLayout land = new LinearLayout(context);
        land.setId(R.id.reward_land);
        land.setOrientation(LinearLayout.VERTICAL);
        land.setGravity(Gravity.CENTER);
        land.setBackgroundColor(Color.WHITE);
        land.setOnClickListener(click);
        ImageView icon = new ImageView(context);
        // The icon is 160 by 160 raw pixels, not scaled by density.
        land.addView(icon, new LinearLayout.LayoutParams(160, 160));
        // NativeAdDataUtils returns an empty string when the ad or its app info is missing.
        Glide.with(context).load(NativeAdDataUtils.getIconUrl(ad)).into(icon);
        addText(land, NativeAdDataUtils.getAppName(ad), Color.BLACK, Color.TRANSPARENT);
        addText(land, NativeAdDataUtils.getSummary(ad), Color.DKGRAY, Color.TRANSPARENT);
        TextView button = addText(land, NativeAdDataUtils.getButtonText(ad), Color.WHITE, Color.BLUE);
        button.setId(R.id.app_download);
        button.setOnClickListener(click);
        // The panel fills the container and is added last, so it draws above the container's
        // earlier children.
        container.addView(land, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        landView = land;
    }

    private static TextView addText(LinearLayout parent, String text, int color, int background) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setBackgroundColor(background);
        // Padding is in pixels: 24 on the sides and 12 above and below.
        view.setPadding(24, 12, 24, 12);
        parent.addView(view);
        return view;
    }
}
