/*
 * Supplies ResultSummaryDbService instances to Dagger: get takes the current AppDatabase from the
 * stored provider and passes it to newInstance, so every get constructs a new service around
 * whatever database the provider returns.
 */
package com.calvevik.one.core.data.result.cache.summary;

import com.calvevik.one.core.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultSummaryDbService_Factory implements Factory<ResultSummaryDbService> {
  private final Provider<AppDatabase> dbProvider;

  public ResultSummaryDbService_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ResultSummaryDbService get() {
    return newInstance(dbProvider.get());
  }

  public static ResultSummaryDbService_Factory create(Provider<AppDatabase> dbProvider) {
    return new ResultSummaryDbService_Factory(dbProvider);
  }

  public static ResultSummaryDbService newInstance(AppDatabase db) {
    return new ResultSummaryDbService(db);
  }
}
