/*
 * Single-method contract through which the host hands a loader its ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

/** 宿主提供给加载器的展示信息 */
public interface AdCallback {
    ViewGroup getContainer();
}
