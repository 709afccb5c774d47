/*
 * Gives typed access to the ac_camre_preview_waterlayout layout: a PhotoView, an EditText, two
 * TextViews, a LinearLayout, and an included title section wrapped in its own PublicTitleBinding.
 * Both inflate variants build the tree and call bind. bind resolves each view by id and stops at
 * the first one missing, throwing with its resource name. Otherwise bind returns the populated
 * instance, which holds only these references.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bm.library.PhotoView;

public final class AcCamrePreviewWaterlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView cameraPreviewIV;

  /**
   * Nested binding for the included title section, created by PublicTitleBinding.bind from the
   * view with id title.
   */
  @NonNull
  public final PublicTitleBinding title;

  @NonNull
  public final TextView watermarkCancle1;

  @NonNull
  public final EditText watermarkEt;

  @NonNull
  public final LinearLayout watermarkInputLL;

  @NonNull
  public final TextView watermarkSubmit2;

  private AcCamrePreviewWaterlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView cameraPreviewIV, @NonNull PublicTitleBinding title,
      @NonNull TextView watermarkCancle1, @NonNull EditText watermarkEt,
      @NonNull LinearLayout watermarkInputLL, @NonNull TextView watermarkSubmit2) {
    this.rootView = rootView;
    this.cameraPreviewIV = cameraPreviewIV;
    this.title = title;
    this.watermarkCancle1 = watermarkCancle1;
    this.watermarkEt = watermarkEt;
    this.watermarkInputLL = watermarkInputLL;
    this.watermarkSubmit2 = watermarkSubmit2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamrePreviewWaterlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not resolved and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewWaterlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_camre_preview_waterlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewWaterlayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id is still available after the break.
    int id;
    // Views are checked in a fixed order; the first null ends the block, so only that id is
    // reported.
    missingId: {
      id = R.id.camera_preview_IV;
      PhotoView cameraPreviewIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewIV == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its root is needed here; PublicTitleBinding.bind
      // resolves its children.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Called only after the title view was found, so it never receives null.
      PublicTitleBinding binding_title = PublicTitleBinding.bind(title);

      id = R.id.watermark_cancle1;
      TextView watermarkCancle1 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkCancle1 == null) {
        break missingId;
      }

      id = R.id.watermark_et;
      EditText watermarkEt = ViewBindings.findChildViewById(rootView, id);
      if (watermarkEt == null) {
        break missingId;
      }

      id = R.id.watermark_inputLL;
      LinearLayout watermarkInputLL = ViewBindings.findChildViewById(rootView, id);
      if (watermarkInputLL == null) {
        break missingId;
      }

      id = R.id.watermark_submit2;
      TextView watermarkSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSubmit2 == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AcCamrePreviewWaterlayoutBinding((LinearLayout) rootView, cameraPreviewIV,
          binding_title, watermarkCancle1, watermarkEt, watermarkInputLL, watermarkSubmit2);
    }
    // Example: if camera_preview_IV and title exist but watermark_cancle1 does not, id is
    // R.id.watermark_cancle1 and the message names it, like package:id/watermark_cancle1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
