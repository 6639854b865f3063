/*
 * Application entry point that builds both dependency graphs when the process starts. A static
 * Dagger 1 ObjectGraph serves the classes that inject themselves, and a Dagger 2 UserComponent is
 * built on a NetComponent from app and net modules. The app then injects itself.
 */
package com.zenlevio.dictionary;

import android.app.Application;

import com.zenlevio.dictionary.modules.AppModule;
import com.zenlevio.dictionary.modules.DaggerNetComponent;
import com.zenlevio.dictionary.modules.DaggerUserComponent;
import com.zenlevio.dictionary.modules.NetComponent;
import com.zenlevio.dictionary.modules.NetModule;
import com.zenlevio.dictionary.modules.UserComponent;
import com.zenlevio.dictionary.modules.UserModule;
import com.zenlevio.dictionary.services.ContextModule;

import dagger.ObjectGraph;

public class DictionaryApp extends Application {

    /**
     * Static so any class can reach it, but it is null until onCreate runs.
     */
    private static ObjectGraph sObjectGraph;

    private UserComponent mUserComponent;

    @Override
    public void onCreate() {

        super.onCreate();
        // The older classes inject themselves through the Dagger 1 graph.
        sObjectGraph = ObjectGraph.create(new ContextModule(this));
        // The guard builds the components only once per Application instance.
        if (mUserComponent == null) {
            NetComponent netComponent = DaggerNetComponent.builder()
                .appModule(new AppModule(this))
                .netModule(new NetModule(this)).build();
           mUserComponent = DaggerUserComponent.builder()
                    .netComponent(netComponent)
                    .userModule(new UserModule())
                    .build();
        }
        // Injection runs after both graphs exist, so injected fields may depend on either.
        mUserComponent.inject(this);
    }

    public static ObjectGraph getObjectGraph() {

        return sObjectGraph;
    }

    public UserComponent getUserComponent() {

        return mUserComponent;
    }
}
