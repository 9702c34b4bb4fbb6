/*
 * Process-wide registry of per-platform id configs, keyed by upper-cased platform name, with every
 * access synchronized on the single instance.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/** 下发的各平台 id 配置，按平台名（大写）存放 */
public class AdSourceConfigManager {
    private static final AdSourceConfigManager instance = new AdSourceConfigManager();
    private final Map<String, AdSourceIDConfig> configs = new LinkedHashMap<>();

    public static AdSourceConfigManager getInstance() {
        return instance;
    }

    public synchronized void putConfig(AdSourceIDConfig config) {
        // "abc" and "ABC" share one key, so a later put replaces the earlier config but keeps its
        // place in the order.
        configs.put(config.platform.toUpperCase(), config);
    }

    public synchronized Map<String, AdSourceIDConfig> getConfigs() {
        // A copy of the map, so callers iterate without holding the lock; configs are shared.
        return new LinkedHashMap<>(configs);
    }
}
