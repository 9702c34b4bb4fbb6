/*
 * The two states AnimDispatcher reports: STARTED when its fade begins, ENDED when it ends.
 */
package unnamed;

/**
 * 互动动画的状态
 */
public enum AnimState {
    STARTED,
    ENDED
}
