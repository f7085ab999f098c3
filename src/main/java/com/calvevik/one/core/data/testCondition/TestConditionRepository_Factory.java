/*
 * Builds TestConditionRepository instances for Dagger from two providers. The schedulers provider
 * is resolved on each get, while the database service provider is passed through unresolved, so
 * the repository receives a Provider and decides itself when, and how often, to obtain the
 * service.
 */
package com.calvevik.one.core.data.testCondition;

import com.calvevik.one.core.data.testCondition.cache.TestConditionDbService;
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestConditionRepository_Factory implements Factory<TestConditionRepository> {
  private final Provider<TestConditionDbService> testConditionDbServiceProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public TestConditionRepository_Factory(
      Provider<TestConditionDbService> testConditionDbServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.testConditionDbServiceProvider = testConditionDbServiceProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public TestConditionRepository get() {
    // Only schedulersProvider is dereferenced here; the db service provider goes through as is, so
    // no TestConditionDbService is created until the repository asks for one.
    return newInstance(testConditionDbServiceProvider, schedulersProvider.get());
  }

  public static TestConditionRepository_Factory create(
      Provider<TestConditionDbService> testConditionDbServiceProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new TestConditionRepository_Factory(testConditionDbServiceProvider, schedulersProvider);
  }

  public static TestConditionRepository newInstance(
      Provider<TestConditionDbService> testConditionDbService,
      SchedulersProvider schedulersProvider) {
    return new TestConditionRepository(testConditionDbService, schedulersProvider);
  }
}
