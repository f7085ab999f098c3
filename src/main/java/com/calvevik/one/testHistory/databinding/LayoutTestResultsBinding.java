/*
 * Binds a FrameLayout root and the lifecycle-aware RecyclerView that lists result rows. Both
 * inflate overloads inflate the layout unattached and pass the root to bind. bind finds the
 * recycler by id or throws NullPointerException naming that id.
 */
package com.calvevik.one.testHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.testHistory.R;

/**
 * Binding of layout_test_results: the result rows.
 */
public final class LayoutTestResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerTestsResult;

  private LayoutTestResultsBinding(@NonNull FrameLayout rootView, @NonNull LifecycleAwareRecyclerView recyclerTestsResult) {
    this.rootView = rootView;
    this.recyclerTestsResult = recyclerTestsResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, not by the inflater. A true flag with
    // a null parent therefore fails here with NullPointerException.
    View root = inflater.inflate(R.layout.layout_test_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, this is the only id the error path can ever report.
      id = R.id.recyclerTestsResult;
      LifecycleAwareRecyclerView recyclerTestsResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTestsResult == null) {
        break missingId;
      }

      // Calling bind on a root that is not a FrameLayout throws ClassCastException after the
      // recycler has been found.
      return new LayoutTestResultsBinding((FrameLayout) rootView, recyclerTestsResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
