/*
 * Injects the bus into a BaseManager's field. The null provide key means the graph can fill an
 * existing object's members but cannot create a BaseManager itself. attach resolves the bus
 * binding, and getDependencies reports it for linking.
 */
package com.zenlevio.dictionary.services;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an object graph node.
 */
public final class BaseManager$$InjectAdapter extends Binding<BaseManager> implements MembersInjector<BaseManager> {
  private Binding<Bus> mBus;

  public BaseManager$$InjectAdapter() {
    super(null, "members/com.zenlevio.dictionary.services.BaseManager", false, BaseManager.class);
  }
    
  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", BaseManager.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
  }

  @Override
  public void injectMembers(BaseManager object) {
    object.mBus = mBus.get();
  }

}
