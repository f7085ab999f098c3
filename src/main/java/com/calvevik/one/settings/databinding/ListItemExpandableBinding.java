/*
 * Binds the views of an expandable list row from R.layout.list_item_expandable: a title, a
 * description, an arrow image and two dividers. inflate creates the row and passes its root to
 * bind, which looks up each child in a fixed order and casts it to its declared type. The root
 * also serves as baseLayout, so that field and getRoot return the same ConstraintLayout. An absent
 * child stops bind with a NullPointerException.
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

public final class ListItemExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private ListItemExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull ImageView ivArrow, @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.ivArrow = ivArrow;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the row is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandableBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is taken as baseLayout without a lookup, so it is never reported missing. A root
      // that is not a ConstraintLayout fails here with a ClassCastException before any child is
      // searched.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListItemExpandableBinding((ConstraintLayout) rootView, baseLayout, divider,
          divider2, ivArrow, txtDescription, txtTitle);
    }
    // Turns the numeric ID kept from the failed lookup into its resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
