/*
 * Binds the certification layout. inflate creates the views, and bind finds the continue button
 * and both checkboxes under the root by ID. bind checks them in a fixed order and stops at the
 * first missing one, throwing with its resource name. Otherwise the binding keeps the
 * NestedScrollView root and the three views as fields.
 */
package com.calvevik.one.speed_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.speed_test.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Binding of layout_test_conditions_certification: the two confirmations and the continue button.
 */
public final class LayoutTestConditionsCertificationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbAuthedUser;

  @NonNull
  public final MaterialCheckBox cbConfirmCellularData;

  private LayoutTestConditionsCertificationBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox cbAuthedUser, @NonNull MaterialCheckBox cbConfirmCellularData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cbAuthedUser = cbAuthedUser;
    this.cbConfirmCellularData = cbConfirmCellularData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestConditionsCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent and leaves them unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestConditionsCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only lends layout params and
    // the return value is the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_test_conditions_certification, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestConditionsCertificationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break reports that view. For example, with only
    // cbAuthedUser absent, the error names it, not cbConfirmCellularData.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cbAuthedUser;
      MaterialCheckBox cbAuthedUser = ViewBindings.findChildViewById(rootView, id);
      if (cbAuthedUser == null) {
        break missingId;
      }

      id = R.id.cbConfirmCellularData;
      MaterialCheckBox cbConfirmCellularData = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmCellularData == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a NestedScrollView.
      return new LayoutTestConditionsCertificationBinding((NestedScrollView) rootView, btnContinue, cbAuthedUser, cbConfirmCellularData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
