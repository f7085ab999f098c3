/*
 * View binding for the data-export layout, rooted at a NestedScrollView, exposing eight child
 * views: a save button, a checkbox, the radio choices, a date-range list and text. inflate builds
 * the tree detached and attaches it only if attachToParent is set. bind then finds each child by
 * id in a fixed order and throws at the first one that is missing.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.settings.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDataExportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCheckBox cbEmailCopy;

  @NonNull
  public final RadioButton rbExportAll;

  @NonNull
  public final RadioButton rbExportRange;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerDateRange;

  @NonNull
  public final RadioGroup rgDataExport;

  @NonNull
  public final TextView txtDataExportCopy;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private LayoutDataExportBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCheckBox cbEmailCopy,
      @NonNull RadioButton rbExportAll, @NonNull RadioButton rbExportRange,
      @NonNull LifecycleAwareRecyclerView recyclerDateRange, @NonNull RadioGroup rgDataExport,
      @NonNull TextView txtDataExportCopy, @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEmailCopy = cbEmailCopy;
    this.rbExportAll = rbExportAll;
    this.rbExportRange = rbExportRange;
    this.recyclerDateRange = recyclerDateRange;
    this.rgDataExport = rgDataExport;
    this.txtDataExportCopy = txtDataExportCopy;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. addView then attaches it, so a null parent with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_data_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataExportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each stores its id first, so a break exits with id set
    // to the first missing view. For example, if only rgDataExport is absent, the first five
    // lookups succeed and id ends as R.id.rgDataExport.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cbEmailCopy;
      MaterialCheckBox cbEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailCopy == null) {
        break missingId;
      }

      id = R.id.rbExportAll;
      RadioButton rbExportAll = ViewBindings.findChildViewById(rootView, id);
      if (rbExportAll == null) {
        break missingId;
      }

      id = R.id.rbExportRange;
      RadioButton rbExportRange = ViewBindings.findChildViewById(rootView, id);
      if (rbExportRange == null) {
        break missingId;
      }

      id = R.id.recyclerDateRange;
      // The lookup's type comes from the variable it is assigned to. A view under this id that is
      // not a LifecycleAwareRecyclerView therefore fails with a ClassCastException rather than
      // returning null.
      LifecycleAwareRecyclerView recyclerDateRange = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDateRange == null) {
        break missingId;
      }

      id = R.id.rgDataExport;
      RadioGroup rgDataExport = ViewBindings.findChildViewById(rootView, id);
      if (rgDataExport == null) {
        break missingId;
      }

      id = R.id.txtDataExportCopy;
      TextView txtDataExportCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtDataExportCopy == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root is cast to
      // NestedScrollView, so a layout with a different root type fails here with a
      // ClassCastException.
      return new LayoutDataExportBinding((NestedScrollView) rootView, btnSave, cbEmailCopy,
          rbExportAll, rbExportRange, recyclerDateRange, rgDataExport, txtDataExportCopy,
          txtPrivacyPolicy);
    }
    // getResourceName converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
