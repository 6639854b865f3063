/*
 * Unscoped bindings for the user component: a new AndroidBus, an analytics trace built from the
 * application context, a repository over the HTTP client, and a view model over that repository.
 * These form a chain, so asking for the view model first resolves the client and then the
 * repository.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.domain.repository.DefinitionRepository;
import com.zenlevio.dictionary.model.repository.DefinitionRepositoryImpl;
import com.squareup.otto.Bus;

import dagger.Provides;

import okhttp3.OkHttpClient;

@dagger.Module
public class UserModule {

    @Provides
    Bus getBus() {
        return new AndroidBus();
    }

    @Provides
    AnalyticsTrace provideAnalyticsTrace(DictionaryApp app) {
        return new AnalyticsTrace(app.getApplicationContext());
    }

    @Provides
    DefinitionRepository getDefinitionRespository(OkHttpClient client) {
        return new DefinitionRepositoryImpl(client);
    }

    @Provides
    DictionaryViewModel getDictionaryViewModel(DefinitionRepository definitionRepository) {
        return new DictionaryViewModel(definitionRepository);
    }
}
