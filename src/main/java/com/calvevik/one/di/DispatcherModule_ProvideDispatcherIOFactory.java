/*
 * Supplies the CoroutineDispatcher from DispatcherModule.provideDispatcherIO() through one shared
 * factory instance that takes no inputs and holds no state.
 */
package com.calvevik.one.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvideDispatcherIOFactory implements Factory<CoroutineDispatcher> {
  public static DispatcherModule_ProvideDispatcherIOFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcherIO() {
    // checkNotNull makes a null dispatcher fail at lookup instead of when a coroutine is launched
    // on it.
    return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideDispatcherIO());
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDispatcherIO();
  }

  /**
   * The JVM creates this single instance once, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final DispatcherModule_ProvideDispatcherIOFactory INSTANCE = new DispatcherModule_ProvideDispatcherIOFactory();
  }
}
