/*
 * Gives typed access to layout_test_definitions: a FrameLayout root holding the
 * LifecycleAwareRecyclerView recyclerTestDefinitions. inflate builds the tree and passes its root
 * to bind, which may also wrap a root inflated elsewhere. bind throws naming
 * recyclerTestDefinitions when that child is absent.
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
 * Binds layout_test_definitions. 
 */
public final class LayoutTestDefinitionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerTestDefinitions;

  private LayoutTestDefinitionsBinding(@NonNull FrameLayout rootView, @NonNull LifecycleAwareRecyclerView recyclerTestDefinitions) {
    this.rootView = rootView;
    this.recyclerTestDefinitions = recyclerTestDefinitions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestDefinitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestDefinitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params and attaching is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_test_definitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestDefinitionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerTestDefinitions;
      LifecycleAwareRecyclerView recyclerTestDefinitions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTestDefinitions == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutTestDefinitionsBinding((FrameLayout) rootView, recyclerTestDefinitions);
    }
    // Resolves the id stored above into its resource name, so the message names the missing view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
