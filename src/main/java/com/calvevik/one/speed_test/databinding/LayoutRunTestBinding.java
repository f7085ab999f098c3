/*
 * Wraps the layout_run_test layout in typed fields for its button, its ConstraintLayout container,
 * a progress bar, a LifecycleAwareRecyclerView and a text view. inflate() expands the layout and
 * calls bind(), which checks the five children in declaration order and throws on the first
 * missing one. The root is exposed through getRoot() as a NestedScrollView.
 */
package com.calvevik.one.speed_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.speed_test.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRunTestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRunTest;

  @NonNull
  public final ConstraintLayout flButton;

  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerTests;

  @NonNull
  public final TextView txtRunningTests;

  private LayoutRunTestBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnRunTest, @NonNull ConstraintLayout flButton,
      @NonNull ProgressBar progressButton, @NonNull LifecycleAwareRecyclerView recyclerTests,
      @NonNull TextView txtRunningTests) {
    this.rootView = rootView;
    this.btnRunTest = btnRunTest;
    this.flButton = flButton;
    this.progressButton = progressButton;
    this.recyclerTests = recyclerTests;
    this.txtRunningTests = txtRunningTests;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRunTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRunTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so adding to the parent happens only through the explicit addView
    // below; passing true for attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_run_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRunTestBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming it; reaching the end means all
    // five were found.
    missingId: {
      id = R.id.btnRunTest;
      MaterialButton btnRunTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRunTest == null) {
        break missingId;
      }

      id = R.id.flButton;
      ConstraintLayout flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.recyclerTests;
      LifecycleAwareRecyclerView recyclerTests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTests == null) {
        break missingId;
      }

      id = R.id.txtRunningTests;
      TextView txtRunningTests = ViewBindings.findChildViewById(rootView, id);
      if (txtRunningTests == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast assumes the layout's root is a
      // NestedScrollView.
      return new LayoutRunTestBinding((NestedScrollView) rootView, btnRunTest, flButton,
          progressButton, recyclerTests, txtRunningTests);
    }
    // For instance, if recyclerTests is absent, the message ends with the resource name of
    // R.id.recyclerTests in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
