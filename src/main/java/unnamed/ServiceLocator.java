package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands out the services the host registers, by their type; null for one that is not registered. */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
