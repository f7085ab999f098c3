/*
 * Supplies the IAppCalendar from AppModule.provideAppCalendar() through one shared factory
 * instance; the factory keeps no state and each get() calls the module again.
 */
package com.calvevik.one.di;

import com.calvevik.one.datetimeutil.IAppCalendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppCalendarFactory implements Factory<IAppCalendar> {
  public static AppModule_ProvideAppCalendarFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IAppCalendar provideAppCalendar() {
    // checkNotNull throws if the module returns null, so callers never receive a null calendar.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideAppCalendar());
  }

  @Override
  public IAppCalendar get() {
    return provideAppCalendar();
  }

  /**
   * Built lazily by the JVM when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideAppCalendarFactory INSTANCE = new AppModule_ProvideAppCalendarFactory();
  }
}
