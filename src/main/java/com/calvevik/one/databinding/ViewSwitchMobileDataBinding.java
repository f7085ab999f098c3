/*
 * Wraps the inflated switch-to-mobile-data layout so callers get its root as a typed LinearLayout.
 * Both inflate overloads end in bind, which only casts the given view and stores it, with no
 * lookup of child views.
 */
package com.calvevik.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.R;

/**
 * Binding of view_switch_mobile_data, the switch-to-mobile-data banner; it has no child ids.
 */
public final class ViewSwitchMobileDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSwitchMobileDataBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchMobileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchMobileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent;
    // attaching happens separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_switch_mobile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchMobileDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root must be a LinearLayout; any other view type fails this cast.
    return new ViewSwitchMobileDataBinding((LinearLayout) rootView);
  }
}
