/*
 * Binds a navigation list row from R.layout.list_item_navigation and keeps its title text and
 * next-arrow image as fields. inflate builds the row and hands the root to bind. bind finds
 * imgNext and then txtTitle, casts them and passes them with the root to the private constructor.
 * If either lookup returns null, bind throws a NullPointerException instead of returning.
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

public final class ListItemNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final TextView txtTitle;

  private ListItemNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNext, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent, and the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ListItemNavigationBinding((ConstraintLayout) rootView, imgNext, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
