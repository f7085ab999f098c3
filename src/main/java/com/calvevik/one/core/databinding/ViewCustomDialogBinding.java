/*
 * Binds a LinearLayout root holding two buttons, two images and two text views, each found by id
 * in bind. Both inflate overloads inflate without attaching and then call bind, so every instance
 * holds six non-null children plus the root, and a missing child makes bind throw instead.
 */
package com.calvevik.one.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvevik.one.core.R;

/**
 * Holds the views of view_custom_dialog, the content of SKDialog.
 */
public final class ViewCustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ImageView imgFeatured;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtTitle;

  private ViewCustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrimary, @NonNull Button btnSecondary, @NonNull ImageView imgFeatured, @NonNull ImageView imgIcon, @NonNull TextView txtBody, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.imgFeatured = imgFeatured;
    this.imgIcon = imgIcon;
    this.txtBody = txtBody;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because addView below does the attaching.
    // That way the returned root is the dialog view, not parent. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged when that lookup fails, so the code after
    // the block names that view. Lookups run btnPrimary, btnSecondary, imgFeatured, imgIcon,
    // txtBody, txtTitle, so with both images absent only imgFeatured is reported.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.imgFeatured;
      ImageView imgFeatured = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatured == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ViewCustomDialogBinding((LinearLayout) rootView, btnPrimary, btnSecondary, imgFeatured, imgIcon, txtBody, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edited without one of these ids fails here, at bind time, rather than later at
    // first use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
