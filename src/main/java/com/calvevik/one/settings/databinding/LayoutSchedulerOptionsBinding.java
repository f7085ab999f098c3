/*
 * Gives typed access to layout_scheduler_options: a NestedScrollView root holding the btnAccept
 * and btnEdit buttons. inflate passes the new root to bind. bind finds both buttons by id and
 * throws naming the first one missing, checking btnAccept first.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;

import com.calvevik.one.settings.R;

/**
 * Binds layout_scheduler_options. 
 */
public final class LayoutSchedulerOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnEdit;

  private LayoutSchedulerOptionsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnEdit) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedulerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedulerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. attachToParent true also requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.layout_scheduler_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedulerOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If neither button exists, only btnAccept is reported. The block is left at its first failed
    // lookup, and id still holds btnAccept's id.
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      MaterialButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException on this cast.
      return new LayoutSchedulerOptionsBinding((NestedScrollView) rootView, btnAccept, btnEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
