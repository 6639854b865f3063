/*
 * Singleton-scoped parent component built from the app and network modules. The user component
 * reads its three accessors to get the application, the HTTP client and the preferences.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.utils.MedPreferences;

import dagger.Component;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Component(modules = {AppModule.class, NetModule.class})
@Singleton
public interface NetComponent {
    DictionaryApp app();

    OkHttpClient client();

    MedPreferences preferences();
}
