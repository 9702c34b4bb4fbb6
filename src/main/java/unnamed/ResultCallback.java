package unnamed;

import androidx.annotation.Nullable;

/**
 * 操作结果回调接口
 */
public interface ResultCallback {
	/**
	 * 操作结果回调
	 *
	 * @param result 操作响应结果
	 */
	void onResult(@Nullable CallbackPayload result);
}
