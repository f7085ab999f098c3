/*
 * Fragment-component entry point; Hilt_ContactOptionsFragment casts its component to this type to
 * fill its own fields.
 */
package com.calvevik.one.settings.ui.contactOptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContactOptionsFragment_GeneratedInjector {
  /**
   * Called once per fragment, from inject().
   */
  void injectContactOptionsFragment(ContactOptionsFragment contactOptionsFragment);
}
