/*
 * Gives typed access to layout_privacy_policy, whose root is a WebView that is also exposed as
 * wvPrivacyPolicy. Both inflate overloads end in bind, which casts the root without any child
 * lookup.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.webkit.WebView;

import com.calvevik.one.settings.R;

/**
 * Binds layout_privacy_policy. The root is itself the WebView.
 */
public final class LayoutPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Same object as rootView, since bind passes the one WebView for both.
   */
  @NonNull
  public final WebView wvPrivacyPolicy;

  private LayoutPrivacyPolicyBinding(@NonNull WebView rootView, @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. When attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.layout_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root is the web view itself.
    WebView wvPrivacyPolicy = (WebView) rootView;
    // The cast above throws ClassCastException for a root that is not a WebView. With no child
    // lookups, this bind cannot fail with a missing-id error.
    return new LayoutPrivacyPolicyBinding(wvPrivacyPolicy, wvPrivacyPolicy);
  }
}
