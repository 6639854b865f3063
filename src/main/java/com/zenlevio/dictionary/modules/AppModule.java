/*
 * Dagger module that binds the single application object as both DictionaryApp and Context. It
 * also provides MedPreferences, and its singleton scope means one shared instance per component.
 */
package com.zenlevio.dictionary.modules;

import android.content.Context;

import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.utils.MedPreferences;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private final DictionaryApp mApp;

    public AppModule(DictionaryApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    MedPreferences provideMedPreferences() {
        return new MedPreferences();
    }

    @Provides
    @Singleton
    DictionaryApp provideApp() {
        return mApp;
    }

    @Provides
    @Singleton
    Context getContext() {
        return mApp;
    }

}
