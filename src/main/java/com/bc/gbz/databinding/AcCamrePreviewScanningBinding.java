/*
 * Gives typed access to the ac_camre_preview_scanning layout: five TextViews and a PhotoView from
 * com.bm.library, exposed as public final fields. Both inflate variants build the view tree and
 * pass its root to bind. bind resolves each view by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first view it could not find. The object stores nothing
 * but these references.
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
import com.bm.library.PhotoView;

/**
 * Built only by bind, so every field is non-null.
 */
public final class AcCamrePreviewScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraDistinguish;

  @NonNull
  public final TextView cameraFilter;

  /**
   * Typed as PhotoView, so the layout's camera_preview_IV element must be that class;
   * findChildViewById's generic result is cast on assignment and another view type would fail with
   * ClassCastException.
   */
  @NonNull
  public final PhotoView cameraPreviewIV;

  @NonNull
  public final TextView previewEdit;

  @NonNull
  public final TextView previewWatermark;

  @NonNull
  public final TextView previewWatermarkiv;

  private AcCamrePreviewScanningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraDistinguish, @NonNull TextView cameraFilter,
      @NonNull PhotoView cameraPreviewIV, @NonNull TextView previewEdit,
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
  public static AcCamrePreviewScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes of the root are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the returned view is the layout root that bind casts; attaching
    // happens next, and only if asked.
    View root = inflater.inflate(R.layout.ac_camre_preview_scanning, parent, false);
    // parent must be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewScanningBinding bind(@NonNull View rootView) {
    // Declared before the block so its last value names the failed lookup after a break.
    int id;
    // Each id is set before its lookup; a null result breaks out at once, reporting only the first
    // absent view.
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
      PhotoView cameraPreviewIV = ViewBindings.findChildViewById(rootView, id);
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

      // All six views found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AcCamrePreviewScanningBinding((LinearLayout) rootView, cameraDistinguish,
          cameraFilter, cameraPreviewIV, previewEdit, previewWatermark, previewWatermarkiv);
    }
    // Example: if camera_distinguish is absent, the block breaks on its first step and the message
    // names R.id.camera_distinguish, like package:id/camera_distinguish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
