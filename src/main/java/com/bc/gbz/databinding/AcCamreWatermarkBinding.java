/*
 * Inflates or wraps the ac_camre_watermark view tree and keeps typed references to its root
 * LinearLayout, three SeekBars, three LinearLayouts and two ImageViews. Each SeekBar field has a
 * matching LinearLayout field next to it: density with densityLL, size with sizeLL and
 * transparency with transparencyLL. bind checks all eight children before calling the private
 * constructor, so callers can read every field without null checks once they hold an instance.
 * Both inflate overloads hand their result to bind.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * Instances come only from bind, since the constructor is private; each field refers to a view
 * inside the tree returned by getRoot.
 */
public final class AcCamreWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar cameraWatermarkDensity;

  @NonNull
  public final LinearLayout cameraWatermarkDensityLL;

  @NonNull
  public final ImageView cameraWatermarkIV;

  @NonNull
  public final ImageView cameraWatermarkMIV;

  @NonNull
  public final SeekBar cameraWatermarkSize;

  @NonNull
  public final LinearLayout cameraWatermarkSizeLL;

  @NonNull
  public final SeekBar cameraWatermarkTransparency;

  @NonNull
  public final LinearLayout cameraWatermarkTransparencyLL;

  private AcCamreWatermarkBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar cameraWatermarkDensity, @NonNull LinearLayout cameraWatermarkDensityLL,
      @NonNull ImageView cameraWatermarkIV, @NonNull ImageView cameraWatermarkMIV,
      @NonNull SeekBar cameraWatermarkSize, @NonNull LinearLayout cameraWatermarkSizeLL,
      @NonNull SeekBar cameraWatermarkTransparency,
      @NonNull LinearLayout cameraWatermarkTransparencyLL) {
    this.rootView = rootView;
    this.cameraWatermarkDensity = cameraWatermarkDensity;
    this.cameraWatermarkDensityLL = cameraWatermarkDensityLL;
    this.cameraWatermarkIV = cameraWatermarkIV;
    this.cameraWatermarkMIV = cameraWatermarkMIV;
    this.cameraWatermarkSize = cameraWatermarkSize;
    this.cameraWatermarkSizeLL = cameraWatermarkSizeLL;
    this.cameraWatermarkTransparency = cameraWatermarkTransparency;
    this.cameraWatermarkTransparencyLL = cameraWatermarkTransparencyLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamreWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamreWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when parent is given it only supplies layout parameters,
    // and the explicit addView below attaches root, so attachToParent = true with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.ac_camre_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamreWatermarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order density, densityLL, IV, watermarkM_IV, size, sizeLL, transparency,
    // transparencyLL, and id is overwritten before each one; if camera_watermark_IV and
    // camera_watermark_size are both missing, the break comes at the third lookup and the error
    // names camera_watermark_IV.
    missingId: {
      id = R.id.camera_watermark_density;
      SeekBar cameraWatermarkDensity = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkDensity == null) {
        break missingId;
      }

      id = R.id.camera_watermark_densityLL;
      LinearLayout cameraWatermarkDensityLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkDensityLL == null) {
        break missingId;
      }

      id = R.id.camera_watermark_IV;
      ImageView cameraWatermarkIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkIV == null) {
        break missingId;
      }

      id = R.id.camera_watermarkM_IV;
      ImageView cameraWatermarkMIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkMIV == null) {
        break missingId;
      }

      id = R.id.camera_watermark_size;
      SeekBar cameraWatermarkSize = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkSize == null) {
        break missingId;
      }

      id = R.id.camera_watermark_sizeLL;
      LinearLayout cameraWatermarkSizeLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkSizeLL == null) {
        break missingId;
      }

      id = R.id.camera_watermark_transparency;
      SeekBar cameraWatermarkTransparency = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkTransparency == null) {
        break missingId;
      }

      id = R.id.camera_watermark_transparencyLL;
      LinearLayout cameraWatermarkTransparencyLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraWatermarkTransparencyLL == null) {
        break missingId;
      }

      // The root cast happens only once all eight children are found, so a root that is not a
      // LinearLayout raises ClassCastException, not the missing-view message.
      return new AcCamreWatermarkBinding((LinearLayout) rootView, cameraWatermarkDensity,
          cameraWatermarkDensityLL, cameraWatermarkIV, cameraWatermarkMIV, cameraWatermarkSize,
          cameraWatermarkSizeLL, cameraWatermarkTransparency, cameraWatermarkTransparencyLL);
    }
    // This line runs only after a break; getResourceName turns the last id tried into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
