/*
 * Callback for progress reporting: start and update carry progress values, isCancelled lets the
 * worker poll for cancellation, and onFinish or onError report the outcome, with onError also
 * carrying the progress reached.
 */
package unnamed;

/**
 * 进度回调
 */
public interface AdProgressListener {

    /**
     * 默认的进度回调默认值
     */
    int DEFAULT_VALUE = 0;

    /**
     * 开始
     */
    void start(int progress);

    /**
     * 进度更新
     */
    void update(int progress);

    /**
     * 是否取消
     */
    boolean isCancelled();

    /**
     * 执行完毕
     */
    void onFinish();

    void onError(String error, int progress);
}
