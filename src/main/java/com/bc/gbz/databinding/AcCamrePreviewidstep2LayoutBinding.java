/*
 * Inflates or wraps the ac_camre_previewidstep2_layout view tree and keeps typed references to its
 * root LinearLayout, one ImageView and three TextViews. Both inflate overloads end in bind, which
 * either builds the holder through the private constructor or throws, so a returned instance never
 * has a null field. Callers put getRoot on screen and reach the children through the public
 * fields.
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

public final class AcCamrePreviewidstep2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraIdCard2IV2;

  @NonNull
  public final TextView previewIdCard2Distinguish;

  @NonNull
  public final TextView previewIdCard2Filter;

  @NonNull
  public final TextView previewIdCard2Watermark;

  private AcCamrePreviewidstep2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraIdCard2IV2, @NonNull TextView previewIdCard2Distinguish,
      @NonNull TextView previewIdCard2Filter, @NonNull TextView previewIdCard2Watermark) {
    this.rootView = rootView;
    this.cameraIdCard2IV2 = cameraIdCard2IV2;
    this.previewIdCard2Distinguish = previewIdCard2Distinguish;
    this.previewIdCard2Filter = previewIdCard2Filter;
    this.previewIdCard2Watermark = previewIdCard2Watermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamrePreviewidstep2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewidstep2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only supplies layout parameters for
    // root, and attaching happens in the explicit addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_camre_previewidstep2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewidstep2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving this labeled block at the first
    // null keeps id pointing at the missing child; if only preview_idCard2_filter is absent, the
    // first two lookups succeed and the break leaves id = R.id.preview_idCard2_filter.
    missingId: {
      id = R.id.camera_idCard2_IV2;
      ImageView cameraIdCard2IV2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraIdCard2IV2 == null) {
        break missingId;
      }

      id = R.id.preview_idCard2_distinguish;
      TextView previewIdCard2Distinguish = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard2Distinguish == null) {
        break missingId;
      }

      id = R.id.preview_idCard2_filter;
      TextView previewIdCard2Filter = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard2Filter == null) {
        break missingId;
      }

      id = R.id.preview_idCard2_watermark;
      TextView previewIdCard2Watermark = ViewBindings.findChildViewById(rootView, id);
      if (previewIdCard2Watermark == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // raises ClassCastException, not the missing-view error.
      return new AcCamrePreviewidstep2LayoutBinding((LinearLayout) rootView, cameraIdCard2IV2,
          previewIdCard2Distinguish, previewIdCard2Filter, previewIdCard2Watermark);
    }
    // This point is reached only by a break; getResourceName returns the full package:type/entry
    // form, so the message in the example above ends in id/preview_idCard2_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
