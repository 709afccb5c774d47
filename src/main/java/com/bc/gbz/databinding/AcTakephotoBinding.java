/*
 * Binds the ac_takephoto layout: a RelativeLayout root holding a SurfaceView, four ImageViews, a
 * LinearLayout and a nested RelativeLayout, all exposed as final fields. inflate builds the tree
 * and delegates to bind, which resolves each child by ID in order and only then calls the private
 * constructor, so a returned binding never holds a null field. A missing ID stops the lookups at
 * that view and raises NullPointerException naming it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class AcTakephotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final LinearLayout homeCustomTopRelative;

  @NonNull
  public final RelativeLayout homecameraBottomRelative;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SurfaceView surfaceView;

  private AcTakephotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cameraFlash,
      @NonNull ImageView cameraSwitch, @NonNull LinearLayout homeCustomTopRelative,
      @NonNull RelativeLayout homecameraBottomRelative, @NonNull ImageView imgCamera,
      @NonNull ImageView ivBack, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.cameraFlash = cameraFlash;
    this.cameraSwitch = cameraSwitch;
    this.homeCustomTopRelative = homeCustomTopRelative;
    this.homecameraBottomRelative = homecameraBottomRelative;
    this.imgCamera = imgCamera;
    this.ivBack = ivBack;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's root as the return value; parent only shapes the root's
    // layout params before the optional addView below.
    View root = inflater.inflate(R.layout.ac_takephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTakephotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on any break, it identifies the view that could
    // not be found.
    missingId: {
      id = R.id.camera_flash;
      // A view with this ID but of another type makes the assignment throw ClassCastException
      // rather than break out.
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.home_custom_top_relative;
      LinearLayout homeCustomTopRelative = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomTopRelative == null) {
        break missingId;
      }

      id = R.id.homecamera_bottom_relative;
      RelativeLayout homecameraBottomRelative = ViewBindings.findChildViewById(rootView, id);
      if (homecameraBottomRelative == null) {
        break missingId;
      }

      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      // Last lookup: only when this succeeds are all seven children known to be non-null.
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws.
      return new AcTakephotoBinding((RelativeLayout) rootView, cameraFlash, cameraSwitch,
          homeCustomTopRelative, homecameraBottomRelative, imgCamera, ivBack, surfaceView);
    }
    // getResourceName turns the numeric ID into its package, type and entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
