/*
 * Builds ResultsManagerImpl objects for Dagger from a TestResultRepository and a MetaDataMapper,
 * each resolved from its own Provider when get is called. The mapper arrives as the MetaDataMapper
 * interface, so the graph's binding chooses its implementation. The fields
 * resultRepositoryProvider and mapperProvider feed the constructor's testResultRepository and
 * metaDataMapper parameters, in that order.
 */
package com.calvevik.one.speed_test_runner.resultsManager;

import com.calvevik.one.core.data.result.TestResultRepository;
import com.calvevik.one.speed_test_runner.domain.mapper.metaData.MetaDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsManagerImpl_Factory implements Factory<ResultsManagerImpl> {
  private final Provider<TestResultRepository> resultRepositoryProvider;

  private final Provider<MetaDataMapper> mapperProvider;

  public ResultsManagerImpl_Factory(Provider<TestResultRepository> resultRepositoryProvider,
      Provider<MetaDataMapper> mapperProvider) {
    this.resultRepositoryProvider = resultRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ResultsManagerImpl get() {
    return newInstance(resultRepositoryProvider.get(), mapperProvider.get());
  }

  public static ResultsManagerImpl_Factory create(
      Provider<TestResultRepository> resultRepositoryProvider,
      Provider<MetaDataMapper> mapperProvider) {
    return new ResultsManagerImpl_Factory(resultRepositoryProvider, mapperProvider);
  }

  /**
   * The constructor fixes the argument order: repository first, mapper second.
   */
  public static ResultsManagerImpl newInstance(TestResultRepository testResultRepository,
      MetaDataMapper metaDataMapper) {
    return new ResultsManagerImpl(testResultRepository, metaDataMapper);
  }
}
