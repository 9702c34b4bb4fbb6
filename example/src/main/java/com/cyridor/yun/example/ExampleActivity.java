/*
 * Builds a page of nine buttons above an ad container and a scrolling log, starts the ad platforms
 * once, and on each press loads one ad kind. Position ads go through PositionAdHandler with an
 * XYAdHandler. Native ads go through AdDispatcher, and reward and full video through their own
 * loaders. Every listener handed to the ad code is a dynamic proxy made by callbacks: it logs each
 * call and, on the callback chosen for that ad, runs the step that shows it. log writes each line
 * to standard output and, on the UI thread, to the on-screen TextView.
 */
package com.cyridor.yun.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyridor.yun.antiaddictionsdk.R;
import com.cyridor.yun.component.views.BaseAntiDialog;
import com.cyridor.yun.component.views.PrivacyCheckBox;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import unnamed.AdConfig;
import unnamed.AdDispatcher;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdRequestContext;
import unnamed.AdSdkBridge;
import unnamed.AdSourceConfigManager;
import unnamed.AdSourceManager;
import unnamed.AppContext;
import unnamed.AppEnv;
import unnamed.FullVideoAdLoader;
import unnamed.NativeAd;
import unnamed.NativeAdListener;
import unnamed.PositionAdHandler;
import unnamed.RewardAdListener;
import unnamed.RewardAdLoader;
import unnamed.VideoAdListener;

/**
 * Example host app: starts the ad platforms with meteor, then loads and shows one kind of meteor ad per button and
 * lists the callbacks it receives, on screen and on standard output.
 */
public class ExampleActivity extends Activity {
    /** Path of the JSON ads file that the meteor ad server stand-in serves. */
    public static final String EXTRA_ADS_FILE = "ads_file";
    /**
     * Used both as the host's app id in AdRequest and as meteor's app id in its AdSourceIDConfig
     * and in every AdConfig.
     */
    private static final String APP_ID = "example-app";
    /**
     * One platform name shared by the id config, initSource, getSource and each position item, so
     * every lookup names the same platform.
     */
    private static final String METEOR = "meteor";

