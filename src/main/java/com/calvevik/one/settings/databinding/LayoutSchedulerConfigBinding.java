/*
 * Gives typed access to layout_scheduler_config: a LinearLayout root with a continue button, a
 * LifecycleAwareRecyclerView and the switchEnableBackgroundTest SwitchMaterial. inflate creates
 * the view tree and passes its root to bind, which may also be called on a root from elsewhere.
 * bind returns a binding only when all three children are found; otherwise it throws with the name
 * of the first missing one.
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
 * Binds layout_scheduler_config. 
 */
public final class LayoutSchedulerConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerSchedulerConfig;

  @NonNull
  public final SwitchMaterial switchEnableBackgroundTest;

  private LayoutSchedulerConfigBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull LifecycleAwareRecyclerView recyclerSchedulerConfig, @NonNull SwitchMaterial switchEnableBackgroundTest) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerSchedulerConfig = recyclerSchedulerConfig;
    this.switchEnableBackgroundTest = switchEnableBackgroundTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchedulerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchedulerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params and attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_scheduler_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchedulerConfigBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it holds the first missing child. If only
    // switchEnableBackgroundTest is absent, the message names that id after two successful
    // lookups.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerSchedulerConfig;
      LifecycleAwareRecyclerView recyclerSchedulerConfig = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedulerConfig == null) {
        break missingId;
      }

      id = R.id.switchEnableBackgroundTest;
      SwitchMaterial switchEnableBackgroundTest = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableBackgroundTest == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new LayoutSchedulerConfigBinding((LinearLayout) rootView, btnContinue, recyclerSchedulerConfig, switchEnableBackgroundTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
