/*
 * Inflates or binds the test-conditions layout and keeps typed references to its views. inflate
 * creates the tree and passes it to bind. bind finds btnContinue and then recyclerTestConditions
 * under the root, and throws naming the first one that is absent.
 */
package com.calvevik.one.speed_test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.core.uiComponents.LifecycleAwareRecyclerView;
import com.calvevik.one.speed_test.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_test_conditions: the condition list and the continue button.
 */
public final class LayoutTestConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final LifecycleAwareRecyclerView recyclerTestConditions;

  private LayoutTestConditionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull LifecycleAwareRecyclerView recyclerTestConditions) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.recyclerTestConditions = recyclerTestConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root, not the parent. Adding it to the
    // parent below keeps that root for bind.
    View root = inflater.inflate(R.layout.layout_test_conditions, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id on the failed lookup, which the message below names.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.recyclerTestConditions;
      LifecycleAwareRecyclerView recyclerTestConditions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTestConditions == null) {
        break missingId;
      }

      return new LayoutTestConditionsBinding((LinearLayout) rootView, btnContinue, recyclerTestConditions);
    }
    // getResourceName turns the id into package:type/name form, for example a string ending in
    // id/recyclerTestConditions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
