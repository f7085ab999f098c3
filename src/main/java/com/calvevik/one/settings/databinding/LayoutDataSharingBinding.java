/*
 * Gives typed access to the views of layout_data_sharing. Its NestedScrollView root holds save and
 * skip buttons, a confirm checkbox, four TextInputLayouts, four TextInputEditTexts and three text
 * views. inflate creates the layout and hands the root to bind, and bind can also be called on a
 * root inflated elsewhere. bind checks the fourteen children in a fixed order and throws for the
 * first one it cannot find, so a binding exists only when every field is non-null.
 */
package com.calvevik.one.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calvevik.one.settings.R;

/**
 * Binds layout_data_sharing. The root is the NestedScrollView layoutScrollView.
 */
public final class LayoutDataSharingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final MaterialCheckBox cbConfirmDetails;

  /**
   * Not looked up as a child: bind passes the root itself here, so this is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView txtDataSharingCopy;

  @NonNull
  public final TextInputEditText txtEmail;

  @NonNull
  public final TextInputEditText txtFirstName;

  @NonNull
  public final TextInputEditText txtLastName;

  @NonNull
  public final TextInputEditText txtPhone;

  @NonNull
  public final TextView txtPrivacyPolicyBottom;

  @NonNull
  public final TextView txtPrivacyPolicyTop;

  /**
   * Fields are set once here and never change. The constructor is private, so only bind creates
   * instances.
   */
  private LayoutDataSharingBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnSkip, @NonNull MaterialCheckBox cbConfirmDetails, @NonNull NestedScrollView layoutScrollView, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilPhone, @NonNull TextView txtDataSharingCopy, @NonNull TextInputEditText txtEmail, @NonNull TextInputEditText txtFirstName, @NonNull TextInputEditText txtLastName, @NonNull TextInputEditText txtPhone, @NonNull TextView txtPrivacyPolicyBottom, @NonNull TextView txtPrivacyPolicyTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSkip = btnSkip;
    this.cbConfirmDetails = cbConfirmDetails;
    this.layoutScrollView = layoutScrollView;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhone = tilPhone;
    this.txtDataSharingCopy = txtDataSharingCopy;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPhone = txtPhone;
    this.txtPrivacyPolicyBottom = txtPrivacyPolicyBottom;
    this.txtPrivacyPolicyTop = txtPrivacyPolicyTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for the root's layout params, and attachment is done
    // below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_data_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first child not found.
    // If btnSave and btnSkip exist but cbConfirmDetails does not, the error names cbConfirmDetails
    // and later children are never searched.
    missingId: {
      id = R.id.btnSave;
      // Lookups return null instead of throwing, which is what lets each missing child be reported
      // by its id.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cbConfirmDetails;
      MaterialCheckBox cbConfirmDetails = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmDetails == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.txtDataSharingCopy;
      TextView txtDataSharingCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtDataSharingCopy == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextInputEditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      TextInputEditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      TextInputEditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextInputEditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyBottom;
      TextView txtPrivacyPolicyBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyBottom == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicyTop;
      TextView txtPrivacyPolicyTop = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyTop == null) {
        break missingId;
      }

      // rootView is cast twice, once as the root and once as layoutScrollView. A root that is not
      // a NestedScrollView throws ClassCastException.
      return new LayoutDataSharingBinding((NestedScrollView) rootView, btnSave, btnSkip, cbConfirmDetails, (NestedScrollView) rootView, tilEmail, tilFirstName, tilLastName, tilPhone, txtDataSharingCopy, txtEmail, txtFirstName, txtLastName, txtPhone, txtPrivacyPolicyBottom, txtPrivacyPolicyTop);
    }
    // Turns the numeric id into its full resource name, so the message identifies the missing
    // child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
