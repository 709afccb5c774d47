/*
 * Inflates or wraps the ac_function view tree, whose root is a ConstraintLayout, and holds typed
 * references to it, a LinearLayout, a ViewPager, an ImageView and three TextViews. The root is
 * exposed twice, through getRoot and through the public container field. Both inflate overloads go
 * through bind, which returns a fully filled holder or throws.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bc.gbz.R;

public final class AcFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout gnLl;

  @NonNull
  public final ViewPager gnVp;

  @NonNull
  public final ImageView photoIv;

  @NonNull
  public final TextView photoTv;

  @NonNull
  public final TextView ptsbTv;

  @NonNull
  public final TextView tcpzTv;

  private AcFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout gnLl, @NonNull ViewPager gnVp,
      @NonNull ImageView photoIv, @NonNull TextView photoTv, @NonNull TextView ptsbTv,
      @NonNull TextView tcpzTv) {
    this.rootView = rootView;
    this.container = container;
    this.gnLl = gnLl;
    this.gnVp = gnVp;
    this.photoIv = photoIv;
    this.photoTv = photoTv;
    this.ptsbTv = ptsbTv;
    this.tcpzTv = tcpzTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout parameters here, because attachToRoot is false;
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * container is cast before any child lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id is checked, unlike the other bindings where the cast comes
   * last.
   */
  @NonNull
  public static AcFunctionBinding bind(@NonNull View rootView) {
    // The root view itself is the "container" view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // The six child ids are tried in a fixed order, and id keeps the one being searched, so the
    // first missing child decides the message; with gn_vp and tcpz_tv both absent, the error names
    // gn_vp.
    missingId: {
      id = R.id.gn_ll;
      LinearLayout gnLl = ViewBindings.findChildViewById(rootView, id);
      if (gnLl == null) {
        break missingId;
      }

      id = R.id.gn_vp;
      ViewPager gnVp = ViewBindings.findChildViewById(rootView, id);
      if (gnVp == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.ptsb_tv;
      TextView ptsbTv = ViewBindings.findChildViewById(rootView, id);
      if (ptsbTv == null) {
        break missingId;
      }

      id = R.id.tcpz_tv;
      TextView tcpzTv = ViewBindings.findChildViewById(rootView, id);
      if (tcpzTv == null) {
        break missingId;
      }

      // This cast cannot fail, because the earlier container cast already succeeded on the same
      // object; rootView and container therefore refer to one view.
      return new AcFunctionBinding((ConstraintLayout) rootView, container, gnLl, gnVp, photoIv,
          photoTv, ptsbTv, tcpzTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
