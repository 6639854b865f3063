package com.zenlevio.dictionary.services.processes.impl;

import android.os.Handler;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@code com.zenlevio.dictionary.services.processes.impl.ProcessExecutorImpl}.
 */
public final class ProcessExecutorImpl$$InjectAdapter
    extends Binding<ProcessExecutorImpl>
    implements Provider<ProcessExecutorImpl> {
  /**
   * Binding for the Handler passed to the constructor, filled in during attach.
   */
  private Binding<Handler> mainHandler;

  public ProcessExecutorImpl$$InjectAdapter() {
    // The true flag marks this binding as a singleton, matching the Singleton annotation on the
    // class.
    super("com.zenlevio.dictionary.services.processes.impl.ProcessExecutorImpl", "members/com.zenlevio.dictionary.services.processes.impl.ProcessExecutorImpl", true, ProcessExecutorImpl.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Looks up the Handler binding by its type's key; the graph must supply one or linking fails.
    mainHandler = (Binding<Handler>) linker.requestBinding("android.os.Handler", ProcessExecutorImpl.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(
      Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // The Handler is a constructor dependency, so it is listed among get bindings, not member
    // bindings.
    getBindings.add(mainHandler);
  }

  /**
   * Returns the fully injected instance.
   */
  @Override
  public ProcessExecutorImpl get() {
    // Constructor injection only; ProcessExecutorImpl has no injected fields.
    ProcessExecutorImpl result = new ProcessExecutorImpl(mainHandler.get());
    return result;
  }

}
