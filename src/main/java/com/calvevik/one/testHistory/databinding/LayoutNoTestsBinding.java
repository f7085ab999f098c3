/*
 * Holds typed references to the root LinearLayout and the run-test button of the no-tests layout.
 * Both inflate overloads end in bind. bind looks the button up by id and builds the binding, or
 * throws NullPointerException naming the missing id.
 */
package com.calvevik.one.testHistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.testHistory.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_no_tests, the empty state included by layout_test_history.
 */
public final class LayoutNoTestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRunTest;

  private LayoutNoTestsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRunTest) {
    this.rootView = rootView;
    this.btnRunTest = btnRunTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so it still takes its layout params from the
    // parent. The view is then added when asked. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_no_tests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoTestsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a lookup fails. At that point id still holds
    // the id that failed, so the code after the block can name it in the message.
    missingId: {
      id = R.id.btnRunTest;
      MaterialButton btnRunTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRunTest == null) {
        break missingId;
      }

      return new LayoutNoTestsBinding((LinearLayout) rootView, btnRunTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
