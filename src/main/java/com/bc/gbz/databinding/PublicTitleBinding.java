/*
 * Binds the public_title layout, whose root is a ConstraintLayout holding two ImageViews and two
 * TextViews. Both inflate overloads lead into bind. bind looks up the four children by id and
 * throws a NullPointerException naming the first missing one. The root is exposed twice, through
 * getRoot and through the publicColor field, and both refer to the same object.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class PublicTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinish;

  /**
   * Same object as rootView. bind assigns it without a lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final ConstraintLayout publicColor;

  @NonNull
  public final TextView publicTitle;

  @NonNull
  public final TextView tvFinish;

  private PublicTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFinish, @NonNull ConstraintLayout publicColor,
      @NonNull TextView publicTitle, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFinish = ivFinish;
    this.publicColor = publicColor;
    this.publicTitle = publicTitle;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root itself, and parent only informs its layout
    // parameters.
    View root = inflater.inflate(R.layout.public_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      // The root layout itself carries the public_color id.
      ConstraintLayout publicColor = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup, so a root that is not a ConstraintLayout
      // throws a ClassCastException here even if later children are missing.
      id = R.id.public_title;
      TextView publicTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new PublicTitleBinding((ConstraintLayout) rootView, ivBack, ivFinish, publicColor,
          publicTitle, tvFinish);
    }
    // The reported name is always one of iv_back, iv_finish, public_title or tv_finish.
    // public_color never appears, because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
