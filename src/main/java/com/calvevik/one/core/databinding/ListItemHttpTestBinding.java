/*
 * Binds the list_item_http_test card layout: the MaterialCardView root, which doubles as cardTest,
 * plus two images, a progress bar and three text views. inflate creates the view tree and hands it
 * to bind; bind resolves the six children in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first missing id.
 */
package com.calvevik.one.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calvevik.one.core.R;

public final class ListItemHttpTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same MaterialCardView as rootView, so getRoot and cardTest return one object.
   */
  @NonNull
  public final MaterialCardView cardTest;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgTestType;

  @NonNull
  public final ProgressBar progressTest;

  @NonNull
  public final TextView txtMbps;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtTitle;

  private ListItemHttpTestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTest, @NonNull ImageView imgPlaceholder,
      @NonNull ImageView imgTestType, @NonNull ProgressBar progressTest, @NonNull TextView txtMbps,
      @NonNull TextView txtResult, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardTest = cardTest;
    this.imgPlaceholder = imgPlaceholder;
    this.imgTestType = imgTestType;
    this.progressTest = progressTest;
    this.txtMbps = txtMbps;
    this.txtResult = txtResult;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHttpTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHttpTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params are generated from it, but the view is attached only
    // through addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_http_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHttpTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    MaterialCardView cardTest = (MaterialCardView) rootView;
    int id;
    // Lookups follow a fixed order and id is updated before each, so, e.g., a missing txtMbps
    // leaves id equal to R.id.txtMbps when the block is left, after the two images and the
    // progress bar were found.
    missingId: {
      id = R.id.imgPlaceholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.imgTestType;
      ImageView imgTestType = ViewBindings.findChildViewById(rootView, id);
      if (imgTestType == null) {
        break missingId;
      }

      id = R.id.progressTest;
      ProgressBar progressTest = ViewBindings.findChildViewById(rootView, id);
      if (progressTest == null) {
        break missingId;
      }

      id = R.id.txtMbps;
      TextView txtMbps = ViewBindings.findChildViewById(rootView, id);
      if (txtMbps == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a MaterialCardView would
      // already have thrown ClassCastException at the cast before the lookups.
      return new ListItemHttpTestBinding((MaterialCardView) rootView, cardTest, imgPlaceholder,
          imgTestType, progressTest, txtMbps, txtResult, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
