/*
 * Wraps one data-limit selection row from R.layout.list_item_data_limit_selection and keeps its
 * divider, title text and value text as fields. inflate turns the layout into views and passes the
 * root to bind. bind finds the three children in a fixed order, casts them and builds the object
 * through the private constructor. A missing child ends in a NullPointerException, and a child of
 * the wrong type ends in a ClassCastException from the cast.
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

import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemDataLimitSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ListItemDataLimitSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDataLimitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDataLimitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_data_limit_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDataLimitSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the ID of the latest lookup, so a break out of this block leaves it on the view
    // that was missing. If both txtTitle and txtValue are absent, the message names txtTitle
    // because it is checked first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ListItemDataLimitSelectionBinding((ConstraintLayout) rootView, divider, txtTitle,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
