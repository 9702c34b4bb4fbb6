/*
 * Reports whether the ad platform started, with a message about the outcome.
 */
package unnamed;

/** 广告平台启动结果 */
public interface InitCallback {
    void onResult(boolean success, String message);
}
