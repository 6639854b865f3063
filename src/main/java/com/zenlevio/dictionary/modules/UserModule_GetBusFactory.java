package com.zenlevio.dictionary.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each call builds a new bus, so sharing depends on the caller wrapping this factory in a caching
 * provider.
 */
public final class UserModule_GetBusFactory implements Factory<Bus> {
  private final UserModule module;

  public UserModule_GetBusFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideInstance(module);
  }

  public static Bus provideInstance(UserModule module) {
    return proxyGetBus(module);
  }

  /**
   * Static creator used by the generated component.
   */
  public static UserModule_GetBusFactory create(UserModule module) {
    return new UserModule_GetBusFactory(module);
  }

  /**
   * Rejects a null bus from the module with a null-check error.
   */
  public static Bus proxyGetBus(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.getBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
