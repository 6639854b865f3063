/*
 * Registers ContextModule's providers with the object graph. getBindings maps each type key to a
 * small binding that calls the matching module method when asked. A binding that needs other
 * objects resolves them in attach, reports them in getDependencies for linking, and fetches them
 * in get. INJECTS names the classes whose members may be injected. The constructor marks the
 * module complete, so every dependency must be satisfied within it.
 */
package com.zenlevio.dictionary.services;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import com.zenlevio.dictionary.model.ContentManager;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manager of modules and reusable bindings. It uses a delegate factory
 * for each module's {@code @Provides} method.
 */
public final class ContextModule$$ModuleAdapter extends ModuleAdapter<ContextModule> {
  /**
   * The "members/" prefix marks classes whose fields the graph fills. Only classes listed here may
   * be passed to the object graph's inject.
   */
  private static final String[] INJECTS = { "members/com.zenlevio.dictionary.DictionaryApp", "members/com.zenlevio.dictionary.AppStartup", "members/com.zenlevio.dictionary.ui.BaseActivity", "members/com.zenlevio.dictionary.ui.DictionaryActivity", "members/com.zenlevio.dictionary.ui.fragments.SearchFragment", "members/com.zenlevio.dictionary.model.ContentManagerImpl", "members/com.zenlevio.dictionary.ui.fragments.CardFragment", };
  /**
   * No static fields are injected and no other modules are included.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ContextModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(Map<String, Binding<?>> map) {
    // Keys are fully qualified type names, and a request for one of these types resolves to the
    // adapter stored under its key.
    map.put("com.zenlevio.dictionary.model.ContentManager", new ProvideContentManagerProvidesAdapter(module));
    map.put("com.zenlevio.dictionary.services.SharedPrefs", new ProvideSharedPrefsProvidesAdapter(module));
    map.put("android.content.Context", new ProvideAndroidContextProvidesAdapter(module));
    map.put("android.content.res.Resources", new ProvideAndroidResourcesProvidesAdapter(module));
    map.put("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    map.put("android.os.Handler", new ProvideMainHandlerProvidesAdapter(module));
    map.put("com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor", new ProvideProcessExecutorProvidesAdapter(module));
  }

  /**
   * A factory for {@code @Provides} methods with {@code @Singleton} annotation.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideProcessExecutor(Handler)
   */
  public static final class ProvideProcessExecutorProvidesAdapter extends Binding<ProcessExecutor> implements Provider<ProcessExecutor> {
    private final ContextModule module;
    private Binding<Handler> mainHandler;

    public ProvideProcessExecutorProvidesAdapter(ContextModule module) {
      // The true flag makes this a singleton binding, so the graph keeps the first executor it
      // builds. The last argument names the provider method that requires it.
      super("com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor", null, true, "com.zenlevio.dictionary.services.ContextModule.provideProcessExecutor()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Resolves to ProvideMainHandlerProvidesAdapter, so the executor receives the same singleton
      // main-thread handler.
      mainHandler = (Binding<Handler>) linker.requestBinding("android.os.Handler", ContextModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listed as a get dependency because the handler is passed as a method argument rather than
      // into fields.
      getBindings.add(mainHandler);
    }

    @Override
    public ProcessExecutor get() {
      // Because of the singleton flag, the graph calls this once and reuses the resulting
      // executor.
      return module.provideProcessExecutor(mainHandler.get());
    }
  }

  /**
   * A factory for {@code @Provides} methods with {@code @Singleton} annotation.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideMainHandler()
   */
  public static final class ProvideMainHandlerProvidesAdapter extends Binding<Handler> implements Provider<Handler> {
    private final ContextModule module;

    public ProvideMainHandlerProvidesAdapter(ContextModule module) {
      super("android.os.Handler", null, true, "com.zenlevio.dictionary.services.ContextModule.provideMainHandler()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Handler get() {
      return module.provideMainHandler();
    }
  }

  /**
   * A factory for {@code @Provides} methods with {@code @Singleton} annotation.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideBus()
   */
  public static final class ProvideBusProvidesAdapter extends Binding<Bus> implements Provider<Bus> {
    private final ContextModule module;

    public ProvideBusProvidesAdapter(ContextModule module) {
      super("com.squareup.otto.Bus", null, true, "com.zenlevio.dictionary.services.ContextModule.provideBus()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Bus get() {
      // Singleton, so every class that injects a Bus shares one AndroidBus and sees the same
      // registrations.
      return module.provideBus();
    }
  }

  /**
   * A factory for {@code @Provides} methods.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideAndroidResources()
   */
  public static final class ProvideAndroidResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ContextModule module;

    public ProvideAndroidResourcesProvidesAdapter(ContextModule module) {
      // False here, so each request for Resources calls the module again instead of reusing the
      // first result.
      super("android.content.res.Resources", null, false, "com.zenlevio.dictionary.services.ContextModule.provideAndroidResources()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Resources get() {
      return module.provideAndroidResources();
    }
  }

  /**
   * A factory for {@code @Provides} methods.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideAndroidContext()
   */
  public static final class ProvideAndroidContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ContextModule module;

    public ProvideAndroidContextProvidesAdapter(ContextModule module) {
      // Also not a singleton, though the module hands back the application context on every call.
      super("android.content.Context", null, false, "com.zenlevio.dictionary.services.ContextModule.provideAndroidContext()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Context get() {
      return module.provideAndroidContext();
    }
  }

  /**
   * A factory for {@code @Provides} methods with {@code @Singleton} annotation.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideSharedPrefs(Context)
   */
  public static final class ProvideSharedPrefsProvidesAdapter extends Binding<SharedPrefs> implements Provider<SharedPrefs> {
    private final ContextModule module;
    private Binding<Context> context;

    public ProvideSharedPrefsProvidesAdapter(ContextModule module) {
      super("com.zenlevio.dictionary.services.SharedPrefs", null, true, "com.zenlevio.dictionary.services.ContextModule.provideSharedPrefs()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // SharedPrefs needs a Context to open its preferences file, and that Context comes through
      // the Context binding above.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", ContextModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public SharedPrefs get() {
      // Because of the singleton flag, this runs once and later requests reuse the first
      // SharedPrefs.
      return module.provideSharedPrefs(context.get());
    }
  }

  /**
   * A factory for {@code @Provides} methods with {@code @Singleton} annotation.
   *
   * @see com.zenlevio.dictionary.services.ContextModule#provideContentManager()
   */
  public static final class ProvideContentManagerProvidesAdapter extends Binding<ContentManager> implements Provider<ContentManager> {
    private final ContextModule module;

    public ProvideContentManagerProvidesAdapter(ContextModule module) {
      super("com.zenlevio.dictionary.model.ContentManager", null, true, "com.zenlevio.dictionary.services.ContextModule.provideContentManager()");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ContentManager get() {
      // ContentManagerImpl's constructor reaches back into the object graph to inject itself, so
      // the application's graph must already exist on the first request.
      return module.provideContentManager();
    }
  }
}
