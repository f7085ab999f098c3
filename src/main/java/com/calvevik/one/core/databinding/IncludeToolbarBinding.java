/*
 * Binds the views of the include_toolbar layout, whose root is an AppBarLayout holding a Toolbar,
 * a ProgressBar and a title TextView. Both inflate overloads funnel into bind, which looks the
 * three children up by id and throws a NullPointerException if any is absent, so a binding that is
 * built holds non-null views in every field.
 */
package com.calvevik.one.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvevik.one.core.R;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar tbToolbar,
      @NonNull ProgressBar toolbarProgressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.toolbarProgressBar = toolbarProgressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there, so layout params come from parent;
    // attaching is done separately with addView, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.tb_toolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_progress_bar;
      ProgressBar toolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an AppBarLayout.
      return new IncludeToolbarBinding((AppBarLayout) rootView, tbToolbar, toolbarProgressBar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
