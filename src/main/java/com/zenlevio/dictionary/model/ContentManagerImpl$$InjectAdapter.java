/*
 * Wires a ContentManagerImpl into the object graph. attach looks up the bindings for the bus, the
 * shared preferences, the process executor and the BaseManager members. getDependencies reports
 * those bindings so the graph can link them. get builds an instance and then fills it, and
 * injectMembers sets the three fields before handing the object to the BaseManager members binding
 * so that inherited fields are filled too.
 */
package com.zenlevio.dictionary.model;

import com.zenlevio.dictionary.services.BaseManager;
import com.zenlevio.dictionary.services.SharedPrefs;
import com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object graph node.
 */
public final class ContentManagerImpl$$InjectAdapter extends Binding<ContentManagerImpl> implements Provider<ContentManagerImpl>, MembersInjector<ContentManagerImpl> {
  private Binding<Bus> mBus;
  private Binding<SharedPrefs> mPreferences;
  private Binding<ProcessExecutor> mProcessExecutor;
  private Binding<BaseManager> supertype;

  public ContentManagerImpl$$InjectAdapter() {
    // The provide key lets callers request the class directly, and the members key lets its fields
    // be injected. The false flag marks the binding as not a singleton, so each get call builds a
    // new object.
    super("com.zenlevio.dictionary.model.ContentManagerImpl", "members/com.zenlevio.dictionary.model.ContentManagerImpl", false, ContentManagerImpl.class);
  }
    
  @Override
  public void attach(Linker linker) {
    mBus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ContentManagerImpl.class, getClass().getClassLoader());
    mPreferences = (Binding<SharedPrefs>) linker.requestBinding("com.zenlevio.dictionary.services.SharedPrefs", ContentManagerImpl.class, getClass().getClassLoader());
    mProcessExecutor = (Binding<ProcessExecutor>) linker.requestBinding("com.zenlevio.dictionary.services.processes.interfaces.ProcessExecutor", ContentManagerImpl.class, getClass().getClassLoader());
    supertype = (Binding<BaseManager>) linker.requestBinding("members/com.zenlevio.dictionary.services.BaseManager", ContentManagerImpl.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mBus);
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(mProcessExecutor);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ContentManagerImpl get() {
    // The ContentManagerImpl constructor chain already injects itself through the object graph, so
    // the injectMembers call below sets the same fields a second time.
    ContentManagerImpl result = new ContentManagerImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ContentManagerImpl object) {
    object.mBus = mBus.get();
    object.mPreferences = mPreferences.get();
    object.mProcessExecutor = mProcessExecutor.get();
    supertype.injectMembers(object);
  }

}
