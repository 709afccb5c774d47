/*
 * Binds the frament_camre_layout1 layout, whose LinearLayout root holds three ImageViews, a
 * NotSlideViewPager, a ConstraintLayout and a ListView. Both inflate overloads hand the inflated
 * root to bind. bind checks each of the six IDs in turn and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.base.NotSlideViewPager;

/**
 * A view binding class for the resource layout/frament_camre_layout1.xml.
 * <p>
 * Each view with an ID in that layout file is represented by a field which requires an ID in
 * {@link FramentCamreLayout1Binding#bind(View)},
 * {@link FramentCamreLayout1Binding#inflate(LayoutInflater)}
 * or {@link FramentCamreLayout1Binding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class FramentCamreLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancleButton;

  /**
   * Typed as the project's NotSlideViewPager, so the view in the layout must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final NotSlideViewPager hpViewpager;

  @NonNull
  public final ConstraintLayout llPhotoLayout;

  @NonNull
  public final ListView photoFunction;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final ImageView takeXiangce;

  /**
   * Reached only from bind once every lookup is non-null. The argument order there must match
   * these parameters, and several share the ImageView type.
   */
  private FramentCamreLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancleButton, @NonNull NotSlideViewPager hpViewpager,
      @NonNull ConstraintLayout llPhotoLayout, @NonNull ListView photoFunction,
      @NonNull ImageView takePhotoButton, @NonNull ImageView takeXiangce) {
    this.rootView = rootView;
    this.cancleButton = cancleButton;
    this.hpViewpager = hpViewpager;
    this.llPhotoLayout = llPhotoLayout;
    this.photoFunction = photoFunction;
    this.takePhotoButton = takePhotoButton;
    this.takeXiangce = takeXiangce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentCamreLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentCamreLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment false gives the root layout params that fit parent.
    // The optional addView below then decides whether it is actually attached.
    View root = inflater.inflate(R.layout.frament_camre_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentCamreLayout1Binding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A null lookup breaks out of this labeled block and skips the return below. id then still
    // holds the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.cancle_button;
      ImageView cancleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.hp_viewpager;
      NotSlideViewPager hpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hpViewpager == null) {
        break missingId;
      }

      id = R.id.ll_photo_layout;
      ConstraintLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoLayout == null) {
        break missingId;
      }

      id = R.id.photo_function;
      ListView photoFunction = ViewBindings.findChildViewById(rootView, id);
      if (photoFunction == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.take_xiangce;
      ImageView takeXiangce = ViewBindings.findChildViewById(rootView, id);
      if (takeXiangce == null) {
        break missingId;
      }

      // The cast requires the root of frament_camre_layout1 to be a LinearLayout; any other root
      // type ends in a ClassCastException here.
      return new FramentCamreLayout1Binding((LinearLayout) rootView, cancleButton, hpViewpager,
          llPhotoLayout, photoFunction, takePhotoButton, takeXiangce);
    }
    // For example, if take_xiangce is missing, the first five lookups succeed, id ends as
    // R.id.take_xiangce, and the message gives its full package:id/take_xiangce name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
