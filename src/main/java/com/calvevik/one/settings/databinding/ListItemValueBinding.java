/*
 * Wraps a value list row from R.layout.list_item_value, keeping its divider, title text and value
 * text. Both inflate overloads create the row and pass its root to bind. bind finds the three
 * children in that order, casts the text views, and builds the binding through the private
 * constructor. If a child is absent, bind throws a NullPointerException whose message carries a
 * resource name.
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

public final class ListItemValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtValue;

  private ListItemValueBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView txtTitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtTitle = txtTitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, cast there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ListItemValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemValueBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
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

      // This is reached only when all three lookups succeed. The root itself must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new ListItemValueBinding((ConstraintLayout) rootView, divider, txtTitle, txtValue);
    }
    // Converts the ID left from the failed lookup into a name of the form package:id/entry; for
    // example, it ends in id/txtValue when only the value text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
