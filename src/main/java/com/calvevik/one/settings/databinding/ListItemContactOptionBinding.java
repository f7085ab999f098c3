/*
 * Keeps direct references to the views of one contact-option list row, so callers can read the
 * divider, arrow icon and title without repeated lookups. Both inflate overloads build the row
 * from R.layout.list_item_contact_option and pass the root to bind. bind finds each child and
 * casts it to its view type, and stops with a NullPointerException if a child is absent. An
 * instance is built only through bind, so every field is non-null once it exists.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemContactOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final TextView txtTitle;

  private ListItemContactOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imgRightArrow, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgRightArrow = imgRightArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_contact_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemContactOptionBinding((ConstraintLayout) rootView, divider, imgRightArrow,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
