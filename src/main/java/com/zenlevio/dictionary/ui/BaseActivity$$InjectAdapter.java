package com.zenlevio.dictionary.ui;

import android.content.Context;
import android.content.res.Resources;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of {@code com.zenlevio.dictionary.ui.BaseActivity}.
 */
public final class BaseActivity$$InjectAdapter
    extends Binding<BaseActivity>
    implements MembersInjector<BaseActivity> {
  /**
   * Bindings for the two injected fields of BaseActivity.
   */
  private Binding<Resources> injectedResources;
  private Binding<Context> mContext;

  public BaseActivity$$InjectAdapter() {
    // A null provide key means this class is only member-injected, never created by the graph;
    // false means not a singleton.
    super(null, "members/com.zenlevio.dictionary.ui.BaseActivity", false, BaseActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    injectedResources = (Binding<Resources>) linker.requestBinding("android.content.res.Resources", BaseActivity.class, getClass().getClassLoader());
    mContext = (Binding<Context>) linker.requestBinding("android.content.Context", BaseActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, hence member bindings.
    injectMembersBindings.add(injectedResources);
    injectMembersBindings.add(mContext);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * recursively injecting all of its superclasses and interfaces.
   */
  @Override
  public void injectMembers(BaseActivity object) {
    // Field names must match the Inject-annotated fields in BaseActivity, which is why they are
    // package-visible.
    object.injectedResources = injectedResources.get();
    object.mContext = mContext.get();
  }

}
