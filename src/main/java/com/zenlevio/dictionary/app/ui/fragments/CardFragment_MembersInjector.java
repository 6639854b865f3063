/*
 * Assigns the analytics trace and the event bus to a CardFragment's fields. injectMembers pulls
 * one value from each provider, analytics first and then the bus, and passes them to the static
 * setters. The generated user component skips injectMembers and calls those setters directly with
 * its own cached instances.
 */
package com.zenlevio.dictionary.app.ui.fragments;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<AnalyticsTrace> mAnalyticsTraceProvider;

  private final Provider<Bus> mBusProvider;

  public CardFragment_MembersInjector(
      Provider<AnalyticsTrace> mAnalyticsTraceProvider, Provider<Bus> mBusProvider) {
    this.mAnalyticsTraceProvider = mAnalyticsTraceProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<CardFragment> create(
      Provider<AnalyticsTrace> mAnalyticsTraceProvider, Provider<Bus> mBusProvider) {
    return new CardFragment_MembersInjector(mAnalyticsTraceProvider, mBusProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // Each call runs get() on the provider. Whether the fragment gets a shared or a fresh instance
    // depends on the provider given to the constructor.
    injectMAnalyticsTrace(instance, mAnalyticsTraceProvider.get());
    injectMBus(instance, mBusProvider.get());
  }

  public static void injectMAnalyticsTrace(
      CardFragment instance, AnalyticsTrace mAnalyticsTrace) {
    instance.mAnalyticsTrace = mAnalyticsTrace;
  }

  public static void injectMBus(CardFragment instance, Bus mBus) {
    instance.mBus = mBus;
  }
}
