package unnamed;

/** 一次广告位请求的上下文 */
public class AdRequestContext {
}
