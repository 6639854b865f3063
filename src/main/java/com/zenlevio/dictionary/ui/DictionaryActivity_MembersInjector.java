/*
 * Writes each dependency straight into the matching field of a DictionaryActivity, with one static
 * method per field, so those fields must be visible to this package. None of the methods check for
 * null or for a value already set, and they can be called in any order.
 */
package com.zenlevio.dictionary.ui;

import com.zenlevio.dictionary.AnalyticsTrace;
import com.zenlevio.dictionary.app.ui.fragments.DictionaryViewModel;
import com.zenlevio.dictionary.utils.MedPreferences;
import com.squareup.otto.Bus;

/**
 * Sets the fields of a DictionaryActivity that the user component injects.
 */
public final class DictionaryActivity_MembersInjector {
  private DictionaryActivity_MembersInjector() {}

  public static void injectDictionaryViewModel(
      DictionaryActivity instance, DictionaryViewModel dictionaryViewModel) {
    instance.dictionaryViewModel = dictionaryViewModel;
  }

  public static void injectMBus(DictionaryActivity instance, Bus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMAnalyticsTrace(
      DictionaryActivity instance, AnalyticsTrace mAnalyticsTrace) {
    instance.mAnalyticsTrace = mAnalyticsTrace;
  }

  public static void injectMMedPreferences(
      DictionaryActivity instance, MedPreferences mMedPreferences) {
    instance.mMedPreferences = mMedPreferences;
  }
}
