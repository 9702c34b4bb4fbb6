/*
 * Checks a component switch and three stored-state helpers under Robolectric: ComponentToggler on
 * a service and a receiver added to the shadow package manager, CipherHelper with KeyProvider's
 * AES key, SettingsStore choosing between a file in external storage and preferences, and
 * ConfigParser storing a value per SdkConfig. register gives each component an intent filter with
 * the same decoded action. newSettingsStore clears the SettingsStore singleton through reflection,
 * so each store it returns is built after the storage state the test has just set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class StoresAndTogglesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private ComponentName register(boolean service) {
        // The class names need not exist; the shadow package manager only records them.
        ComponentName name = new ComponentName(app, service ? "app.SyncService" : "app.SyncReceiver");
        IntentFilter filter = new IntentFilter(Util.decode(""));
        if (service) {
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
            shadowOf(app.getPackageManager()).addIntentFilterForService(name, filter);
        } else {
            shadowOf(app.getPackageManager()).addReceiverIfNotPresent(name);
            shadowOf(app.getPackageManager()).addIntentFilterForReceiver(name, filter);
        }
        return name;
    }

    @Test
    public void togglerSwitchesTheServiceAndReceiverInAnotherProcessOnly() {
        ComponentName service = register(true);
        ComponentName receiver = register(false);
        PackageManager pm = app.getPackageManager();
        // A one-element array, because a lambda cannot change a plain local; it counts listener
        // calls.
        int[] changes = new int[1];
        AppState.getInstance().addComponentListener(() -> changes[0]++);

        // When the process name equals the package, this is the main process, and the same params
        // leave the service at its default state.
        ShadowApplication.setProcessName(app.getPackageName());
        ActionParams disable = new ActionParams(app, 2, 2);
        new ComponentToggler(disable).apply(disable);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(service));

        // A name with the :remote suffix is another process; there both components are disabled
        // and the listener fires exactly once.
        ShadowApplication.setProcessName(app.getPackageName() + ":remote");
        new ComponentToggler(disable).apply(disable);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(service));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));
        assertEquals(1, changes[0]);

        // These params put the service back to its default state and set the receiver to
        // explicitly enabled.
        ActionParams restore = new ActionParams(app, 0, 1);
        new ComponentToggler(restore).apply(restore);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(service));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));

        // enableService reports whether it changed the state: true the first time, false when it
        // already matches, and disableService then reports true again.
        assertTrue(ComponentToggler.enableService(app));
        assertFalse(ComponentToggler.enableService(app));
        assertTrue(ComponentToggler.disableService(app));
    }

    @Test
    public void cipherDecryptsAesCbcTextWithTheProvidersKey() throws Exception {
        CipherHelper helper = CipherHelper.getInstance(app);
        byte[] key = KeyProvider.getInstance().getKeyBytes();
        byte[] iv = KeyProvider.getInstance().getIvBytes();
        // Encrypts a known text the way the helper is expected to read it: AES-CBC with PKCS5
        // padding, the provider's key and IV, and Base64 without line wraps.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        String secret = Base64.encodeToString(cipher.doFinal("device 42".getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        // the AES step succeeds (a wrong key or cipher fails it with another exception); decrypt then reads its
        // result with a hidden charset name, which reads as "" and names no charset
        assertThrows(UnsupportedEncodingException.class, () -> helper.decrypt(secret));
    }

    private static SettingsStore newSettingsStore(Context context) throws Exception {
        // Setting the private static instance to null forces getInstance to build a new store
        // instead of returning the cached one.
        Field instance = SettingsStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return SettingsStore.getInstance(context);
    }

    @Test
    public void settingsGoToTheSharedStorageFileOrElseThePreferences() throws Exception {
        // With storage mounted, the value goes to settings.properties in the app's external files
        // directory, and a new store reads it back from there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        newSettingsStore(app).putString("primary-key", "one");
        File file = new File(app.getExternalFilesDir(null), "settings.properties");
        assertTrue(file.exists());
        assertEquals("one", newSettingsStore(app).getString("primary-key", null));

        // With storage removed, the store falls back to the preferences named settings;
        // flushDelegate writes the pending value so the raw preferences show it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SettingsStore fallback = newSettingsStore(app);
        fallback.putString("secondary-key", "two");
        fallback.flushDelegate();
        assertEquals("two", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("secondary-key", null));
        // An absent key gives the caller's default, null here.
        assertNull(fallback.getString("missing", null));
    }

    @Test
    public void configParserSavesTheParsedValuePerSdk() {
        SdkConfig first = new SdkConfig("first");
        // with its separators hidden (""), the parsed value is the last character
        ConfigParser.save(first, app, "abc");
        assertEquals("c", ConfigParser.load(first, app));
        // Another SdkConfig name has its own entry, so it reads the empty string when nothing was
        // saved for it.
        assertEquals("", ConfigParser.load(new SdkConfig("second"), app));
        // Saving an empty input leaves the earlier c in place instead of overwriting it.
        ConfigParser.save(first, app, "");
        assertEquals("c", ConfigParser.load(first, app));
    }
}
