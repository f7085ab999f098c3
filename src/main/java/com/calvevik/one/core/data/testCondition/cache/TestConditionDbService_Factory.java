/*
 * Supplies TestConditionDbService instances to Dagger: get takes the current AppDatabase from the
 * stored provider and passes it to newInstance, so every get constructs a new service around
 * whatever database the provider returns.
 */
package com.calvevik.one.core.data.testCondition.cache;

import com.calvevik.one.core.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestConditionDbService_Factory implements Factory<TestConditionDbService> {
  private final Provider<AppDatabase> dbProvider;

  public TestConditionDbService_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TestConditionDbService get() {
    return newInstance(dbProvider.get());
  }

  public static TestConditionDbService_Factory create(Provider<AppDatabase> dbProvider) {
    return new TestConditionDbService_Factory(dbProvider);
  }

  public static TestConditionDbService newInstance(AppDatabase db) {
    return new TestConditionDbService(db);
  }
}
