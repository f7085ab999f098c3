/*
 * Dagger factory that builds a ResultRepository from a ResultDatabase. get() fetches the database
 * from its provider at call time and passes it to newInstance, which builds a new repository on
 * each call. create wraps a provider into a factory.
 */
package com.calvevik.one.core.model.repository;

import com.calvevik.one.core.model.persistence.ResultDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResultRepository_Factory implements Factory<ResultRepository> {
  private final Provider<ResultDatabase> databaseProvider;

  public ResultRepository_Factory(Provider<ResultDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ResultRepository get() {
    // The database is resolved on each get, not when the factory is built.
    return newInstance(databaseProvider.get());
  }

  public static ResultRepository_Factory create(Provider<ResultDatabase> databaseProvider) {
    return new ResultRepository_Factory(databaseProvider);
  }

  public static ResultRepository newInstance(ResultDatabase database) {
    return new ResultRepository(database);
  }
}
