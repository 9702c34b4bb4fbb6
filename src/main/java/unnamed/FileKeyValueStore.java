/*
 * A KeyValueStore backed by a properties file in the app's external files directory; initDelegate
 * must succeed before any get or put, since it sets the file both use. Each put reads the whole
 * file, changes one key and writes it all back, and each get rereads it.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** Settings kept in a file on the shared (external) storage; usable while that storage is mounted. */
public class FileKeyValueStore implements KeyValueStore {
    private File file;

    @Override
    public boolean initDelegate(Context context) {
        // Returns false when external storage is not mounted or the directory can't be had or
        // made, and file then stays null.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return false;
        }
        File dir = context.getExternalFilesDir(null);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return false;
        }
        file = new File(dir, "settings.properties");
        return true;
    }

    private Properties read() {
        Properties properties = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                // A failed read is logged and yields whatever was loaded before the error, so get
                // falls back to the default and put may rewrite the file with fewer keys.
                ErrorReporter.report(e);
            }
        }
        return properties;
    }

    @Override
    public synchronized void putString(String key, String value) {
        Properties properties = read();
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public synchronized String getString(String key, String defaultValue) {
        return read().getProperty(key, defaultValue);
    }
}
