/*
 * Drives ExampleActivity under Robolectric with native graphics on a 360x640 dp mdpi screen. run
 * builds the host from an intent carrying the ads file path and presses one button per step.
 * runClock then advances the main looper and sets up any activity the host starts as screen.
 * closeScreen tears that screen down and brings the host back, and shot draws whichever of them is
 * in front.
 */
package com.cyridor.yun.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the example host app under Robolectric: presses the buttons named by {@code example.press} in order, lets
 * the clock run {@code example.seconds} after each press, and writes a PNG of the screen after each step into
 * {@code example.out}. The host prints each callback it receives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ExampleRun {
    private ActivityController<ExampleActivity> host;
    /**
     * The activity the host last started while it is open; null means the host is in front.
     */
    private ActivityController<?> screen;

    @Test
    public void run() throws Exception {
        File out = new File(System.getProperty("example.out", "target/example"));
        out.mkdirs();
        // Long.getLong falls back to 6 when the property is missing or not a number.
        long seconds = Long.getLong("example.seconds", 6);
        // The ads path is made absolute and defaults to example/ads.json under the working
        // directory.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExampleActivity.class)
                .putExtra(ExampleActivity.EXTRA_ADS_FILE, new File(System.getProperty("example.ads", "example/ads.json")).getAbsolutePath());
        host = Robolectric.buildActivity(ExampleActivity.class, start).setup();
        // One second lets startup work and its callbacks settle before the first screenshot.
        runClock(1000);
        shot(host.get(), new File(out, "0-start.png"));
        int step = 1;
        // An unset property splits into one empty string, which the check below skips; names may
        // be separated by any whitespace.
        for (String name : System.getProperty("example.press", "").trim().split("\\s+")) {
            if (name.isEmpty()) {
                continue;
            }
            // The buttons live on the host, so a screen left from the previous step is closed
            // first.
            closeScreen();
            View button = host.get().getWindow().getDecorView().findViewWithTag(name);
            // Unknown names use no step number, so files stay numbered by actual presses, for
            // example 1-reward.png then 2-banner.png.
            if (button == null) {
                System.out.println("example: no button named " + name);
                continue;
            }
            System.out.println("example: press " + name);
            button.performClick();
            runClock(seconds * 1000);
            shot(screen != null ? screen.get() : host.get(), new File(out, step++ + "-" + name + ".png"));
        }
        closeScreen();
    }

    /** Lets the clock run in steps of 100 ms, opening the screens the host starts and dropping those that finish. */
    private void runClock(long millis) throws Exception {
        // For example, 6 seconds gives 60 ticks of 100 ms of looper time, each also sleeping 10 ms
        // of real time.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(10); // background work runs on real threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each started intent is taken once; any open screen is closed and the host paused and
            // stopped before the new activity is set up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                closeScreen();
                host.pause().stop();
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
                System.out.println("example: screen " + next.getComponent().getShortClassName() + " opened");
            }
            // A screen that finished itself is torn down on the same tick.
            if (screen != null && screen.get().isFinishing()) {
                System.out.println("example: screen closed");
                closeScreen();
            }
        }
    }

    private void closeScreen() {
        if (screen != null) {
            // The screen is finished and taken through destroy, then the host is restarted and
            // resumed, and idle runs what that posted.
            screen.get().finish();
            screen.pause().stop().destroy();
            screen = null;
            host.restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void shot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activity == host.get()) { // the host's dialog has a window of its own: drawn over it
            View window = dialog.getWindow().getDecorView();
            // Centers the dialog's window over the host; for example, a 360x640 root and a 300x200
            // dialog translate by 30 and 220.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("example: screenshot " + file);
    }
}
