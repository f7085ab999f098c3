/*
 * Creates ErrorReporterImpl objects through their no-argument constructor; one lazily made factory
 * is shared, but each get() returns a new reporter.
 */
package com.calvevik.one.error_reporter;

import dagger.internal.Factory;

public final class ErrorReporterImpl_Factory implements Factory<ErrorReporterImpl> {
  @Override
  public ErrorReporterImpl get() {
    return newInstance();
  }

  public static ErrorReporterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorReporterImpl newInstance() {
    return new ErrorReporterImpl();
  }

  private static final class InstanceHolder {
    private static final ErrorReporterImpl_Factory INSTANCE = new ErrorReporterImpl_Factory();
  }
}
