package unnamed;

import android.content.Context;

import com.ta.utdid2.device.UTDevice;

import java.io.File;

public class DeviceIdHelper {

    private Context appContext;

    private static DeviceIdHelper instance=null;

    private DeviceIdHelper(){
    }
    
    public static DeviceIdHelper getInstance(){
        if(instance==null){
            instance=new DeviceIdHelper();
        }
        return instance;
    }

    /**
     * Checks whether any of the known root-related files exists.
     *
     * @return true if one of the paths exists.
     */
    public static boolean checkRootFiles() {
        String[] paths = { StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("") };

        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            if (new File(path).exists()) {
                return true;
            }
        }

        return false;
    }

    public void attachContext(Context context){
        // make sure the config singleton exists
        ConfigManager.getInstance();
        appContext = context.getApplicationContext();
    }
    
    public ConfigManager getConfigManager() {
        return ConfigManager.getInstance();
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the UTDID, or a fallback value if it cannot be read.
     * @return utdid
     */
    public String getUtdid() {
        String retUtdid = "";
        try {
            retUtdid = UTDevice.getUtdid(appContext);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            retUtdid= StringDecoder.decode("");
        }
        return retUtdid;
    }
}