    /**
     * Cleared on each press; position ads reach it through the lambda passed to XYAdHandler, and
     * showNative adds the native card to it.
     */
    private FrameLayout container;
    private TextView log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the system property untouched; when present it is set before
        // startPlatforms runs at the end of onCreate.
        String ads = getIntent().getStringExtra(EXTRA_ADS_FILE);
        if (ads != null) {
            System.setProperty(AdSdkBridge.ADS_FILE_PROPERTY, ads);
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        LinearLayout row = null;
        String[] buttons = {"splash", "native", "feed", "banner", "reward", "full_video", "interstitial_video",
                "interstitial_pic", "anti_addiction"};
        for (int i = 0; i < buttons.length; i++) {
            // A new row starts at indices 0, 3 and 6, so the nine names form three rows of three;
            // row is set at index 0 before its first use.
            if (i % 3 == 0) {
                row = new LinearLayout(this);
                page.addView(row);
            }
            Button button = new Button(this);
            button.setText(buttons[i]);
            button.setTextSize(11);
            button.setAllCaps(false);
            // The tag carries the name to press and lets ExampleRun find the button with
            // findViewWithTag.
            button.setTag(buttons[i]);
            button.setOnClickListener(v -> press((String) v.getTag()));
            // Width 0 with weight 1 splits each row equally among its buttons.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container = new FrameLayout(this);
        container.setBackgroundColor(Color.LTGRAY);
        // Height 0 with weight 3 against the log's weight 2 gives the container three fifths of
        // the height left under the button rows.
        page.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 3));
        log = new TextView(this);
        log.setTextColor(Color.BLACK);
        log.setTextSize(10);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(log);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2));
        setContentView(page);
        setTitle("Meteor ads example");
        startPlatforms();
    }

    /** The host's start: its parameters, the meteor platform's ids, then the platforms registered and started. */
    private void startPlatforms() {
        AppContext.init(getApplicationContext(), false);
        // The same request serves as the init params and as the argument to
        // AdSourceManager.getInstance below.
        AdRequest request = new AdRequest(APP_ID, 3000);
        AppEnv.setInitParams(request);
        AdSourceIDConfig meteor = new AdSourceIDConfig();
        meteor.platform = METEOR;
        meteor.appId = APP_ID;
        // The meteor ids are registered first, then the manager loads from config and inits meteor
        // by name.
        AdSourceConfigManager.getInstance().putConfig(meteor);
        AdSourceManager manager = AdSourceManager.getInstance(request);
        manager.loadFromConfig();
        manager.initSource(METEOR);
        // Reports whether getSource sees meteor as ready right after initSource.
        log("meteor platform ready: " + manager.getSource(METEOR).isReady());
    }

    private void press(String name) {
        // Drops whatever the previous press showed, so each ad starts in an empty container.
        container.removeAllViews();
        // Each name picks an ad type number and the callback that triggers the show: onAdLoaded
        // for splash, feed and banner, onAdReady for both interstitials, and onReady for native,
        // reward and full video.
        switch (name) {
            case "splash":
                loadPosition(name, 8, "onAdLoaded");
                break;
            case "feed":
                loadPosition(name, 1, "onAdLoaded");
                break;
            case "banner":
                loadPosition(name, 5, "onAdLoaded");
                break;
            case "interstitial_video":
            case "interstitial_pic":
                loadPosition(name, 4, "onAdReady");
                break;
            case "native":
                new AdDispatcher().loadNativeAd(this, new AdConfig(APP_ID, name, 2),
                        callbacks(name, "onReady", args -> showNative((NativeAd) args[0]), NativeAdListener.class));
                break;
            case "reward":
                // The loader is a local so the onReady lambda calls show2 on the same instance;
                // bindConfig gets a separate VideoAdListener proxy that only logs.
                RewardAdLoader reward = new RewardAdLoader();
                reward.bindConfig(callbacks(name, null, null, VideoAdListener.class));
                reward.load(this, new AdConfig(APP_ID, name, 7),
                        callbacks(name, "onReady", args -> reward.show2(this), RewardAdListener.class));
                break;
            case "full_video":
                FullVideoAdLoader video = new FullVideoAdLoader();
                video.bindConfig(callbacks(name, null, null, VideoAdListener.class));
                video.load(this, new AdConfig(APP_ID, name, 9),
                        callbacks(name, "onReady", args -> video.show2(this), RewardAdListener.class));
                break;
            // Any other name, here anti_addiction, opens the dialog instead of loading an ad.
            default:
                showAntiAddictionDialog();
        }
    }

    /** An ad position with one meteor item of the ad type: loaded through the framework, shown in the container. */
    private void loadPosition(String slot, int adType, String showOn) {
        // A one-element list holds the handler because the show lambda must reach it before its
        // constructor returns, and a captured local must be effectively final.
        List<XYAdHandler> handler = new ArrayList<>();
        // On showOn, shows the first loader the handler created, which is the one for the single
        // item below.
        handler.add(new XYAdHandler(this, callbacks(slot, showOn,
                args -> handler.get(0).getLoaders().get(0).show(this), AdListener.class), () -> container));
        PositionConfigBean position = new PositionConfigBean();
        // A single meteor item whose platform ad id is the slot name itself.
        position.getItems().add(new PositionConfigBean.PositionConfigItem(METEOR, slot, adType));
        new PositionAdHandler(new AdRequestContext(), handler.get(0), position, slot).load();
    }

    private void showNative(NativeAd ad) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextColor(Color.BLACK);
        // Title, description and button text are joined on one line with middle dots.
        title.setText(ad.getTitle() + " · " + ad.getDescription() + " · " + ad.getButtonText());
        card.addView(title);
        // Height 0 with weight 1 lets the media view fill the card below the title.
        card.addView(ad.getMediaView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        container.addView(card);
        // The card is passed as the registered view and as the only entry of the first list; the
        // other two lists are empty, and a logging NativeAdConfig proxy receives the calls.
        ad.registerView(card, Collections.singletonList(card), Collections.emptyList(), Collections.emptyList(),
                callbacks("native", null, null, unnamed.NativeAdConfig.class));
    }

    /** The anti-addiction dialog over this activity, holding the privacy checkbox. */
    private void showAntiAddictionDialog() {
        new BaseAntiDialog() {
            @Override
            public int getLayoutId() {
                // A platform layout with a text1 view; its root is cast to ViewGroup below to take
                // the checkbox.
                return android.R.layout.activity_list_item;
            }

            @Override
            public void initDialog(View dialogRoot) {
                ((TextView) dialogRoot.findViewById(android.R.id.text1)).setText("anti-addiction");
                // The box is built in code rather than inflated, so its two children get the ids
                // iv_check_box and tv_content before onFinishInflate is called by hand.
                PrivacyCheckBox box = new PrivacyCheckBox(ExampleActivity.this);
                ImageView check = new ImageView(ExampleActivity.this);
                check.setId(R.id.iv_check_box);
                TextView content = new TextView(ExampleActivity.this);
                content.setId(R.id.tv_content);
                box.addView(check);
                box.addView(content);
                // A RuntimeException from the box is logged, and the dialog still shows with its
                // text.
                try {
                    box.onFinishInflate();
                    ((ViewGroup) dialogRoot).addView(box);
                } catch (RuntimeException e) {
                    log("anti_addiction: privacy checkbox failed: " + e);
                }
            }
        }.show();
        log("anti_addiction: dialog shown");
    }

    /** A listener of the given types that lists each callback; the one named showOn also runs show. */
    @SuppressWarnings("unchecked")
    private <T> T callbacks(String ad, String showOn, Consumer<Object[]> show, Class<?>... types) {
        // The proxy implements every given interface; the cast to T relies on the caller asking
        // for one of them.
        return (T) Proxy.newProxyInstance(getClassLoader(), types, (proxy, method, args) -> {
            // Object methods are answered directly, so using the proxy as a key or in string
            // concatenation logs nothing.
            switch (method.getName()) {
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return ad;
                default:
            }
            StringBuilder line = new StringBuilder(ad).append(": ").append(method.getName());
            // args is null for methods without parameters. For example, onError(3, "no fill") on
            // the feed proxy logs "feed: onError 3 no fill"; other objects show only their simple
            // class name.
            for (Object arg : args == null ? new Object[0] : args) {
                line.append(' ').append(arg instanceof Number || arg instanceof String || arg instanceof Boolean
                        ? arg : arg == null ? "null" : arg.getClass().getSimpleName());
            }
            log(line.toString());
            // show gets the callback's own arguments, as showNative takes args[0]; it is posted to
            // the UI thread because callbacks may come from any thread.
            if (method.getName().equals(showOn)) {
                runOnUiThread(() -> show.accept(args));
            }
            // Methods returning boolean answer false; every other method gets null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    private void log(String line) {
        System.out.println("callback: " + line);
        // Standard output gets the line at once; the TextView append is posted to the UI thread.
        runOnUiThread(() -> log.append(line + "\n"));
    }
}
