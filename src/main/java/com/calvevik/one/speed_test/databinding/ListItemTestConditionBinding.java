/*
 * Binding for one test-condition row. inflate builds the card layout, and bind checks
 * imgTestCondition then rbTestCondition. If either is missing, bind throws with the resource name
 * of the first one not found; the card itself needs no lookup.
 */
package com.calvevik.one.speed_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.speed_test.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of list_item_test_condition; the card is the root view itself.
 */
public final class ListItemTestConditionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, because bind sets both from the one root.
   */
  @NonNull
  public final MaterialCardView cardTestCondition;

  @NonNull
  public final ImageView imgTestCondition;

  @NonNull
  public final RadioButton rbTestCondition;

  private ListItemTestConditionBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardTestCondition, @NonNull ImageView imgTestCondition, @NonNull RadioButton rbTestCondition) {
    this.rootView = rootView;
    this.cardTestCondition = cardTestCondition;
    this.imgTestCondition = imgTestCondition;
    this.rbTestCondition = rbTestCondition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTestConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the card rather than the parent.
    View root = inflater.inflate(R.layout.list_item_test_condition, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestConditionBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only imgTestCondition is reported, because it is checked first.
    missingId: {
      id = R.id.imgTestCondition;
      ImageView imgTestCondition = ViewBindings.findChildViewById(rootView, id);
      if (imgTestCondition == null) {
        break missingId;
      }

      id = R.id.rbTestCondition;
      RadioButton rbTestCondition = ViewBindings.findChildViewById(rootView, id);
      if (rbTestCondition == null) {
        break missingId;
      }

      // The root is passed twice. A root that is not a MaterialCardView throws ClassCastException.
      return new ListItemTestConditionBinding((MaterialCardView) rootView, (MaterialCardView) rootView, imgTestCondition, rbTestCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
