/*
 * View binding for the data-limit options layout: a NestedScrollView root with two buttons, an
 * image and two text views. inflate inflates the layout detached, attaches it on request, then
 * calls bind. bind resolves the five children by id and throws an exception naming the first one
 * that is missing.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDataLimitOptionsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnChangeDataLimits;

  @NonNull
  public final MaterialButton btnKeepLimit;

  @NonNull
  public final ImageView imgDataLimit;

  @NonNull
  public final TextView txtDataLimitsTitle;

  @NonNull
  public final TextView txtMobileDataLimitsCopy;

  private LayoutDataLimitOptionsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnChangeDataLimits, @NonNull MaterialButton btnKeepLimit,
      @NonNull ImageView imgDataLimit, @NonNull TextView txtDataLimitsTitle,
      @NonNull TextView txtMobileDataLimitsCopy) {
    this.rootView = rootView;
    this.btnChangeDataLimits = btnChangeDataLimits;
    this.btnKeepLimit = btnKeepLimit;
    this.imgDataLimit = imgDataLimit;
    this.txtDataLimitsTitle = txtDataLimitsTitle;
    this.txtMobileDataLimitsCopy = txtMobileDataLimitsCopy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataLimitOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataLimitOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params from the
    // parent, while leaving the attach decision to the addView step below.
    View root = inflater.inflate(R.layout.layout_data_limit_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataLimitOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the labeled break carries the failing id out of the
    // block. When all five views are present, the constructor call returns and the code after the
    // block never runs.
    missingId: {
      id = R.id.btnChangeDataLimits;
      MaterialButton btnChangeDataLimits = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDataLimits == null) {
        break missingId;
      }

      id = R.id.btnKeepLimit;
      MaterialButton btnKeepLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepLimit == null) {
        break missingId;
      }

      id = R.id.imgDataLimit;
      // Each lookup's result type comes from the variable it is assigned to, so a view with this
      // id that is not an ImageView causes a ClassCastException rather than a null.
      ImageView imgDataLimit = ViewBindings.findChildViewById(rootView, id);
      if (imgDataLimit == null) {
        break missingId;
      }

      id = R.id.txtDataLimitsTitle;
      TextView txtDataLimitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDataLimitsTitle == null) {
        break missingId;
      }

      id = R.id.txtMobileDataLimitsCopy;
      TextView txtMobileDataLimitsCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileDataLimitsCopy == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here, and the five children are passed in the same
      // order as the constructor's parameters.
      return new LayoutDataLimitOptionsBinding((NestedScrollView) rootView, btnChangeDataLimits,
          btnKeepLimit, imgDataLimit, txtDataLimitsTitle, txtMobileDataLimitsCopy);
    }
    // Builds the message from the resource name of the missing id, so the exception text tells
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
