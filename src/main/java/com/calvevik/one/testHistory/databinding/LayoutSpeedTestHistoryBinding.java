/*
 * Binds the speed-test history screen: the FrameLayout root and five views found under it, namely
 * the run-test button, the no-tests container, its title and copy text, and the lifecycle-aware
 * history list. bind resolves them by id in a fixed order and stops at the first one absent. The
 * error therefore names only that view, even when later ones are missing too.
 */
package com.calvevik.one.testHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.testHistory.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_speed_test_history: the list and its empty state.
 */
public final class LayoutSpeedTestHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRunTest;

  @NonNull
  public final LinearLayout layoutNoTests;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerSpeedTestHistory;

  @NonNull
  public final TextView txtNoTestsCopy;

  @NonNull
  public final TextView txtNoTestsTitle;

  private LayoutSpeedTestHistoryBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnRunTest, @NonNull LinearLayout layoutNoTests, @NonNull LifecycleAwareRecyclerView recyclerSpeedTestHistory, @NonNull TextView txtNoTestsCopy, @NonNull TextView txtNoTestsTitle) {
    this.rootView = rootView;
    this.btnRunTest = btnRunTest;
    this.layoutNoTests = layoutNoTests;
    this.recyclerSpeedTestHistory = recyclerSpeedTestHistory;
    this.txtNoTestsCopy = txtNoTestsCopy;
    this.txtNoTestsTitle = txtNoTestsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_speed_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view. For
    // example, a layout lacking txtNoTestsCopy fails at the fourth step, and the message carries
    // that view's resource name.
    missingId: {
      id = R.id.btnRunTest;
      MaterialButton btnRunTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRunTest == null) {
        break missingId;
      }

      id = R.id.layoutNoTests;
      LinearLayout layoutNoTests = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTests == null) {
        break missingId;
      }

      id = R.id.recyclerSpeedTestHistory;
      LifecycleAwareRecyclerView recyclerSpeedTestHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpeedTestHistory == null) {
        break missingId;
      }

      id = R.id.txtNoTestsCopy;
      TextView txtNoTestsCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTestsCopy == null) {
        break missingId;
      }

      id = R.id.txtNoTestsTitle;
      TextView txtNoTestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNoTestsTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // when every child is present.
      return new LayoutSpeedTestHistoryBinding((FrameLayout) rootView, btnRunTest, layoutNoTests, recyclerSpeedTestHistory, txtNoTestsCopy, txtNoTestsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
