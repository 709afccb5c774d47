/*
 * Inflates or wraps the layout R.layout.login_useragrreement and exposes its LinearLayout root,
 * one ImageView and two TextViews as final fields. Both inflate overloads end in bind. bind looks
 * up each child by ID and builds the instance only once all of them are found, so a returned
 * binding holds no null view.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class LoginUseragrreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lginAgreeReadClose;

  @NonNull
  public final TextView loginAgreeContent;

  @NonNull
  public final TextView loginAgreeReadcomplete;

  /**
   * Private, so instances come only from bind, after each view has been found.
   */
  private LoginUseragrreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lginAgreeReadClose, @NonNull TextView loginAgreeContent,
      @NonNull TextView loginAgreeReadcomplete) {
    this.rootView = rootView;
    this.lginAgreeReadClose = lginAgreeReadClose;
    this.loginAgreeContent = loginAgreeContent;
    this.loginAgreeReadcomplete = loginAgreeReadcomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUseragrreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUseragrreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is done below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.login_useragrreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUseragrreementBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.lgin_agree_readClose;
      ImageView lginAgreeReadClose = ViewBindings.findChildViewById(rootView, id);
      if (lginAgreeReadClose == null) {
        break missingId;
      }

      id = R.id.login_agree_content;
      TextView loginAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeContent == null) {
        break missingId;
      }

      id = R.id.login_agree_readcomplete;
      TextView loginAgreeReadcomplete = ViewBindings.findChildViewById(rootView, id);
      if (loginAgreeReadcomplete == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LoginUseragrreementBinding((LinearLayout) rootView, lginAgreeReadClose,
          loginAgreeContent, loginAgreeReadcomplete);
    }
    // id still holds the lookup that failed. If the close image is found but the content text is
    // not, id is R.id.login_agree_content, and getResourceName returns it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
