/*
 * Wraps a selection row from R.layout.list_item_selection, holding its divider, title text and
 * value text. Callers either inflate a new row or bind an existing root view. inflate ends by
 * calling bind, so both paths share the same lookups and checks. bind searches the three children
 * in order and returns a binding whose fields are all non-null, or throws a NullPointerException.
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

public final class ListItemSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ListItemSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView txtTitle, @NonNull TextView txtValue) {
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
  public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only supplies layout params
    // here. The row is added afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // The cast throws ClassCastException if the view with this ID is not a TextView.
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ListItemSelectionBinding((ConstraintLayout) rootView, divider, txtTitle, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
