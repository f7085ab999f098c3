/*
 * View binding for the contact-options layout: a ConstraintLayout root holding a
 * LifecycleAwareRecyclerView and a TextView. inflate creates the tree unattached, optionally adds
 * it to a parent, and delegates to bind. bind looks up each child by id and builds the binding
 * only when every child is found.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutContactOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerContactOptions;

  @NonNull
  public final TextView txtContactOptions;

  private LayoutContactOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LifecycleAwareRecyclerView recyclerContactOptions,
      @NonNull TextView txtContactOptions) {
    this.rootView = rootView;
    this.recyclerContactOptions = recyclerContactOptions;
    this.txtContactOptions = txtContactOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_contact_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id
    // holding the first child that was not found. For example, if the recycler exists but
    // txtContactOptions is absent, id is R.id.txtContactOptions at the break.
    missingId: {
      id = R.id.recyclerContactOptions;
      LifecycleAwareRecyclerView recyclerContactOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContactOptions == null) {
        break missingId;
      }

      id = R.id.txtContactOptions;
      TextView txtContactOptions = ViewBindings.findChildViewById(rootView, id);
      if (txtContactOptions == null) {
        break missingId;
      }

      return new LayoutContactOptionsBinding((ConstraintLayout) rootView, recyclerContactOptions,
          txtContactOptions);
    }
    // The missing id is turned into its resource name, so the failure message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
