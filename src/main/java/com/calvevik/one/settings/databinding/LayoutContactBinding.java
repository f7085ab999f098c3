/*
 * View binding for the contact layout, whose root is a single WebView. inflate builds the view
 * tree unattached, adds it to the parent only when asked, and passes the root to bind.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvevik.one.settings.R;

public final class LayoutContactBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvContact;

  private LayoutContactBinding(@NonNull WebView rootView, @NonNull WebView wvContact) {
    this.rootView = rootView;
    this.wvContact = wvContact;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent gives the root its layout params without the view being
    // added; that happens only in the addView step below.
    View root = inflater.inflate(R.layout.layout_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up. The same WebView object serves as both the root and
    // wvContact, so the cast fails if the layout's root is any other view type.
    WebView wvContact = (WebView) rootView;

    return new LayoutContactBinding((WebView) rootView, wvContact);
  }
}
