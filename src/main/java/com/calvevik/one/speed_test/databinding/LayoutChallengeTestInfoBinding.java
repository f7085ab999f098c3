/*
 * Gives typed, non-null access to the views of the layout_challenge_test_info layout. The
 * inflate() overloads expand that layout and pass its root to bind(). bind() looks up seven
 * required children by ID in a fixed order and throws on the first one it cannot find, so a
 * returned binding has every field set.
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

public final class LayoutChallengeTestInfoBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot(), which narrows the ViewBinding return type
   * to NestedScrollView.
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
  public final LinearLayout llInfo4;

  @NonNull
  public final TextView txtChallengeInfoTitle;

  private LayoutChallengeTestInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnStart, @NonNull ImageView imgSchedulerOptions,
      @NonNull LinearLayout llInfo1, @NonNull LinearLayout llInfo2, @NonNull LinearLayout llInfo3,
      @NonNull LinearLayout llInfo4, @NonNull TextView txtChallengeInfoTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.imgSchedulerOptions = imgSchedulerOptions;
    this.llInfo1 = llInfo1;
    this.llInfo2 = llInfo2;
    this.llInfo3 = llInfo3;
    this.llInfo4 = llInfo4;
    this.txtChallengeInfoTitle = txtChallengeInfoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChallengeTestInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChallengeTestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true: the parent only supplies
    // layout parameters and the view is added by hand next, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_challenge_test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChallengeTestInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block past the constructor call, leaving id
    // set to the view that was missing.
    missingId: {
      id = R.id.btnStart;
      // Returns null when no view below rootView has this ID; the target type comes from the
      // assignment, so a view with the right ID but another class fails with ClassCastException.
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

      id = R.id.llInfo4;
      LinearLayout llInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (llInfo4 == null) {
        break missingId;
      }

      id = R.id.txtChallengeInfoTitle;
      TextView txtChallengeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtChallengeInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new LayoutChallengeTestInfoBinding((NestedScrollView) rootView, btnStart,
          imgSchedulerOptions, llInfo1, llInfo2, llInfo3, llInfo4, txtChallengeInfoTitle);
    }
    // For example, if llInfo3 is absent, id still holds R.id.llInfo3 and the message carries its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
