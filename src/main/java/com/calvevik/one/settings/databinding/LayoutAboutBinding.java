/*
 * View binding for the about layout, whose root view is itself a WebView. inflate inflates the
 * layout unattached, adds it to the parent only if asked, then hands the root to bind. bind casts
 * the root to WebView and stores that one object both as the root and as wvAbout.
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

public final class LayoutAboutBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wvAbout;

  private LayoutAboutBinding(@NonNull WebView rootView, @NonNull WebView wvAbout) {
    this.rootView = rootView;
    this.wvAbout = wvAbout;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAboutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WebView wvAbout = (WebView) rootView;

    return new LayoutAboutBinding((WebView) rootView, wvAbout);
  }
}
