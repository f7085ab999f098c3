/*
 * Binds one history row: a LinearLayout root with the date-time and test id text views. Inflating
 * runs through the three-argument inflate into bind. bind resolves the date-time view first and
 * the test id second, and throws NullPointerException naming the first id it cannot find.
 */
package com.calvevik.one.testHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.testHistory.R;

/**
 * Binding of list_item_history: date and test id of one stored run.
 */
public final class ListItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHistoryDateTime;

  @NonNull
  public final TextView txtTestId;

  private ListItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHistoryDateTime, @NonNull TextView txtTestId) {
    this.rootView = rootView;
    this.txtHistoryDateTime = txtHistoryDateTime;
    this.txtTestId = txtTestId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row take its layout params from that parent.
    // Adding the row is left to the caller or to the attachToParent branch.
    View root = inflater.inflate(R.layout.list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtHistoryDateTime;
      TextView txtHistoryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryDateTime == null) {
        break missingId;
      }

      // This point is reached only when the date-time view was found. A row missing both views
      // reports the date-time id.
      id = R.id.txtTestId;
      TextView txtTestId = ViewBindings.findChildViewById(rootView, id);
      if (txtTestId == null) {
        break missingId;
      }

      return new ListItemHistoryBinding((LinearLayout) rootView, txtHistoryDateTime, txtTestId);
    }
    // Reached only through break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
