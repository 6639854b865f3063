package com.zenlevio.dictionary.ui;

import com.zenlevio.dictionary.model.ContentManager;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.zenlevio.dictionary.ui.DictionaryActivity}.
 */
public final class DictionaryActivity$$InjectAdapter
    extends Binding<DictionaryActivity>
    implements Provider<DictionaryActivity>, MembersInjector<DictionaryActivity> {
  /**
   * One binding per injected field of DictionaryActivity, plus the BaseActivity members binding.
   */
  private Binding<ProcessExecutor> mProcessExecutor;
  private Binding<ContentManager> mContentManager;
  private Binding<Bus> mBus;
  private Binding<BaseActivity> supertype;

  public DictionaryActivity$$InjectAdapter() {
    // Non-null provide key, so the graph can create instances; false means not a singleton.
    super("com.zenlevio.dictionary.ui.DictionaryActivity", "members/com.zenlevio.dictionary.ui.DictionaryActivity", false, DictionaryActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mProcessExecutor = (Binding<ProcessExecutor>) linker.requestBinding("com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor", DictionaryActivity.class, getClass().getClassLoader());
    mContentManager = (Binding<ContentManager>) linker.requestBinding("com.zenlevio.dictionary.model.ContentManager", DictionaryActivity.class, getClass().getClassLoader());
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", DictionaryActivity.class, getClass().getClassLoader());
    // Requests the members-only binding of BaseActivity; the extra flags mark it as not needing a
    // provider and as a library-level binding.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.zenlevio.dictionary.ui.BaseActivity", DictionaryActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // All four are member-injection dependencies; there is no constructor dependency.
    injectMembersBindings.add(mProcessExecutor);
    injectMembersBindings.add(mContentManager);
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public DictionaryActivity get() {
    // Uses the no-argument constructor, then fills fields; the framework itself normally creates
    // activities.
    DictionaryActivity result = new DictionaryActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses and interfaces.
   */
  @Override
  public void injectMembers(DictionaryActivity object) {
    // Own fields first, then superclass fields through the supertype binding.
    object.mProcessExecutor = mProcessExecutor.get();
    object.mContentManager = mContentManager.get();
    object.mBus = mBus.get();
    // Delegates so BaseActivity's Resources and Context fields are filled too.
    supertype.injectMembers(object);
  }

}
