/*
 * Hilt entry point whose injectContactFragment member-injects a ContactFragment. It is installed
 * in FragmentComponent, so it is reachable from a fragment's component.
 */
package com.calvevik.one.settings.ui.contact;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactFragment_GeneratedInjector {
  void injectContactFragment(ContactFragment contactFragment);
}
