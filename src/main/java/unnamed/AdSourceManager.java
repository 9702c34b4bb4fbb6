/*
 * Keeps one process-wide registry of ad sources keyed by platform, built from the AdRequest passed
 * to the first getInstance call. The constructor runs loadSources, which fills sources through
 * addSource, putSource and createSource, records keys with a real implementation in loadedSources,
 * and may then call initAllSources. loadFromConfig later adds configured platforms that are not
 * yet in loadedSources. current works only after getInstance has run, and initSource or
 * initAllSources start a source's SDK with the context and init parameters taken from AppEnv.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {

    // 需要统一init的sdk类型
    private final String[] sourceTypes = new String[]{
            StringDecoder.decode("")
    };

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    private static volatile AdSourceManager instance;
    /**
     * Key-to-class lookup used by instantiateSource and loadFromConfig; a key missing here makes
     * instantiateSource throw.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();
    /**
     * Set at the end of the first initAllSources pass so that later calls return at once.
     */
    private boolean initialized = false;
    // 已加载的广告源类型（大写）
    private Set<String> loadedSources;
    private AdRequest adRequest;
    /**
     * Holds entries keyed by the key given to putSource, or by getSourceType() for reflectively
     * created sources; it may contain UnsupportedAdSource placeholders.
     */
    private Map<String, AdSource> sources;

    private AdSourceManager(AdRequest adRequest) {
        this.adRequest = adRequest;
        loadedSources = new HashSet<>();
        loadSources();
    }

    /**
     * Throws rather than creating the manager, because creation needs an AdRequest; getInstance
     * must have been called before this.
     */
    public static AdSourceManager current() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    /**
     * Registers nothing when any argument is null or empty (only an error is logged) or when the
     * reflective construction fails; an unknown key throws IllegalArgumentException before the
     * arguments are checked.
     */
    private void instantiateSource(String key, String... args) {
        Class<? extends AdSource> clazz = sourceClasses.get(key);

        if (clazz == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (hasEmptyParam(args)) {
            Logger.error(null, StringDecoder.decode("") + clazz.getSimpleName() + StringDecoder.decode(""));
        } else {
            AdSource source = null;

            try {
                source = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error(null, clazz.getSimpleName() + StringDecoder.decode(""));
            }

            if (source != null) {
                // The map key is the source's own type string, while loadedSources records the
                // upper-cased lookup key.
                sources.put(source.getSourceType(), source);
                loadedSources.add(key.toUpperCase());
                Logger.info(null, StringDecoder.decode("") + source.getClass().getSimpleName());
            }
        }
    }

    /**
     * Only the first call's adRequest is used; later calls return the existing manager and ignore
     * their argument.
     */
    public static AdSourceManager getInstance(AdRequest adRequest) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(adRequest);
                }
            }
        }

        return instance;
    }

    /**
     * Outside debug mode this returns true with no checks. In debug mode it throws when the loaded
     * code is below the defined one: loaded 3 against defined 5 throws, while 5 against 5, or no
     * loaded version, passes.
     */
    private boolean isSourceVersionValid(String key) {
        // only check source version under debug mode
        if (AppEnv.isDebug()) {
            SdkVersionRegistry.Version loadedVersion = SdkVersionRegistry.getLoadedVersion(key);
            SdkVersionRegistry.Version definedVersion = SdkVersionRegistry.getDefinedVersion(key);

            if ((loadedVersion != null)
                    && (loadedVersion.getCode() < definedVersion.getCode())) {
                throw new RuntimeException(StringDecoder.decode("")
                        + key + StringDecoder.decode("") + definedVersion.getName());
            }
        }

        return true;
    }

    /**
     * Unlike addSource, this does no parameter or version check; it needs an accessible
     * no-argument constructor, and a failure only prints the stack trace.
     */
    private void registerSource(String key, Class<? extends AdSource> clazz) {
        AdSource source = null;
        try {
            source = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (source != null) {
            sources.put(source.getSourceType(), source);
            loadedSources.add(key.toUpperCase());
        }
    }

    /**
     * Returns false while init parameters are absent, because every init call passes them;
     * otherwise SDKs start now unless the SDK manager asks for a delayed init.
     */
    private boolean shouldInitNow() {
        if (AppEnv.getInitParams() == null) {
            return false;
        }

        return !AdSdkManager.getInstance().isDelayInit();
    }

    /**
     * Returns true only when a real implementation was created. For example, arguments ("id", "")
     * return false without touching sources, while an unknown key still stores a placeholder and
     * returns false.
     */
    private boolean addSource(String key, String... args) {
        if (hasEmptyParam(args)) {
            return false;
        }
        boolean registered = putSource(key);
        // The version check runs only after registration; in debug mode an outdated SDK throws
        // here, which propagates out of the constructor.
        if (registered && isSourceVersionValid(key)) {
            loadedSources.add(key.toUpperCase());
        }
        return registered;
    }

    /**
     * Only sources is reset here; loadedSources keeps whatever it already holds.
     */
    private void loadSources() {
        if (sources == null) {
            sources = new HashMap<>();
        } else {
            sources.clear();
        }
        //==========================注册广告源实现类=====================
        addSource(StringDecoder.decode(""), adRequest.getFirstPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getSecondPlatformAppId());
        addSource(StringDecoder.decode(""), adRequest.getThirdPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getFourthPlatformAppId(), adRequest.getFourthPlatformAppKey());
        addSource(StringDecoder.decode(""), adRequest.getFifthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getSixthPlatformAppId(), adRequest.getSixthPlatformAppKey());

        addSource(StringDecoder.decode(""), adRequest.getSeventhPlatformAppId());
        addSource(StringDecoder.decode(""), adRequest.getEighthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getNinthPlatformAppId(), adRequest.getNinthPlatformAppKey());

        addSource(StringDecoder.decode(""), adRequest.getTenthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getEleventhPlatformAppId());
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), adRequest.getTwelfthPlatformAppId(), adRequest.getTwelfthPlatformAppKey());

        // DefaultAdSource is registered whatever the request holds.
        registerSource(StringDecoder.decode(""), DefaultAdSource.class);

        addSource(StringDecoder.decode(""), adRequest.getThirteenthPlatformAppId(), adRequest.getThirteenthPlatformAppKey());

        addSource(StringDecoder.decode(""), adRequest.getFourteenthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getFifteenthPlatformAppId());

        addSource(StringDecoder.decode(""), StringDecoder.decode(""));
        addSource(StringDecoder.decode(""), StringDecoder.decode(""));

        addSource(StringDecoder.decode(""), adRequest.getSixteenthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getSeventeenthPlatformAppId());

        addSource(StringDecoder.decode(""), adRequest.getEighteenthPlatformAppId());

        // Init runs last so every source above is already registered when initAllSources looks it
        // up.
        if (shouldInitNow()) {
            initAllSources();
        }
    }

    private boolean putSource(String key) {
        AdSource source = createSource(key);
        // The placeholder is stored too, so getSource returns a non-null object for any key that
        // was attempted.
        sources.put(key, source);
        return !(source instanceof UnsupportedAdSource);
    }

    /**
     * No arguments counts as nothing empty: () gives false, ("a") gives false, ("a", "") gives
     * true.
     */
    private boolean hasEmptyParam(String... args) {
        if (args == null || args.length == 0)
            return false;

        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 对列表中尚未就绪且不支持异步回调的平台统一初始化，只执行一次
     */
    public void initAllSources() {
        if (initialized) {
            return;
        }

        // Types with no registered source are skipped without error.
        for (String sourceType : sourceTypes) {
            AdSource source = getSource(sourceType);
            if (source != null) {
                if (!source.isReady()) {
                    synchronized (sourceType) {
                        // The second isReady check under the lock prevents a second init when
                        // another thread finished it in the meantime; sources that support
                        // asynchronous callbacks are never initialised by this method.
                        if (!source.isReady()) {
                            if (!source.isSupportAsynCallback()) {
                                source.init(AppEnv.getContext(), AppEnv.getInitParams());
                            }
                        }
                    }
                }
            }
        }

        // Set even when some sources were skipped or missing, so a later call does not retry them.
        this.initialized = true;
    }

    /**
     * Walks the config manager's entries and registers each platform not yet loaded, using only
     * the credentials that are present.
     */
    public void loadFromConfig() {
        Map<String, AdSourceIDConfig> configs = AdSourceConfigManager.getInstance().getConfigs();
        for (String platform : configs.keySet()) {
            AdSourceIDConfig adSourceIDConfig = configs.get(platform);
            // 已加载或没有配置的平台跳过
            if (loadedSources.contains(platform) || adSourceIDConfig == null) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + platform + StringDecoder.decode(""));
                continue;
            }
            // 不悬挂任何多余的null
            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(adSourceIDConfig.appId)) {
                params.add(adSourceIDConfig.appId);
            }
            if (!TextUtils.isEmpty(adSourceIDConfig.appKey)) {
                params.add(adSourceIDConfig.appKey);
            }
            if (!TextUtils.isEmpty(adSourceIDConfig.appSecret)) {
                params.add(adSourceIDConfig.appSecret);
            }
            String[] paramStrings = params.toArray(new String[0]);
            if (AppEnv.isDebug()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + platform + " " + adSourceIDConfig.toString());
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + platform + " " + Arrays.toString(paramStrings));
            }

            // Platforms with a registered class are created reflectively; all others go through
            // the factory path in addSource.
            if (sourceClasses.containsKey(platform)) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                instantiateSource(adSourceIDConfig.platform, paramStrings);
                continue;
            }
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            addSource(adSourceIDConfig.platform, paramStrings);
        }
    }

    public AdSource getSource(String type) {
        return sources.get(type);
    }

    public Set<String> getLoadedSources() {
        // Read-only view over the live set, so later registrations show up in it.
        return Collections.unmodifiableSet(loadedSources);
    }

    /**
     * Never returns null: a key the factory does not know yields an UnsupportedAdSource for that
     * key.
     */
    public AdSource createSource(String key) {
        AdSource adSource = AdSourceFactory.create(key);
        if (adSource != null) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + key);
        } else {
            // 没有对应实现时使用UnsupportedAdSource占位
            Logger.warn(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
                            + key
                            + StringDecoder.decode("")
            );
            adSource = new UnsupportedAdSource(key);
        }
        return adSource;
    }

    public List<AdSource> getAllSources() {
        // Returns a copy, so callers can change the list without affecting the registry.
        return new ArrayList<>(sources.values());
    }

    /**
     * 用于单独给平台进行SDK初始化
     */
    public void initSource(String type) {
        // Unlike initAllSources, this starts the source whether or not it supports asynchronous
        // callbacks; locking on the source makes concurrent calls for the same type run init once.
        AdSource source = getSource(type);
        if (source != null && !source.isReady()) {
            synchronized (source) {
                if (!source.isReady()) {
                    source.init(AppEnv.getContext(), AppEnv.getInitParams());
                }
            }
        }
    }

    public void setPersonalEnable(boolean personalEnable) {
        if (sources == null) {
            Logger.error(null, StringDecoder.decode(""));
            return;
        }
        // The flag reaches every stored entry, placeholders included.
        for (AdSource source : sources.values()) {
            source.personalEnable(personalEnable);
        }
    }
}
