/*
 * Implements the user component by wiring UserModule bindings to values exported by a
 * NetComponent. The builder collects both sources. initialize then builds a provider chain from
 * HTTP client to definition repository to view model, plus providers for the bus and the analytics
 * trace. The inject methods push those values into the activity and fragments. DoubleCheck wraps
 * every module binding, so one component hands the same bus, trace, repository and view model to
 * everything it injects.
 */
package com.zenlevio.dictionary.modules;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.zenlevio.dictionary.DictionaryApp;
import com.zenlevio.dictionary.adapters.DefinitionsAdapter;
import com.zenlevio.dictionary.adapters.holders.DefinitionsViewHolder;
import com.zenlevio.dictionary.ui.DictionaryActivity;
import com.zenlevio.dictionary.ui.DictionaryActivity_MembersInjector;
import com.zenlevio.dictionary.app.ui.fragments.CardFragment;
import com.zenlevio.dictionary.app.ui.fragments.CardFragment_MembersInjector;
import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment;
import com.zenlevio.dictionary.app.ui.fragments.SearchFragment_MembersInjector;
import com.zenlevio.dictionary.domain.repository.DefinitionRepository;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerUserComponent implements UserComponent {
  private Provider<Bus> getBusProvider;

  private AppProvider appProvider;

  private Provider<AnalyticsTrace> provideAnalyticsTraceProvider;

  private NetComponent netComponent;

  private Provider<DefinitionRepository> getDefinitionRespositoryProvider;

  private ClientProvider clientProvider;

  private Provider<DictionaryViewModel> getDictionaryViewModelProvider;

  private DaggerUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must exist before the factory that depends on it. So the client wrapper is built
   * before the repository, and the repository before the view model.
   */
  private void initialize(final Builder builder) {

    // Reads the client from the parent component lazily, so nothing is fetched until the
    // repository is first requested.
    this.clientProvider =
        new ClientProvider(builder.netComponent);

    // DoubleCheck caches the first result, so every later get() returns the same repository even
    // though the module method is unscoped.
    this.getDefinitionRespositoryProvider =
        DoubleCheck.provider(
            UserModule_GetDefinitionRespositoryFactory.create(
                builder.userModule, clientProvider));

    // The view model is built once, from the cached repository. For example, injecting two
    // activities from one component gives both the same view model.
    this.getDictionaryViewModelProvider =
        DoubleCheck.provider(
            UserModule_GetDictionaryViewModelFactory.create(
                builder.userModule, getDefinitionRespositoryProvider));

    // One AndroidBus per component, so the activity and both fragments post to and subscribe on
    // the same bus.
    this.getBusProvider =
        DoubleCheck.provider(UserModule_GetBusFactory.create(builder.userModule));

    this.appProvider =
        new AppProvider(builder.netComponent);

    this.provideAnalyticsTraceProvider =
        DoubleCheck.provider(
            UserModule_ProvideAnalyticsTraceFactory.create(builder.userModule, appProvider));

    // Kept for the preferences lookup, which runs on every activity injection instead of going
    // through a cached provider.
    this.netComponent = builder.netComponent;
  }

  @Override
  public void inject(DictionaryApp app) {}

  @Override
  public void inject(DictionaryActivity activity) {
    injectDictionaryActivity(activity);
  }

  @Override
  public void inject(SearchFragment fragment) {
    injectSearchFragment(fragment);
  }

  @Override
  public void inject(CardFragment fragment) {
    injectCardFragment(fragment);
  }

  /**
   * Like the application and view holder overloads, this one assigns nothing.
   */
  @Override
  public void inject(DefinitionsAdapter definitionAdapter) {}

  @Override
  public void inject(DefinitionsViewHolder viewHolder) {}

  /**
   * Fills the activity's four fields in this order: view model, bus, analytics, then preferences.
   * It fails with a null-check error if the parent returns null preferences.
   */
  private DictionaryActivity injectDictionaryActivity(DictionaryActivity instance) {
    DictionaryActivity_MembersInjector.injectDictionaryViewModel(
        instance, getDictionaryViewModelProvider.get());
    DictionaryActivity_MembersInjector.injectMBus(instance, getBusProvider.get());
    DictionaryActivity_MembersInjector.injectMAnalyticsTrace(
        instance, provideAnalyticsTraceProvider.get());
    DictionaryActivity_MembersInjector.injectMMedPreferences(
        instance,
        Preconditions.checkNotNull(
            netComponent.preferences(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchFragment_MembersInjector.injectMAnalyticsTrace(
        instance, provideAnalyticsTraceProvider.get());
    SearchFragment_MembersInjector.injectMBus(instance, getBusProvider.get());
    return instance;
  }

  private CardFragment injectCardFragment(CardFragment instance) {
    CardFragment_MembersInjector.injectMAnalyticsTrace(
        instance, provideAnalyticsTraceProvider.get());
    CardFragment_MembersInjector.injectMBus(instance, getBusProvider.get());
    return instance;
  }

  /**
   * Adapts the parent's app() accessor into a Provider and rejects a null result on each call.
   */
  private static class AppProvider implements Provider<DictionaryApp> {
    private final NetComponent netComponent;

    AppProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public DictionaryApp get() {
      return Preconditions.checkNotNull(
          netComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adaptation for the parent's HTTP client.
   */
  private static class ClientProvider implements Provider<OkHttpClient> {
    private final NetComponent netComponent;

    ClientProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNull(
          netComponent.client(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UserModule userModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing user module is replaced by a default one. A missing parent component is an error,
     * because the app, client and preferences can only come from it.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (netComponent == null) {
        throw new IllegalStateException(
            NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Both setters reject null and return the builder for chaining.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}
