/*
 * Exercises BaseAntiDialog under Robolectric with a subclass that supplies a layout and receives
 * its inflated root. show() builds the dialog against the activity most recently started, as
 * ActivityTracker sees it, and dismiss() clears it once the main looper runs. If that activity is
 * finishing, nothing shows until a retry 1500 ms later, which uses whichever activity is newest by
 * then.
 */
package com.cyridor.yun.component.views;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class BaseAntiDialogTest {

    /** The caller's part: a dialog subclass naming its layout and binding its root. */
    static class ExampleDialog extends BaseAntiDialog {
        View root;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initDialog(View dialogRoot) {
            root = dialogRoot;
        }
    }

    @Before
    public void trackActivities() {
        // Registered before any activity is built, so the tracker sees every activity the tests
        // create.
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication());
    }

    /**
     * Walks down ContextWrapper base contexts until it reaches the host activity; a chain that
     * never reaches one ends in a ClassCastException.
     */
    private static Activity activityOf(AlertDialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Test
    public void showsOverTheCurrentActivityAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExampleDialog example = new ExampleDialog();

        example.show();

        assertTrue(example.isShowing());
        assertSame(example.dialog, ShadowDialog.getLatestDialog());
        assertSame(activity, activityOf(example.dialog));
        // The dialog is not cancelable, its window has a bitmap background, and the root passed to
        // initDialog is the text1 view that simple_list_item_1 inflates.
        assertFalse(shadowOf(example.dialog).isCancelable());
        assertTrue(example.dialog.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        assertSame(example.root, example.dialog.findViewById(android.R.id.text1));

        example.dismiss();
        // Dismissal is checked only after queued main-looper work has run.
        ShadowLooper.idleMainLooper();

        assertFalse(example.isShowing());
        assertNull(example.dialog);
    }

    @Test
    public void whileTheActivityIsFinishingTriesAgainAfterOneAndAHalfSecondsOverTheNewOne() {
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        ExampleDialog example = new ExampleDialog();

        example.show();
        long retryAt = SystemClock.uptimeMillis() + 1500;
        assertFalse(example.isShowing());
        assertSame(finishing, activityOf(example.dialog));

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        // Idles to one millisecond before the retry: e.g. show() at 100 gives retryAt 1600, so
        // this idles to 1599 with nothing shown, and the next millisecond reaches 1600, when the
        // dialog appears over the newer activity.
        ShadowLooper.idleMainLooper(retryAt - 1 - SystemClock.uptimeMillis(), MILLISECONDS);
        assertFalse(example.isShowing());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);

        assertTrue(example.isShowing());
        assertSame(next, activityOf(example.dialog));
    }
}
