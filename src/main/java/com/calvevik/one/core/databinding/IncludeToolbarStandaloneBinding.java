/*
 * Binds the include_toolbar_standalone layout, whose root view is itself the Toolbar, so rootView
 * and tbToolbar are the same object. Inflating goes through bind, which finds the progress bar and
 * title beneath that toolbar and throws a NullPointerException naming the first id it cannot find.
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

import com.calvevik.one.core.R;

public final class IncludeToolbarStandaloneBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final ProgressBar toolbarProgressBar;

  @NonNull
  public final TextView toolbarTitle;

  private IncludeToolbarStandaloneBinding(@NonNull Toolbar rootView, @NonNull Toolbar tbToolbar,
      @NonNull ProgressBar toolbarProgressBar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.tbToolbar = tbToolbar;
    this.toolbarProgressBar = toolbarProgressBar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarStandaloneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    Toolbar tbToolbar = (Toolbar) rootView;
    int id;
    // Only two children are looked up; the toolbar needs no lookup because the root is cast to
    // Toolbar directly, which throws ClassCastException for any other root type.
    missingId: {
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

      return new IncludeToolbarStandaloneBinding((Toolbar) rootView, tbToolbar, toolbarProgressBar,
          toolbarTitle);
    }
    // Reached only by a break; id then holds the id whose lookup returned null, e.g.
    // R.id.toolbar_title when the progress bar was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
