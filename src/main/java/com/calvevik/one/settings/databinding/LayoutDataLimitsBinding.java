/*
 * Gives typed access to the views of layout_data_limits: a LinearLayout root with a continue
 * button, a LifecycleAwareRecyclerView and a SwitchMaterial. Both inflate overloads end in bind,
 * and bind also accepts a root inflated elsewhere. bind builds the binding only once every
 * required child is found; otherwise it throws and names the first missing id.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.calvevik.one.settings.R;

/**
 * Binds layout_data_limits. 
 */
public final class LayoutDataLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerDataLimitsConfig;

  @NonNull
  public final SwitchMaterial switchCapMonthlyData;

  private LayoutDataLimitsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull LifecycleAwareRecyclerView recyclerDataLimitsConfig, @NonNull SwitchMaterial switchCapMonthlyData) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerDataLimitsConfig = recyclerDataLimitsConfig;
    this.switchCapMonthlyData = switchCapMonthlyData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done below by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_data_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataLimitsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the first missing
    // view. For example, if btnContinue is found and recyclerDataLimitsConfig is absent, the
    // message names recyclerDataLimitsConfig.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerDataLimitsConfig;
      LifecycleAwareRecyclerView recyclerDataLimitsConfig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDataLimitsConfig == null) {
        break missingId;
      }

      id = R.id.switchCapMonthlyData;
      SwitchMaterial switchCapMonthlyData = ViewBindings.findChildViewById(rootView, id);
      if (switchCapMonthlyData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutDataLimitsBinding((LinearLayout) rootView, btnContinue, recyclerDataLimitsConfig, switchCapMonthlyData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
