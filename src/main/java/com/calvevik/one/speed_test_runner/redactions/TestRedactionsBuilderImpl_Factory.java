/*
 * Builds TestRedactionsBuilderImpl objects for Dagger, with an anonymise flag read from a Provider
 * of Boolean.
 */
package com.calvevik.one.speed_test_runner.redactions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRedactionsBuilderImpl_Factory implements Factory<TestRedactionsBuilderImpl> {
  private final Provider<Boolean> anonymiseProvider;

  public TestRedactionsBuilderImpl_Factory(Provider<Boolean> anonymiseProvider) {
    this.anonymiseProvider = anonymiseProvider;
  }

  @Override
  public TestRedactionsBuilderImpl get() {
    // The boxed Boolean is unboxed when it is passed to newInstance's boolean parameter, so a
    // provider returning null throws NullPointerException here.
    return newInstance(anonymiseProvider.get());
  }

  public static TestRedactionsBuilderImpl_Factory create(Provider<Boolean> anonymiseProvider) {
    return new TestRedactionsBuilderImpl_Factory(anonymiseProvider);
  }

  public static TestRedactionsBuilderImpl newInstance(boolean anonymise) {
    return new TestRedactionsBuilderImpl(anonymise);
  }
}
