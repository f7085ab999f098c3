/*
 * Maps the layout_submission_confirmation layout onto typed fields: a button, an image view and
 * four text views. Callers either inflate() the layout, which then calls bind(), or bind() an
 * existing root. bind() resolves the six children in declaration order and throws with the
 * resource name of the first one missing, so every returned binding has all fields non-null.
 */
package com.calvevik.one.speed_test.databinding;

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
import com.calvevik.one.speed_test.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSubmissionConfirmationBinding implements ViewBinding {
  /**
   * Private; reached through getRoot(), which returns it as a NestedScrollView rather than a plain
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnTestAgain;

  @NonNull
  public final ImageView imgSchedulerOptions;

  @NonNull
  public final TextView txtConnectionType;

  @NonNull
  public final TextView txtSubmissionCompleteCopy;

  @NonNull
  public final TextView txtSubmissionCompleteTitle;

  @NonNull
  public final TextView txtTestId;

  private LayoutSubmissionConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnTestAgain, @NonNull ImageView imgSchedulerOptions,
      @NonNull TextView txtConnectionType, @NonNull TextView txtSubmissionCompleteCopy,
      @NonNull TextView txtSubmissionCompleteTitle, @NonNull TextView txtTestId) {
    this.rootView = rootView;
    this.btnTestAgain = btnTestAgain;
    this.imgSchedulerOptions = imgSchedulerOptions;
    this.txtConnectionType = txtConnectionType;
    this.txtSubmissionCompleteCopy = txtSubmissionCompleteCopy;
    this.txtSubmissionCompleteTitle = txtSubmissionCompleteTitle;
    this.txtTestId = txtTestId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubmissionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubmissionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it, which needs
    // a non-null parent, and bind() still gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_submission_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubmissionConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the constructor to the exception below, so the constructor runs
    // only with all six views found.
    missingId: {
      id = R.id.btnTestAgain;
      // Null means no view under rootView has this ID; a matching view of another class fails this
      // assignment with ClassCastException.
      MaterialButton btnTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTestAgain == null) {
        break missingId;
      }

      id = R.id.imgSchedulerOptions;
      ImageView imgSchedulerOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgSchedulerOptions == null) {
        break missingId;
      }

      id = R.id.txtConnectionType;
      TextView txtConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionType == null) {
        break missingId;
      }

      id = R.id.txtSubmissionCompleteCopy;
      TextView txtSubmissionCompleteCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmissionCompleteCopy == null) {
        break missingId;
      }

      id = R.id.txtSubmissionCompleteTitle;
      TextView txtSubmissionCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmissionCompleteTitle == null) {
        break missingId;
      }

      id = R.id.txtTestId;
      TextView txtTestId = ViewBindings.findChildViewById(rootView, id);
      if (txtTestId == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a NestedScrollView.
      return new LayoutSubmissionConfirmationBinding((NestedScrollView) rootView, btnTestAgain,
          imgSchedulerOptions, txtConnectionType, txtSubmissionCompleteCopy,
          txtSubmissionCompleteTitle, txtTestId);
    }
    // E.g. a layout lacking txtTestId leaves id at R.id.txtTestId, and the message ends with that
    // ID's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
