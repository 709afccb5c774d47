/*
 * Binds the destoryinputphone layout to its views: a ConstraintLayout root holding one EditText
 * and five TextViews, each kept in a public final field. Both inflate overloads inflate the layout
 * and pass the result to bind. bind looks up every required child by ID and calls the private
 * constructor only after all six are found, so a returned binding has no null fields. If a child
 * is absent, bind throws instead of returning a partial binding.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * An immutable type that holds a reference to an inflated layout with appropriate bindings.
 */
public final class DestoryinputphoneBinding implements ViewBinding {
  /**
   * This is the view that bind received, and getRoot returns it unchanged. For a binding made by
   * inflate, it is the top view of R.layout.destoryinputphone.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText destroyInputphone;

  @NonNull
  public final TextView destroyInputphone86;

  @NonNull
  public final TextView destroyInputphoneBt;

  @NonNull
  public final TextView destroyInputphoneDiv;

  @NonNull
  public final TextView destroyInputphoneGetcode;

  @NonNull
  public final TextView destroyInputphoneTx;

  private DestoryinputphoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText destroyInputphone, @NonNull TextView destroyInputphone86,
      @NonNull TextView destroyInputphoneBt, @NonNull TextView destroyInputphoneDiv,
      @NonNull TextView destroyInputphoneGetcode, @NonNull TextView destroyInputphoneTx) {
    this.rootView = rootView;
    this.destroyInputphone = destroyInputphone;
    this.destroyInputphone86 = destroyInputphone86;
    this.destroyInputphoneBt = destroyInputphoneBt;
    this.destroyInputphoneDiv = destroyInputphoneDiv;
    this.destroyInputphoneGetcode = destroyInputphoneGetcode;
    this.destroyInputphoneTx = destroyInputphoneTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestoryinputphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's own layout_ attributes are not applied. Use the three-argument overload when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestoryinputphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root rather than the
    // parent, which is the view bind needs. Attaching is done by hand below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.destoryinputphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestoryinputphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // failed. For example, if destroy_inputphone is found but destroy_inputphone_86 is not, the
    // message names destroy_inputphone_86 and the later IDs are never checked.
    missingId: {
      id = R.id.destroy_inputphone;
      EditText destroyInputphone = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphone == null) {
        break missingId;
      }

      id = R.id.destroy_inputphone_86;
      TextView destroyInputphone86 = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphone86 == null) {
        break missingId;
      }

      id = R.id.destroy_inputphone_bt;
      TextView destroyInputphoneBt = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphoneBt == null) {
        break missingId;
      }

      id = R.id.destroy_inputphone_div;
      TextView destroyInputphoneDiv = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphoneDiv == null) {
        break missingId;
      }

      id = R.id.destroy_inputphone_getcode;
      TextView destroyInputphoneGetcode = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphoneGetcode == null) {
        break missingId;
      }

      id = R.id.destroy_inputphone_tx;
      TextView destroyInputphoneTx = ViewBindings.findChildViewById(rootView, id);
      if (destroyInputphoneTx == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DestoryinputphoneBinding((ConstraintLayout) rootView, destroyInputphone,
          destroyInputphone86, destroyInputphoneBt, destroyInputphoneDiv, destroyInputphoneGetcode,
          destroyInputphoneTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
