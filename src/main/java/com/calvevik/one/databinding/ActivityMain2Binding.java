/*
 * View binding for one layout: inflate creates the layout and hands the root to bind, which looks
 * up each required child by id and builds the binding only if all of them are found. The nested
 * mobile-data view gets its own binding through ViewSwitchMobileDataBinding.bind. The fields are
 * final and set once, so a binding reflects the views found at bind time.
 */
package com.calvevik.one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of activity_main_2: toolbar, mobile-data banner, fragment container, progress bar and
 * bottom navigation.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final ViewSwitchMobileDataBinding viewSwitchMobileData;

  private ActivityMain2Binding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout fragmentContainer,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar topAppBar,
      @NonNull ViewSwitchMobileDataBinding viewSwitchMobileData) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.topAppBar = topAppBar;
    this.viewSwitchMobileData = viewSwitchMobileData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards. When attachToParent
    // is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails, the break leaves it naming
    // the missing view for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.viewSwitchMobileData;
      View viewSwitchMobileData = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchMobileData == null) {
        break missingId;
      }
      // The included view that was found is passed on to build the nested binding held in the
      // viewSwitchMobileData field.
      ViewSwitchMobileDataBinding binding_viewSwitchMobileData = ViewSwitchMobileDataBinding.bind(viewSwitchMobileData);

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityMain2Binding((LinearLayout) rootView, bottomNavigation, fragmentContainer,
          progressBar, topAppBar, binding_viewSwitchMobileData);
    }
    // Reached only through a break, and turns the missing id into its resource name for the
    // exception. Example: without progressBar, id is R.id.progressBar when the block exits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
