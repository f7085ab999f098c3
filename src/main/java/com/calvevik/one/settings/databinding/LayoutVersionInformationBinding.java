/*
 * Gives typed access to layout_version_information, whose FrameLayout root holds the
 * LifecycleAwareRecyclerView recyclerVersionInformation. Both inflate overloads finish in bind,
 * which can also take a root from elsewhere. bind throws with that recycler's resource name if it
 * is missing.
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
 * Binds layout_version_information. 
 */
public final class LayoutVersionInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerVersionInformation;

  private LayoutVersionInformationBinding(@NonNull FrameLayout rootView, @NonNull LifecycleAwareRecyclerView recyclerVersionInformation) {
    this.rootView = rootView;
    this.recyclerVersionInformation = recyclerVersionInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVersionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVersionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only gives the root its layout params. addView below
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_version_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVersionInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so id always names recyclerVersionInformation when the block is
      // left early.
      id = R.id.recyclerVersionInformation;
      LifecycleAwareRecyclerView recyclerVersionInformation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVersionInformation == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new LayoutVersionInformationBinding((FrameLayout) rootView, recyclerVersionInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
