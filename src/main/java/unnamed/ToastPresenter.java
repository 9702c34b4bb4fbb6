/*
 * Shows short messages through one shared Toast and skips a new message while the previous toast's
 * view is still attached to a window. The constructor registers the instance as an attach-state
 * listener on the toast view. The attach and detach callbacks maintain the attached flag, which
 * showMessage reads and sets.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * 通用的Toast触发器
 */
public class ToastPresenter implements View.OnAttachStateChangeListener {
    /**
     * Stays false when the Toast has no view; then attach callbacks never arrive and showMessage
     * shows every message.
     */
    private boolean hasView = false;
    private boolean attached;
    private static ToastPresenter instance;
    private final Toast toast;

    private ToastPresenter() {
        toast = Toast.makeText(AppEnv.getContext(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            hasView = true;
        }
    }

    /**
     * Creates the single instance on first use, so AppEnv.getContext must already be usable at the
     * first call.
     */
    public static ToastPresenter getInstance() {
        if (instance == null) {
            synchronized (ToastPresenter.class) {
                if (instance == null) {
                    instance = new ToastPresenter();
                }
            }
        }
        return instance;
    }

    public synchronized void showMessage(String msg) {
        // 已有Toast显示在窗口上时不再重复弹出
        if (!attached || !hasView) {
            attached = true;
            toast.setText(msg);
            toast.show();
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        attached = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        attached = false;
    }
}
