/*
 * Supplies ResultDbService instances for Dagger. Each get call resolves the AppDatabase provider
 * and passes that database to the service constructor; create only stores the provider.
 */
package com.calvevik.one.core.data.result.cache.result;

import com.calvevik.one.core.data.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultDbService_Factory implements Factory<ResultDbService> {
  private final Provider<AppDatabase> dbProvider;

  public ResultDbService_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ResultDbService get() {
    return newInstance(dbProvider.get());
  }

  public static ResultDbService_Factory create(Provider<AppDatabase> dbProvider) {
    return new ResultDbService_Factory(dbProvider);
  }

  public static ResultDbService newInstance(AppDatabase db) {
    return new ResultDbService(db);
  }
}
