/*
 * Factory that gets MedPreferences from an AppModule. get() goes through provideInstance to the
 * proxy, which calls the module method on every call and fails with a null-check error if that
 * method returns null. Any caching comes from a wrapping provider.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.utils.MedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMedPreferencesFactory implements Factory<MedPreferences> {
  private final AppModule module;

  public AppModule_ProvideMedPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MedPreferences get() {
    return provideInstance(module);
  }

  public static MedPreferences provideInstance(AppModule module) {
    return proxyProvideMedPreferences(module);
  }

  public static AppModule_ProvideMedPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideMedPreferencesFactory(module);
  }

  public static MedPreferences proxyProvideMedPreferences(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
