/*
 * Binds a switch list row from R.layout.list_item_switch, exposing its divider and a
 * SwitchMaterial control. inflate builds the row and passes it to bind. bind looks up the divider
 * and then the switch, casts the switch, and builds the binding with the root cast to
 * ConstraintLayout. A missing child makes bind throw a NullPointerException in place of a binding.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class ListItemSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial switchItem;

  private ListItemSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SwitchMaterial switchItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.switchItem = switchItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is kept as a plain View, so any view type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.switchItem;
      // This child must be a SwitchMaterial, or the cast throws ClassCastException.
      SwitchMaterial switchItem = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      return new ListItemSwitchBinding((ConstraintLayout) rootView, divider, switchItem);
    }
    // id still holds the ID of the lookup that returned null, for example R.id.switchItem when
    // only the switch is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
