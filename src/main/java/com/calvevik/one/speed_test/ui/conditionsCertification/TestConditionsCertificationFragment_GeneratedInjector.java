/*
 * Declares the entry point that the fragment component provides, installed in FragmentComponent.
 * The fragment base casts its component to this type to inject a
 * TestConditionsCertificationFragment.
 */
package com.calvevik.one.speed_test.ui.conditionsCertification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestConditionsCertificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TestConditionsCertificationFragment_GeneratedInjector {
  void injectTestConditionsCertificationFragment(TestConditionsCertificationFragment testConditionsCertificationFragment);
}
