/*
 * Inflates or wraps the ac_camre_previewidstep3_layout view tree and holds typed references to its
 * root LinearLayout, one ImageView and four TextViews, among them A4tip. Every path into a holder
 * goes through bind, which requires all five children to exist before it calls the private
 * constructor. Callers show getRoot and work with the public fields.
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

public final class AcCamrePreviewidstep3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView A4tip;

  @NonNull
  public final ImageView cameraIdCard3IV2;

  @NonNull
  public final TextView previewIdCard3Export;

  @NonNull
  public final TextView previewIdCard3Remake;

  @NonNull
  public final TextView previewIdCard3Share;

  private AcCamrePreviewidstep3LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView A4tip,
      @NonNull ImageView cameraIdCard3IV2, @NonNull TextView previewIdCard3Export,
      @NonNull TextView previewIdCard3Remake, @NonNull TextView previewIdCard3Share) {
    this.rootView = rootView;
    this.A4tip = A4tip;
    this.cameraIdCard3IV2 = cameraIdCard3IV2;
    this.previewIdCard3Export = previewIdCard3Export;
    this.previewIdCard3Remake = previewIdCard3Remake;
    this.previewIdCard3Share = previewIdCard3Share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamrePreviewidstep3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewidstep3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets the inflater take layout parameters
    // from parent without adding root to it; the addView below does the attaching, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ac_camre_previewidstep3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewidstep3LayoutBinding bind(@NonNull View rootView) {
    int id;
    // The five ids are checked in a fixed order, and id always holds the one being tried, so the
    // error names the first absent child; with both A4tip and preview_idCard3_share missing, the
    // break happens on A4tip and share is never searched for.
    missingId: {
      id = R.id.A4tip;
      TextView A4tip = ViewBindings.findChildViewById(rootView, id);
      if (A4tip == null) {
        break missingId;
      }

      id = R.id.camera_idCard3_IV2;
      ImageView cameraIdCard3IV2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard3IV2 == null) {
        break missingId;
      }

      id = R.id.preview_idCard3_export;
      TextView previewIdCard3Export = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard3Export == null) {
        break missingId;
      }

      id = R.id.preview_idCard3_Remake;
      TextView previewIdCard3Remake = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard3Remake == null) {
        break missingId;
      }

      id = R.id.preview_idCard3_share;
      TextView previewIdCard3Share = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard3Share == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException after the lookups pass.
      return new AcCamrePreviewidstep3LayoutBinding((LinearLayout) rootView, A4tip, cameraIdCard3IV2,
          previewIdCard3Export, previewIdCard3Remake, previewIdCard3Share);
    }
    // Only a break reaches this line; getResourceName turns the saved id into a package:type/entry
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
