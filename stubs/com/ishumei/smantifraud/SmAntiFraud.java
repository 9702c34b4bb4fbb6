// Stand-in for Shumei's device-fingerprint SDK (SmAntiFraud, not served): only the members DeviceIdManager calls.
// create() keeps the option and makes the device id once per install (kept in the app's preferences); getDeviceId()
// gives it, and each registered server-id callback gets it on a background thread once create() has run.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class SmAntiFraud {
    private static final List<IServerSmidCallback> callbacks = new ArrayList<>();
    private static String deviceId = "";

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {
        void onError(int errorCode);

        void onSuccess(String requestId);
    }

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private Set<String> notCollect;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }

    public static boolean create(Context context, SmOption option) {
        if (context == null || option == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences("smantifraud", Context.MODE_PRIVATE);
        String id = prefs.getString("smid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("smid", id).apply();
        }
        List<IServerSmidCallback> waiting;
        synchronized (SmAntiFraud.class) {
            deviceId = id;
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (IServerSmidCallback callback : waiting) {
            answer(callback, id);
        }
        return true;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        String id;
        synchronized (SmAntiFraud.class) {
            id = deviceId;
            if (id.isEmpty()) {
                callbacks.add(callback);
                return;
            }
        }
        answer(callback, id);
    }

    private static void answer(IServerSmidCallback callback, String id) {
        new Thread(() -> callback.onSuccess(id), "SmAntiFraud").start();
    }
}
