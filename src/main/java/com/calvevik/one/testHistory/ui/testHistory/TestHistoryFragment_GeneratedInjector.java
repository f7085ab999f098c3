/*
 * Declares the call that Hilt_TestHistoryFragment.inject reaches by casting its fragment component
 * to this type. That call fills TestHistoryFragment's injected fields.
 */
package com.calvevik.one.testHistory.ui.testHistory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestHistoryFragment_GeneratedInjector {
  void injectTestHistoryFragment(TestHistoryFragment testHistoryFragment);
}
