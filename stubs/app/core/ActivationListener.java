// Part of the Firebase Remote Config stand-in: once a fetched snapshot is active, it is no longer
// pending in the fetched store.
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ActivationListener implements OnSuccessListener<ConfigSnapshot> {
    public final FirebaseRemoteConfig remoteConfig;

    public ActivationListener(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onSuccess(ConfigSnapshot snapshot) {
        remoteConfig.fetchedStore.cachedTask = null;
    }
}
