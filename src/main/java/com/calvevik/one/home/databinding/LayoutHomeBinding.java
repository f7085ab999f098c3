/*
 * View binding for layout_home: it inflates or takes an existing root view, looks up the three
 * child views by id and keeps them with the root in one immutable object. Both inflate overloads
 * end in bind. bind throws an exception naming the first id it could not find.
 */
package com.calvevik.one.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calvevik.one.home.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout_home: the two start buttons and the learn-more link.
 */
public final class LayoutHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnStartChallenge;

  @NonNull
  public final MaterialButton btnStartSpeedTest;

  @NonNull
  public final TextView txtLearnMore;

  private LayoutHomeBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnStartChallenge, @NonNull MaterialButton btnStartSpeedTest, @NonNull TextView txtLearnMore) {
    this.rootView = rootView;
    this.btnStartChallenge = btnStartChallenge;
    this.btnStartSpeedTest = btnStartSpeedTest;
    this.txtLearnMore = txtLearnMore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards. With attachToParent true, the
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view for the
    // message.
    int id;
    missingId: {
      id = R.id.btnStartChallenge;
      MaterialButton btnStartChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnStartChallenge == null) {
        break missingId;
      }

      id = R.id.btnStartSpeedTest;
      MaterialButton btnStartSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSpeedTest == null) {
        break missingId;
      }

      id = R.id.txtLearnMore;
      TextView txtLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new LayoutHomeBinding((NestedScrollView) rootView, btnStartChallenge, btnStartSpeedTest, txtLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
