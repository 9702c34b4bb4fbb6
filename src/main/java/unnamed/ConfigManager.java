package unnamed;

/** The one configuration manager that DeviceIdHelper makes sure exists and hands out. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }
}
