/*
 * Assigns the analytics trace and the event bus to a SearchFragment's fields. injectMembers takes
 * one value from each provider, analytics first and then the bus, and passes them to the static
 * setters. The generated user component calls those setters directly with its own cached
 * instances.
 */
package com.zenlevio.dictionary.app.ui.fragments;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AnalyticsTrace> mAnalyticsTraceProvider;

  private final Provider<Bus> mBusProvider;

  public SearchFragment_MembersInjector(
      Provider<AnalyticsTrace> mAnalyticsTraceProvider, Provider<Bus> mBusProvider) {
    this.mAnalyticsTraceProvider = mAnalyticsTraceProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<AnalyticsTrace> mAnalyticsTraceProvider, Provider<Bus> mBusProvider) {
    return new SearchFragment_MembersInjector(mAnalyticsTraceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Each call runs get() on the provider. A provider without caching would give this fragment
    // its own instances, not the ones shared with other injected objects.
    injectMAnalyticsTrace(instance, mAnalyticsTraceProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMAnalyticsTrace(
      SearchFragment instance, AnalyticsTrace mAnalyticsTrace) {
    instance.mAnalyticsTrace = mAnalyticsTrace;
  }

  public static void injectMBus(SearchFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }
}
