/*
 * Declares the one call through which a fragment-scoped Hilt component fills a
 * TestConditionsFragment's injected fields. The @InstallIn annotation makes that component
 * implement it.
 */
package com.calvevik.one.speed_test.ui.testCondtions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestConditionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestConditionsFragment_GeneratedInjector {
  void injectTestConditionsFragment(TestConditionsFragment testConditionsFragment);
}
