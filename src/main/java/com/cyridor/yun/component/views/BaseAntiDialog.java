/*
 * Shows a non-cancelable AlertDialog on whichever activity is current, and rebuilds it when it has
 * been dismissed or when the current activity differs from the one it was built on. show()
 * compares stored activity strings and calls initDialog() when needed. That call inflates the
 * subclass layout and passes the root to initDialog(View). show() then displays the dialog, or
 * schedules another show() 1500 ms later if that activity is finishing. onDismiss clears the
 * dialog field, so the next show() builds a fresh one.
 */
package com.cyridor.yun.component.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.ActivityTracker;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;

public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {

    public static final int MAX_RETRY_TIMES = 3;

    public AlertDialog dialog;

    public int currentRetryTimes = 0;

    public Runnable retryRunnable = null;

    public String currentDialogActivityName;

    /**
     * Returns toString() of the activity, or "" for null; show() compares these strings to notice
     * that the current activity has changed.
     */
    private String getClassName(Object object) {
        if (object != null) {
            return object.toString();
        } else {
            return "";
        }
    }

    /**
     * Starting from 0, the first and second calls raise the count to 1 and 2 and each post a
     * retry; the third reaches 3 and only logs. At most two retries run, and the count is kept
     * across show() calls.
     */
    private void tryShowAgain() {
        if (++currentRetryTimes >= MAX_RETRY_TIMES) {
            Logger.error(null, StringDecoder.decode(""));
            return;
        }

        if (retryRunnable == null) {
            retryRunnable = () -> show();
        }

        TaskScheduler.postDelayed(retryRunnable, 1500);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public abstract int getLayoutId();

    public abstract void initDialog(View dialogRoot);

    /**
     * Runs again each time show() rebuilds, so subclasses see initDialog(View) once per built
     * dialog.
     */
    public void initDialog() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();

        currentDialogActivityName = getClassName(activity);

        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null, false);

        dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .create();

        dialog.setOnDismissListener(this);

        // An empty bitmap drawable replaces the window's default background, leaving only the
        // inflated layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        initDialog(view);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog != null) {
            this.dialog = null;
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }

        Activity curActivity = ActivityTracker.getInstance().getCurrentActivity();

        // A null stored name counts as a match, so the first show() builds the dialog only because
        // the field is still null.
        boolean sameActivityName = currentDialogActivityName == null ||
                currentDialogActivityName.equals(getClassName(curActivity));

        if (dialog == null || !sameActivityName) {
            initDialog();

            if (!sameActivityName) {
                Logger.warn(null, StringDecoder.decode(""));
            }
        }

        if (!curActivity.isFinishing()) {
            dialog.show();
        } else {
            Logger.warn(null, StringDecoder.decode(""));
            tryShowAgain();
        }
    }

}
