/*
 * Binds the pp_quit layout, a LinearLayout root with two TextViews, to final fields. Both inflate
 * methods lead into bind, which resolves the children by id in order. It either returns an
 * instance with every field set or throws, so a caller never receives a binding with a null field.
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

public final class PpQuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppQuitCancle;

  @NonNull
  public final TextView ppQuitSure;

  private PpQuitBinding(@NonNull LinearLayout rootView, @NonNull TextView ppQuitCancle,
      @NonNull TextView ppQuitSure) {
    this.rootView = rootView;
    this.ppQuitCancle = ppQuitCancle;
    this.ppQuitSure = ppQuitSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpQuitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpQuitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pp_quit_cancle;
      TextView ppQuitCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppQuitCancle == null) {
        break missingId;
      }

      id = R.id.pp_quit_sure;
      TextView ppQuitSure = ViewBindings.findChildViewById(rootView, id);
      if (ppQuitSure == null) {
        break missingId;
      }

      return new PpQuitBinding((LinearLayout) rootView, ppQuitCancle, ppQuitSure);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if pp_quit_cancle is found but pp_quit_sure is not, the name of pp_quit_sure is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
