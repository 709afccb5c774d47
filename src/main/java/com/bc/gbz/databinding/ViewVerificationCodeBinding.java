/*
 * Binds a verification-code layout: inflate builds the view tree from
 * R.layout.view_verification_code and hands the root to bind, which finds one EditText and six
 * TextViews by id and keeps them in final public fields. bind casts the root to RelativeLayout, so
 * the layout root must be one. If any of the seven ids is not found under the root, no binding is
 * made and a NullPointerException naming that id is thrown.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class ViewVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView txtCode1;

  @NonNull
  public final TextView txtCode2;

  @NonNull
  public final TextView txtCode3;

  @NonNull
  public final TextView txtCode4;

  @NonNull
  public final TextView txtCode5;

  @NonNull
  public final TextView txtCode6;

  private ViewVerificationCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText editCode,
      @NonNull TextView txtCode1, @NonNull TextView txtCode2, @NonNull TextView txtCode3,
      @NonNull TextView txtCode4, @NonNull TextView txtCode5, @NonNull TextView txtCode6) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.txtCode1 = txtCode1;
    this.txtCode2 = txtCode2;
    this.txtCode3 = txtCode3;
    this.txtCode4 = txtCode4;
    this.txtCode5 = txtCode5;
    this.txtCode6 = txtCode6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, and its layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added
    // afterwards with addView. This way bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first id not
    // found. For example, if txtCode3 is absent, id equals R.id.txtCode3.
    missingId: {
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.txtCode1;
      TextView txtCode1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode1 == null) {
        break missingId;
      }

      id = R.id.txtCode2;
      TextView txtCode2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode2 == null) {
        break missingId;
      }

      id = R.id.txtCode3;
      TextView txtCode3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode3 == null) {
        break missingId;
      }

      id = R.id.txtCode4;
      TextView txtCode4 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode4 == null) {
        break missingId;
      }

      id = R.id.txtCode5;
      TextView txtCode5 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode5 == null) {
        break missingId;
      }

      id = R.id.txtCode6;
      TextView txtCode6 = ViewBindings.findChildViewById(rootView, id);
      if (txtCode6 == null) {
        break missingId;
      }

      return new ViewVerificationCodeBinding((RelativeLayout) rootView, editCode, txtCode1,
          txtCode2, txtCode3, txtCode4, txtCode5, txtCode6);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
