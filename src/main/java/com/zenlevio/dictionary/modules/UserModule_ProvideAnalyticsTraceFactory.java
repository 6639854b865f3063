/*
 * Factory that builds an AnalyticsTrace from the application object given by its provider. get()
 * goes to provideInstance, which asks for the app and passes it to the proxy. The proxy calls the
 * module method and rejects a null trace.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.zenlevio.dictionary.DictionaryApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAnalyticsTraceFactory implements Factory<AnalyticsTrace> {
  private final UserModule module;

  private final Provider<DictionaryApp> appProvider;

  public UserModule_ProvideAnalyticsTraceFactory(
      UserModule module, Provider<DictionaryApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsTrace get() {
    return provideInstance(module, appProvider);
  }

  public static AnalyticsTrace provideInstance(
      UserModule module, Provider<DictionaryApp> appProvider) {
    // The app is requested here on every creation, so an app provider that returns null fails
    // before the module method runs.
    return proxyProvideAnalyticsTrace(module, appProvider.get());
  }

  public static UserModule_ProvideAnalyticsTraceFactory create(
      UserModule module, Provider<DictionaryApp> appProvider) {
    return new UserModule_ProvideAnalyticsTraceFactory(module, appProvider);
  }

  public static AnalyticsTrace proxyProvideAnalyticsTrace(UserModule instance, DictionaryApp app) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsTrace(app),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
