/*
 * Gives typed access to the views of the ac_camre_preview_idcard0 layout, so callers reach its
 * image, icon, label and container views without repeated lookups. Both inflate variants build the
 * view tree and pass its root to bind. bind looks up each required child by id and stops at the
 * first one that is absent, reporting it by resource name. When every lookup succeeds, bind passes
 * all the views to the private constructor. The object holds only these references and keeps no
 * other state.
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

import com.bc.gbz.R;

/**
 * Instances come only from bind, which checks every view first, so each public field is non-null
 * and points into the tree returned by getRoot.
 */
public final class AcCamrePreviewIdcard0Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The F and Z sets have the same shape: an image, an icon image, an icon label and a
   * ConstraintLayout.
   */
  @NonNull
  public final ImageView cameraIdCard0FIV;

  @NonNull
  public final ImageView cameraIdCard0FIconIV;

  @NonNull
  public final TextView cameraIdCard0FIconTV;

  @NonNull
  public final ConstraintLayout cameraIdCard0FM;

  @NonNull
  public final ImageView cameraIdCard0ZIV;

  @NonNull
  public final ImageView cameraIdCard0ZIconIV;

  @NonNull
  public final TextView cameraIdCard0ZIconTV;

  @NonNull
  public final ConstraintLayout cameraIdCard0ZM;

  @NonNull
  public final TextView previewIDCardEdit;

  @NonNull
  public final TextView previewIDCardFilter;

  @NonNull
  public final TextView previewIDCardScan;

  @NonNull
  public final TextView previewIDCardWater;

  /**
   * Private, and called only after all twelve lookups in bind returned non-null.
   */
  private AcCamrePreviewIdcard0Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraIdCard0FIV, @NonNull ImageView cameraIdCard0FIconIV,
      @NonNull TextView cameraIdCard0FIconTV, @NonNull ConstraintLayout cameraIdCard0FM,
      @NonNull ImageView cameraIdCard0ZIV, @NonNull ImageView cameraIdCard0ZIconIV,
      @NonNull TextView cameraIdCard0ZIconTV, @NonNull ConstraintLayout cameraIdCard0ZM,
      @NonNull TextView previewIDCardEdit, @NonNull TextView previewIDCardFilter,
      @NonNull TextView previewIDCardScan, @NonNull TextView previewIDCardWater) {
    this.rootView = rootView;
    this.cameraIdCard0FIV = cameraIdCard0FIV;
    this.cameraIdCard0FIconIV = cameraIdCard0FIconIV;
    this.cameraIdCard0FIconTV = cameraIdCard0FIconTV;
    this.cameraIdCard0FM = cameraIdCard0FM;
    this.cameraIdCard0ZIV = cameraIdCard0ZIV;
    this.cameraIdCard0ZIconIV = cameraIdCard0ZIconIV;
    this.cameraIdCard0ZIconTV = cameraIdCard0ZIconTV;
    this.cameraIdCard0ZM = cameraIdCard0ZM;
    this.previewIDCardEdit = previewIDCardEdit;
    this.previewIDCardFilter = previewIDCardFilter;
    this.previewIDCardScan = previewIDCardScan;
    this.previewIDCardWater = previewIDCardWater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * resolved against any container and nothing is attached.
   */
  @NonNull
  public static AcCamrePreviewIdcard0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewIdcard0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that root for its cast, and parent still supplies layout params.
    View root = inflater.inflate(R.layout.ac_camre_preview_idcard0, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewIdcard0Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step sets id, then breaks out on null, so the order of lookups decides which view is
    // reported when several are absent.
    missingId: {
      id = R.id.camera_idCard0F_IV;
      ImageView cameraIdCard0FIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0FIV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0F_iconIV;
      ImageView cameraIdCard0FIconIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0FIconIV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0F_iconTV;
      TextView cameraIdCard0FIconTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0FIconTV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0_FM;
      ConstraintLayout cameraIdCard0FM = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0FM == null) {
        break missingId;
      }

      id = R.id.camera_idCard0Z_IV;
      ImageView cameraIdCard0ZIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0ZIV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0Z_iconIV;
      ImageView cameraIdCard0ZIconIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0ZIconIV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0Z_iconTV;
      TextView cameraIdCard0ZIconTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0ZIconTV == null) {
        break missingId;
      }

      id = R.id.camera_idCard0_ZM;
      ConstraintLayout cameraIdCard0ZM = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard0ZM == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_edit;
      TextView previewIDCardEdit = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardEdit == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_filter;
      TextView previewIDCardFilter = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardFilter == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_scan;
      TextView previewIDCardScan = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardScan == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_water;
      TextView previewIDCardWater = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardWater == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AcCamrePreviewIdcard0Binding((LinearLayout) rootView, cameraIdCard0FIV,
          cameraIdCard0FIconIV, cameraIdCard0FIconTV, cameraIdCard0FM, cameraIdCard0ZIV,
          cameraIdCard0ZIconIV, cameraIdCard0ZIconTV, cameraIdCard0ZM, previewIDCardEdit,
          previewIDCardFilter, previewIDCardScan, previewIDCardWater);
    }
    // Example: if camera_idCard0F_IV is found but camera_idCard0F_iconIV is not, id holds
    // R.id.camera_idCard0F_iconIV, and getResourceName gives a name of the form
    // package:id/camera_idCard0F_iconIV.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the view instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
