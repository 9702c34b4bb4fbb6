/*
 * Builds a platform's AdSource by reflection from its name alone.
 */
package unnamed;

/**
 * 按平台名创建广告源：平台 x 的模块在包 com.cyridor.yun.major.adunit.(x 小写)core 中，
 * 广告源类为 xSource；没有该类时返回 null
 */
public class AdSourceFactory {

    static String modulePackage(String type) {
        return "com.cyridor.yun.major.adunit." + type.toLowerCase() + "core.";
    }

    public static AdSource create(String type) {
        try {
            // Needs an accessible no-argument constructor; a constructor that throws, or a class
            // that is not an AdSource, also yields null.
            return (AdSource) Class.forName(modulePackage(type) + type + "Source").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
