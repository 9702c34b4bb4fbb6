/*
 * Every callback defaults to doing nothing, so an implementer overrides only those it needs.
 */
package unnamed;

/**
 * 互动动画的回调
 */
public interface AnimListener {

    default void onAnimClick(int clickId) {
    }

    default void onAnimPause(int clickId) {
    }

    default void onAnimResume(int clickId) {
    }

    default void onAnimState(AnimState state) {
    }
}
