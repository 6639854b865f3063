/*
 * Builds the app-wide objects from an AppModule and a NetModule, and the Builder must receive both
 * before build creates the component. initialize wraps the OkHttpClient and MedPreferences
 * providers in DoubleCheck, so each object is made on the first call to client() or preferences(),
 * and later calls on the same component return that same instance. app() instead asks the
 * AppModule again on every call. A null from provideOkHttpClient or provideApp fails with a
 * NullPointerException when it is requested, not when the component is built.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.utils.MedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Component for the app-wide bindings of AppModule and NetModule; its singletons are created once
 * per component instance.
 */
public final class DaggerNetComponent implements NetComponent {
  private AppModule appModule;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<MedPreferences> provideMedPreferencesProvider;

  private DaggerNetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appModule = builder.appModule;
    final NetModule netModule = builder.netModule;
    // netModule is held in a final local so the anonymous provider can still call it later;
    // DoubleCheck keeps the first result for all later get calls.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            new Provider<OkHttpClient>() {
              @Override
              public OkHttpClient get() {
                return Preconditions.checkNotNull(
                    netModule.provideOkHttpClient(),
                    "Cannot return null from a non-@Nullable @Provides method");
              }
            });
    this.provideMedPreferencesProvider =
        DoubleCheck.provider(AppModule_ProvideMedPreferencesFactory.create(builder.appModule));
  }

  @Override
  public DictionaryApp app() {
    return Preconditions.checkNotNull(
        appModule.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient client() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public MedPreferences preferences() {
    return provideMedPreferencesProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * A module that was never set throws IllegalStateException naming that module's class.
     */
    public NetComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
