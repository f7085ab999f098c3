/*
 * Gives typed access to layout_settings, a FrameLayout root with one LifecycleAwareRecyclerView,
 * recyclerSettings. Both inflate overloads end in bind, which fails with the recycler's resource
 * name if the layout lacks it.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.FrameLayout;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;

import com.calvevik.one.settings.R;

/**
 * Binds layout_settings. 
 */
public final class LayoutSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerSettings;

  private LayoutSettingsBinding(@NonNull FrameLayout rootView, @NonNull LifecycleAwareRecyclerView recyclerSettings) {
    this.rootView = rootView;
    this.recyclerSettings = recyclerSettings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends the root its layout params, while attaching is done by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the block is left at most once, and id then always names
    // recyclerSettings.
    missingId: {
      id = R.id.recyclerSettings;
      LifecycleAwareRecyclerView recyclerSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSettings == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSettingsBinding((FrameLayout) rootView, recyclerSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
