/*
 * Binds list_item_result_info, a ConstraintLayout root holding a connection-type and a test-id
 * text view. The two inflate overloads create the tree and pass it to bind, which finds both
 * children and returns the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.calvevik.one.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvevik.one.core.R;

public final class ListItemResultInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtConnectionType;

  @NonNull
  public final TextView txtTestId;

  private ListItemResultInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtConnectionType, @NonNull TextView txtTestId) {
    this.rootView = rootView;
    this.txtConnectionType = txtConnectionType;
    this.txtTestId = txtTestId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResultInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it even though attaching waits for
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_result_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResultInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If txtConnectionType is missing the second lookup never runs, so the message names
    // R.id.txtConnectionType even when txtTestId is absent too.
    missingId: {
      id = R.id.txtConnectionType;
      TextView txtConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectionType == null) {
        break missingId;
      }

      id = R.id.txtTestId;
      TextView txtTestId = ViewBindings.findChildViewById(rootView, id);
      if (txtTestId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // both lookups succeeded.
      return new ListItemResultInfoBinding((ConstraintLayout) rootView, txtConnectionType,
          txtTestId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
