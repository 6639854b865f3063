/*
 * Factory that builds a DictionaryViewModel from a repository supplied by another provider. get()
 * goes to provideInstance, which resolves the repository and passes it to the proxy, which calls
 * the module method and rejects a null result. The repository provider must be ready before this
 * factory is first used.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.domain.repository.DefinitionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_GetDictionaryViewModelFactory implements Factory<DictionaryViewModel> {
  private final UserModule module;

  private final Provider<DefinitionRepository> definitionRepositoryProvider;

  public UserModule_GetDictionaryViewModelFactory(
      UserModule module, Provider<DefinitionRepository> definitionRepositoryProvider) {
    this.module = module;
    this.definitionRepositoryProvider = definitionRepositoryProvider;
  }

  @Override
  public DictionaryViewModel get() {
    return provideInstance(module, definitionRepositoryProvider);
  }

  public static DictionaryViewModel provideInstance(
      UserModule module, Provider<DefinitionRepository> definitionRepositoryProvider) {
    // Resolving the repository here can in turn resolve the HTTP client. For example, the first
    // view model request in the component triggers client, then repository, then view model.
    return proxyGetDictionaryViewModel(module, definitionRepositoryProvider.get());
  }

  public static UserModule_GetDictionaryViewModelFactory create(
      UserModule module, Provider<DefinitionRepository> definitionRepositoryProvider) {
    return new UserModule_GetDictionaryViewModelFactory(module, definitionRepositoryProvider);
  }

  public static DictionaryViewModel proxyGetDictionaryViewModel(
      UserModule instance, DefinitionRepository definitionRepository) {
    // A null view model from the module fails with a null-check error.
    return Preconditions.checkNotNull(
        instance.getDictionaryViewModel(definitionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
