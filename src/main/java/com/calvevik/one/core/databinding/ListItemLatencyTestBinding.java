/*
 * Binds the list_item_latency_test card, which groups views for latency, jitter and packet loss,
 * each with a LinearLayout, a placeholder image and title, result and unit text views, plus one
 * shared progress bar. The card root is also exposed as cardTest. inflate and bind produce a
 * binding only after all sixteen children are found; otherwise bind throws a NullPointerException
 * carrying the resource name of the first missing one.
 */
package com.calvevik.one.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.calvevik.one.core.R;

public final class ListItemLatencyTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardTest;

  /**
   * One placeholder image per metric group: jitter here, latency and packet loss in the next two
   * fields.
   */
  @NonNull
  public final ImageView imgPlaceholderJitter;

  @NonNull
  public final ImageView imgPlaceholderLatency;

  @NonNull
  public final ImageView imgPlaceholderPacketLoss;

  @NonNull
  public final LinearLayout llJitter;

  @NonNull
  public final LinearLayout llLatency;

  @NonNull
  public final LinearLayout llPacketLoss;

  /**
   * The only progress bar in this card; the three metric groups do not have one each.
   */
  @NonNull
  public final ProgressBar progressLatency;

  /**
   * Each metric has a result, title and unit text view; the jitter trio is txtJitterResult,
   * txtJitterTitle and txtJitterUnit, and latency and packet loss follow the same pattern.
   */
  @NonNull
  public final TextView txtJitterResult;

  @NonNull
  public final TextView txtJitterTitle;

  @NonNull
  public final TextView txtJitterUnit;

  @NonNull
  public final TextView txtLatencyResult;

  @NonNull
  public final TextView txtLatencyTitle;

  @NonNull
  public final TextView txtLatencyUnit;

  @NonNull
  public final TextView txtPacketLossResult;

  @NonNull
  public final TextView txtPacketLossTitle;

  @NonNull
  public final TextView txtPacketLossUnit;

  /**
   * Private, so bind is the only way to build a binding, and bind reaches it only after every
   * lookup succeeded, which keeps all seventeen view fields non-null.
   */
  private ListItemLatencyTestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardTest, @NonNull ImageView imgPlaceholderJitter,
      @NonNull ImageView imgPlaceholderLatency, @NonNull ImageView imgPlaceholderPacketLoss,
      @NonNull LinearLayout llJitter, @NonNull LinearLayout llLatency,
      @NonNull LinearLayout llPacketLoss, @NonNull ProgressBar progressLatency,
      @NonNull TextView txtJitterResult, @NonNull TextView txtJitterTitle,
      @NonNull TextView txtJitterUnit, @NonNull TextView txtLatencyResult,
      @NonNull TextView txtLatencyTitle, @NonNull TextView txtLatencyUnit,
      @NonNull TextView txtPacketLossResult, @NonNull TextView txtPacketLossTitle,
      @NonNull TextView txtPacketLossUnit) {
    this.rootView = rootView;
    this.cardTest = cardTest;
    this.imgPlaceholderJitter = imgPlaceholderJitter;
    this.imgPlaceholderLatency = imgPlaceholderLatency;
    this.imgPlaceholderPacketLoss = imgPlaceholderPacketLoss;
    this.llJitter = llJitter;
    this.llLatency = llLatency;
    this.llPacketLoss = llPacketLoss;
    this.progressLatency = progressLatency;
    this.txtJitterResult = txtJitterResult;
    this.txtJitterTitle = txtJitterTitle;
    this.txtJitterUnit = txtJitterUnit;
    this.txtLatencyResult = txtLatencyResult;
    this.txtLatencyTitle = txtLatencyTitle;
    this.txtLatencyUnit = txtLatencyUnit;
    this.txtPacketLossResult = txtPacketLossResult;
    this.txtPacketLossTitle = txtPacketLossTitle;
    this.txtPacketLossUnit = txtPacketLossUnit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLatencyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the card without a parent; no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLatencyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_latency_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLatencyTestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    MaterialCardView cardTest = (MaterialCardView) rootView;
    int id;
    // The sixteen lookups run in declaration order: placeholders, layouts, progress bar, then the
    // jitter, latency and packet-loss texts. id tracks the current one, so if llLatency is absent,
    // the three images and llJitter were found and the error names R.id.llLatency.
    missingId: {
      id = R.id.imgPlaceholderJitter;
      ImageView imgPlaceholderJitter = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderJitter == null) {
        break missingId;
      }

      id = R.id.imgPlaceholderLatency;
      ImageView imgPlaceholderLatency = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderLatency == null) {
        break missingId;
      }

      id = R.id.imgPlaceholderPacketLoss;
      ImageView imgPlaceholderPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholderPacketLoss == null) {
        break missingId;
      }

      id = R.id.llJitter;
      LinearLayout llJitter = ViewBindings.findChildViewById(rootView, id);
      if (llJitter == null) {
        break missingId;
      }

      id = R.id.llLatency;
      LinearLayout llLatency = ViewBindings.findChildViewById(rootView, id);
      if (llLatency == null) {
        break missingId;
      }

      id = R.id.llPacketLoss;
      LinearLayout llPacketLoss = ViewBindings.findChildViewById(rootView, id);
      if (llPacketLoss == null) {
        break missingId;
      }

      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported.
      id = R.id.progressLatency;
      ProgressBar progressLatency = ViewBindings.findChildViewById(rootView, id);
      if (progressLatency == null) {
        break missingId;
      }

      id = R.id.txtJitterResult;
      TextView txtJitterResult = ViewBindings.findChildViewById(rootView, id);
      if (txtJitterResult == null) {
        break missingId;
      }

      id = R.id.txtJitterTitle;
      TextView txtJitterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJitterTitle == null) {
        break missingId;
      }

      id = R.id.txtJitterUnit;
      TextView txtJitterUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtJitterUnit == null) {
        break missingId;
      }

      id = R.id.txtLatencyResult;
      TextView txtLatencyResult = ViewBindings.findChildViewById(rootView, id);
      if (txtLatencyResult == null) {
        break missingId;
      }

      id = R.id.txtLatencyTitle;
      TextView txtLatencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLatencyTitle == null) {
        break missingId;
      }

      id = R.id.txtLatencyUnit;
      TextView txtLatencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtLatencyUnit == null) {
        break missingId;
      }

      id = R.id.txtPacketLossResult;
      TextView txtPacketLossResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPacketLossResult == null) {
        break missingId;
      }

      id = R.id.txtPacketLossTitle;
      TextView txtPacketLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPacketLossTitle == null) {
        break missingId;
      }

      id = R.id.txtPacketLossUnit;
      TextView txtPacketLossUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtPacketLossUnit == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the second cast of the root cannot fail
      // here because the same cast to cardTest already succeeded.
      return new ListItemLatencyTestBinding((MaterialCardView) rootView, cardTest,
          imgPlaceholderJitter, imgPlaceholderLatency, imgPlaceholderPacketLoss, llJitter,
          llLatency, llPacketLoss, progressLatency, txtJitterResult, txtJitterTitle, txtJitterUnit,
          txtLatencyResult, txtLatencyTitle, txtLatencyUnit, txtPacketLossResult,
          txtPacketLossTitle, txtPacketLossUnit);
    }
    // id still holds the failing id; getResourceName turns it into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
