// Stand-in for Firebase Remote Config: the server is a local file of key=value lines whose path the
// system property "pdfeditor.remoteConfig" names. fetch() reads it into fetchedStore (it fails when
// the file is missing); getString reads the active values, "" for a missing key.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.Executor;

import app.core.ConfigSnapshot;
import app.core.ConfigStore;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    public final ConfigStore fetchedStore = new ConfigStore();
    public final ConfigStore activeStore = new ConfigStore();
    public final Executor executor = TaskExecutors.MAIN_THREAD;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        String path = System.getProperty("pdfeditor.remoteConfig");
        if (path == null) {
            return Tasks.forException(new IOException("pdfeditor.remoteConfig is not set"));
        }
        Properties values = new Properties();
        try (Reader reader = new FileReader(path)) {
            values.load(reader);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        fetchedStore.put(new ConfigSnapshot(values, new Date()), true);
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        ConfigSnapshot active = activeStore.getCached();
        return active == null ? "" : active.values.getProperty(key, "");
    }
}
