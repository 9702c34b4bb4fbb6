/*
 * getLoadedVersion reads the module's version by reflection, and getDefinedVersion supplies the
 * minimum. Both return a code and name pair that callers compare.
 */
package unnamed;

/**
 * 平台模块的版本：已加载的版本取自模块的 BuildConfig，框架要求的最低版本在此定义
 */
public class SdkVersionRegistry {

    public static class Version {
        private final int code;
        private final String name;

        public Version(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    /** 已加载模块的版本，没有该模块时为 null */
    public static Version getLoadedVersion(String key) {
        try {
            // The class name is the module package text followed directly by "BuildConfig", so the
            // package text has to carry its own trailing dot.
            Class<?> buildConfig = Class.forName(AdSourceFactory.modulePackage(key) + "BuildConfig");
            return new Version(buildConfig.getField("VERSION_CODE").getInt(null),
                    (String) buildConfig.getField("VERSION_NAME").get(null));
        } catch (ReflectiveOperationException e) {
            // A missing BuildConfig class or a missing field ends here as null instead of an
            // exception.
            return null;
        }
    }

    /** 框架要求的最低版本：meteor 3.1.0.3，其他平台不限 */
    public static Version getDefinedVersion(String key) {
        // Matching ignores case, so "METEOR" also gets code 30103. Any other key, null included,
        // gets code 0, which any non-negative loaded code meets.
        return "meteor".equalsIgnoreCase(key) ? new Version(30103, "3.1.0.3") : new Version(0, "");
    }
}
