/*
 * Redeclares the BaseQuickAdapter child-view long-click callback in this package, with adapter and
 * view marked non-null and the result returned as a boolean.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildLongClickListener extends com.chad.library.adapter.base.listener.OnItemChildLongClickListener {
    boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
