package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands objects, such as an ad's listener, from the code that shows an ad to the screen it starts, by key.
 */
public class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String key, Object service) {
        if (key != null && service != null) {
            services.put(key, service);
        }
    }

    public void unregister(String key) {
        if (key != null) {
            services.remove(key);
        }
    }

    public Object get(String key) {
        return key != null ? services.get(key) : null;
    }
}
