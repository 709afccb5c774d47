/*
 * Binds the login_select_type layout, whose root is a LinearLayout, to three TextView fields found
 * by id. inflate builds the tree and hands its root to bind. bind either returns a binding holding
 * all three views or throws a NullPointerException naming the first id it could not find.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class LoginSelectTypeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the login code bindings. getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginSelectCompany;

  @NonNull
  public final TextView loginSelectEducation;

  @NonNull
  public final TextView loginSelectPersonnal;

  /**
   * Private, so instances come only from bind once all three lookups are non-null.
   */
  private LoginSelectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginSelectCompany, @NonNull TextView loginSelectEducation,
      @NonNull TextView loginSelectPersonnal) {
    this.rootView = rootView;
    this.loginSelectCompany = loginSelectCompany;
    this.loginSelectEducation = loginSelectEducation;
    this.loginSelectPersonnal = loginSelectPersonnal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. parent is used only to build its
    // LayoutParams.
    View root = inflater.inflate(R.layout.login_select_type, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSelectTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run company, education, then personnal. When several are absent, the message
    // names the earliest one in that order.
    missingId: {
      id = R.id.login_select_company;
      TextView loginSelectCompany = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectCompany == null) {
        break missingId;
      }

      id = R.id.login_select_education;
      TextView loginSelectEducation = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectEducation == null) {
        break missingId;
      }

      id = R.id.login_select_personnal;
      TextView loginSelectPersonnal = ViewBindings.findChildViewById(rootView, id);
      if (loginSelectPersonnal == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout. Any other type throws ClassCastException
      // here.
      return new LoginSelectTypeBinding((LinearLayout) rootView, loginSelectCompany,
          loginSelectEducation, loginSelectPersonnal);
    }
    // Turns the failing int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
