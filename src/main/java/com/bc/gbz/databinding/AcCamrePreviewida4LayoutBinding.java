/*
 * Gives typed access to the ac_camre_previewida4_layout layout: one ImageView and three TextViews,
 * exposed as public final fields. Both inflate variants hand the new view tree to bind. bind
 * checks each id in turn and throws on the first one missing; otherwise it builds the instance.
 * Nothing else is stored.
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
 * Created only by bind, so all four public fields are non-null.
 */
public final class AcCamrePreviewida4LayoutBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraIdCard3IV2;

  @NonNull
  public final TextView previewIdCard3Export;

  @NonNull
  public final TextView previewIdCard3Remake;

  @NonNull
  public final TextView previewIdCard3Share;

  private AcCamrePreviewida4LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraIdCard3IV2, @NonNull TextView previewIdCard3Export,
      @NonNull TextView previewIdCard3Remake, @NonNull TextView previewIdCard3Share) {
    this.rootView = rootView;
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
  public static AcCamrePreviewida4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewida4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root itself; attaching follows only if asked, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.ac_camre_previewida4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewida4LayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so the id of the failed lookup is known after the break.
    int id;
    // The first null ends the block, so later views go unchecked and only that id is reported.
    missingId: {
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

      // All four lookups succeeded; a root that is not a LinearLayout makes this cast throw.
      return new AcCamrePreviewida4LayoutBinding((LinearLayout) rootView, cameraIdCard3IV2,
          previewIdCard3Export, previewIdCard3Remake, previewIdCard3Share);
    }
    // Example: if camera_idCard3_IV2 is found but preview_idCard3_export is not, the message ends
    // with a name like package:id/preview_idCard3_export.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
