package unnamed;

/** One SDK's configuration: its name names the place its settings are kept. */
public class SdkConfig {
    private final String name;

    public SdkConfig(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
