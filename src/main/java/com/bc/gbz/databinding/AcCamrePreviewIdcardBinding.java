/*
 * Gives typed access to the ac_camre_preview_idcard layout: a ViewPager, five TextViews and two
 * ImageViews, exposed as public final fields. Both inflate variants end in bind. bind resolves
 * each view by id in a fixed order and either returns a fully populated instance or throws, naming
 * the first view that is absent. No state is kept beyond the references set once in the
 * constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.bc.gbz.R;

/**
 * Instances come only from bind, so none of the eight public fields is null.
 */
public final class AcCamrePreviewIdcardBinding implements ViewBinding {
  /**
   * Root of the layout; it must be a LinearLayout for bind's cast to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets no adapter or page on the pager.
   */
  @NonNull
  public final ViewPager cameraPreviewVP;

  @NonNull
  public final TextView previewIDCardLeft;

  @NonNull
  public final TextView previewIDCardPageNum;

  @NonNull
  public final TextView previewIDCardPreview;

  @NonNull
  public final TextView previewIDCardReset;

  @NonNull
  public final TextView previewIDCardRigth;

  @NonNull
  public final ImageView previewIDCardToNextPage;

  @NonNull
  public final ImageView previewIDCardToUpPage;

  /**
   * Private; bind calls it only after every lookup succeeded.
   */
  private AcCamrePreviewIdcardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager cameraPreviewVP, @NonNull TextView previewIDCardLeft,
      @NonNull TextView previewIDCardPageNum, @NonNull TextView previewIDCardPreview,
      @NonNull TextView previewIDCardReset, @NonNull TextView previewIDCardRigth,
      @NonNull ImageView previewIDCardToNextPage, @NonNull ImageView previewIDCardToUpPage) {
    this.rootView = rootView;
    this.cameraPreviewVP = cameraPreviewVP;
    this.previewIDCardLeft = previewIDCardLeft;
    this.previewIDCardPageNum = previewIDCardPageNum;
    this.previewIDCardPreview = previewIDCardPreview;
    this.previewIDCardReset = previewIDCardReset;
    this.previewIDCardRigth = previewIDCardRigth;
    this.previewIDCardToNextPage = previewIDCardToNextPage;
    this.previewIDCardToUpPage = previewIDCardToUpPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCamrePreviewIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not applied against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamrePreviewIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which bind casts; any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.ac_camre_preview_idcard, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCamrePreviewIdcardBinding bind(@NonNull View rootView) {
    // Held outside the block so the failing id survives the break.
    int id;
    // The first null breaks out, so only the first missing view is reported even if more are
    // absent.
    missingId: {
      id = R.id.camera_preview_VP;
      ViewPager cameraPreviewVP = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewVP == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_left;
      TextView previewIDCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardLeft == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_pageNum;
      TextView previewIDCardPageNum = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardPageNum == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_preview;
      TextView previewIDCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardPreview == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_reset;
      TextView previewIDCardReset = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardReset == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_rigth;
      TextView previewIDCardRigth = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardRigth == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_ToNextPage;
      ImageView previewIDCardToNextPage = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardToNextPage == null) {
        break missingId;
      }

      id = R.id.preview_IDCard_toUpPage;
      ImageView previewIDCardToUpPage = ViewBindings.findChildViewById(rootView, id);
      if (previewIDCardToUpPage == null) {
        break missingId;
      }

      // All eight views found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new AcCamrePreviewIdcardBinding((LinearLayout) rootView, cameraPreviewVP,
          previewIDCardLeft, previewIDCardPageNum, previewIDCardPreview, previewIDCardReset,
          previewIDCardRigth, previewIDCardToNextPage, previewIDCardToUpPage);
    }
    // Example: with camera_preview_VP present and preview_IDCard_left absent, id is
    // R.id.preview_IDCard_left and the message ends with a name like
    // package:id/preview_IDCard_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
