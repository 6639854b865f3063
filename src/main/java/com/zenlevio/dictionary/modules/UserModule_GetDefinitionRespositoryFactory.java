/*
 * Factory that builds a DefinitionRepository by calling UserModule with an HTTP client taken from
 * its provider. get() delegates to provideInstance, which resolves the client and passes it to the
 * null-checked proxy. Without an outer cache, every get() makes a new repository.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.domain.repository.DefinitionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UserModule_GetDefinitionRespositoryFactory
    implements Factory<DefinitionRepository> {
  private final UserModule module;

  private final Provider<OkHttpClient> clientProvider;

  public UserModule_GetDefinitionRespositoryFactory(
      UserModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public DefinitionRepository get() {
    return provideInstance(module, clientProvider);
  }

  public static DefinitionRepository provideInstance(
      UserModule module, Provider<OkHttpClient> clientProvider) {
    // The client is fetched here, once for each repository built. With the component's DoubleCheck
    // wrapping, that happens only on the first request.
    return proxyGetDefinitionRespository(module, clientProvider.get());
  }

  public static UserModule_GetDefinitionRespositoryFactory create(
      UserModule module, Provider<OkHttpClient> clientProvider) {
    return new UserModule_GetDefinitionRespositoryFactory(module, clientProvider);
  }

  public static DefinitionRepository proxyGetDefinitionRespository(
      UserModule instance, OkHttpClient client) {
    // A null repository from the module fails here with a null-check error, not later at first
    // use.
    return Preconditions.checkNotNull(
        instance.getDefinitionRespository(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
