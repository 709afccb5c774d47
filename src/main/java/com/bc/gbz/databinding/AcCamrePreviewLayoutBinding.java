/*
 * Gives typed access to the ac_camre_preview_layout layout: one ImageView and five TextViews,
 * exposed as public final fields. Both inflate variants produce the view tree and pass its root to
 * bind. bind looks up each view by id and returns an instance holding all six views. If a lookup
 * fails, bind throws an exception naming the first id it could not find. Nothing is stored besides
 * these references.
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

/**
 * Built only through bind, so every field refers to a view that was found under the root.
 */
public final class AcCamrePreviewLayoutBinding implements ViewBinding {
  /**
   * Root of the layout; must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraDistinguish;

  @NonNull
  public final TextView cameraFilter;

  @NonNull
  public final ImageView cameraPreviewIV;

  @NonNull
  public final TextView previewEdit;

  @NonNull
  public final TextView previewWatermark;

  @NonNull
  public final TextView previewWatermarkiv;

  private AcCamrePreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraDistinguish, @NonNull TextView cameraFilter,
      @NonNull ImageView cameraPreviewIV, @NonNull TextView previewEdit,
      @NonNull TextView previewWatermark, @NonNull TextView previewWatermarkiv) {
    this.rootView = rootView;
    this.cameraDistinguish = cameraDistinguish;
    this.cameraFilter = cameraFilter;
    this.cameraPreviewIV = cameraPreviewIV;
    this.previewEdit = previewEdit;
    this.previewWatermark = previewWatermark;
    this.previewWatermarkiv = previewWatermarkiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamrePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself; adding to parent happens
    // separately and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_camre_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still known after the
    // break.
    int id;
    // Lookups run in a fixed order; the first null ends the block, so later views are not checked.
    missingId: {
      id = R.id.camera_distinguish;
      TextView cameraDistinguish = ViewBindings.findChildViewById(rootView, id);
      if (cameraDistinguish == null) {
        break missingId;
      }

      id = R.id.camera_filter;
      TextView cameraFilter = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilter == null) {
        break missingId;
      }

      id = R.id.camera_preview_IV;
      ImageView cameraPreviewIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewIV == null) {
        break missingId;
      }

      id = R.id.preview_edit;
      TextView previewEdit = ViewBindings.findChildViewById(rootView, id);
      if (previewEdit == null) {
        break missingId;
      }

      id = R.id.preview_watermark;
      TextView previewWatermark = ViewBindings.findChildViewById(rootView, id);
      if (previewWatermark == null) {
        break missingId;
      }

      id = R.id.preview_watermarkiv;
      TextView previewWatermarkiv = ViewBindings.findChildViewById(rootView, id);
      if (previewWatermarkiv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; a root that is not a LinearLayout
      // makes this cast throw.
      return new AcCamrePreviewLayoutBinding((LinearLayout) rootView, cameraDistinguish,
          cameraFilter, cameraPreviewIV, previewEdit, previewWatermark, previewWatermarkiv);
    }
    // Example: if camera_distinguish is found but camera_filter is not, id is R.id.camera_filter
    // and the message ends with its resource name, like package:id/camera_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
