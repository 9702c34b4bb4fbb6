/*
 * Holds the stall-detection thresholds; the private constructor keeps the class to constants only.
 */
package unnamed;

/**
 * 视频卡顿检测的阈值（毫秒）：进度样本跨度达到 WINDOW_MS 后，每秒比较一次流逝的时间与播放进度的增量
 */
public final class ProgressThresholds {
    /** 样本的最小时间跨度 */
    public static final long WINDOW_MS = 3000L;
    /** 卡住达到此时长计一次卡顿 */
    public static final long HALT_MS = 1000L;
    /** 卡住达到此时长视为停滞 */
    public static final long STOP_MS = 5000L;

    private ProgressThresholds() {
    }
}
