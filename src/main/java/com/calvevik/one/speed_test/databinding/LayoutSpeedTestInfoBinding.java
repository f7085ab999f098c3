/*
 * Binds the views of the layout_speed_test_info layout to typed fields: a start button, an image,
 * three LinearLayouts and two text views. inflate() inflates the layout and calls bind(). bind()
 * resolves the seven children one at a time and aborts at the first absent ID with an exception
 * naming it, so no partly filled binding is returned.
 */
package com.calvevik.one.speed_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.calvevik.one.speed_test.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSpeedTestInfoBinding implements ViewBinding {
  /**
   * Exposed only via getRoot(), whose NestedScrollView return type narrows the plain View of
   * ViewBinding.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ImageView imgSchedulerOptions;

  @NonNull
  public final LinearLayout llInfo1;

  @NonNull
  public final LinearLayout llInfo2;

  @NonNull
  public final LinearLayout llInfo3;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSchedulerOptionsTitle;

  private LayoutSpeedTestInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnStart, @NonNull ImageView imgSchedulerOptions,
      @NonNull LinearLayout llInfo1, @NonNull LinearLayout llInfo2, @NonNull LinearLayout llInfo3,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtSchedulerOptionsTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgSchedulerOptions = imgSchedulerOptions;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llInfo3 = llInfo3;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSchedulerOptionsTitle = txtSchedulerOptionsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is returned detached, and its root layout attributes have no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to addView below so
    // bind() receives the inflated layout root, never the parent.
    View root = inflater.inflate(R.layout.layout_speed_test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btnStart;
      // Yields null if no view below rootView carries this ID; a view with the ID but a different
      // class fails the assignment with ClassCastException.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgSchedulerOptions;
      ImageView imgSchedulerOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgSchedulerOptions == null) {
        break missingId;
      }

      id = R.id.llInfo1;
      LinearLayout llInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo1 == null) {
        break missingId;
      }

      id = R.id.llInfo2;
      LinearLayout llInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo2 == null) {
        break missingId;
      }

      id = R.id.llInfo3;
      LinearLayout llInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo3 == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txtSchedulerOptionsTitle;
      TextView txtSchedulerOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSchedulerOptionsTitle == null) {
        break missingId;
      }

      // Seven successful lookups lead here; the root cast assumes the layout's top element is a
      // NestedScrollView.
      return new LayoutSpeedTestInfoBinding((NestedScrollView) rootView, btnStart,
          imgSchedulerOptions, llInfo1, llInfo2, llInfo3, txtPrivacyPolicy, txtSchedulerOptionsTitle);
    }
    // Example: without txtPrivacyPolicy in the layout, id is R.id.txtPrivacyPolicy and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
