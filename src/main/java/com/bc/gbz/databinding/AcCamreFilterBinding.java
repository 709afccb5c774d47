/*
 * Gives typed access to the views of the ac_camre_filter layout through one object. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up thirteen child views by id in a
 * fixed order and passes them, with the root, to the private constructor. If any lookup fails,
 * bind throws rather than returning a partly filled object, so every public field of a returned
 * instance refers to a real view. After construction the object holds only these final references
 * and does no further work.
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

public final class AcCamreFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraFilterBAndw;

  @NonNull
  public final LinearLayout cameraFilterBAndwLL;

  @NonNull
  public final TextView cameraFilterBAndwTV;

  @NonNull
  public final ImageView cameraFilterBrightening;

  @NonNull
  public final LinearLayout cameraFilterBrighteningLL;

  @NonNull
  public final TextView cameraFilterBrighteningTV;

  @NonNull
  public final ImageView cameraFilterIV;

  @NonNull
  public final ImageView cameraFilterOriginal;

  @NonNull
  public final LinearLayout cameraFilterOriginalLL;

  @NonNull
  public final TextView cameraFilterOriginalTV;

  @NonNull
  public final ImageView cameraFilterSharpening;

  @NonNull
  public final LinearLayout cameraFilterSharpeningLL;

  @NonNull
  public final TextView cameraFilterSharpeningTV;

  /**
   * Private, so bind is the only way an instance is made. It stores its arguments in order and
   * checks nothing itself.
   */
  private AcCamreFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraFilterBAndw,
      @NonNull LinearLayout cameraFilterBAndwLL, @NonNull TextView cameraFilterBAndwTV,
      @NonNull ImageView cameraFilterBrightening, @NonNull LinearLayout cameraFilterBrighteningLL,
      @NonNull TextView cameraFilterBrighteningTV, @NonNull ImageView cameraFilterIV,
      @NonNull ImageView cameraFilterOriginal, @NonNull LinearLayout cameraFilterOriginalLL,
      @NonNull TextView cameraFilterOriginalTV, @NonNull ImageView cameraFilterSharpening,
      @NonNull LinearLayout cameraFilterSharpeningLL, @NonNull TextView cameraFilterSharpeningTV) {
    this.rootView = rootView;
    this.cameraFilterBAndw = cameraFilterBAndw;
    this.cameraFilterBAndwLL = cameraFilterBAndwLL;
    this.cameraFilterBAndwTV = cameraFilterBAndwTV;
    this.cameraFilterBrightening = cameraFilterBrightening;
    this.cameraFilterBrighteningLL = cameraFilterBrighteningLL;
    this.cameraFilterBrighteningTV = cameraFilterBrighteningTV;
    this.cameraFilterIV = cameraFilterIV;
    this.cameraFilterOriginal = cameraFilterOriginal;
    this.cameraFilterOriginalLL = cameraFilterOriginalLL;
    this.cameraFilterOriginalTV = cameraFilterOriginalTV;
    this.cameraFilterSharpening = cameraFilterSharpening;
    this.cameraFilterSharpeningLL = cameraFilterSharpeningLL;
    this.cameraFilterSharpeningTV = cameraFilterSharpeningTV;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout rather than the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment. The root gets no
   * layout params from a parent, and the caller must place it in a hierarchy.
   */
  @NonNull
  public static AcCamreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCamreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent is still passed so
    // LayoutInflater can build layout params that suit it, and attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.ac_camre_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all thirteen ids. findChildViewById searches the children
   * of rootView, so an id on rootView itself does not count.
   */
  @NonNull
  public static AcCamreFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break skips the return and lands after the block, with id holding the first id in this
    // order that was not found. For example, if only camera_filter_IV is absent, the six lookups
    // before it succeed, the rest are never tried, and the exception names camera_filter_IV.
    missingId: {
      id = R.id.camera_filter_bAndw;
      ImageView cameraFilterBAndw = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBAndw == null) {
        break missingId;
      }

      id = R.id.camera_filter_bAndwLL;
      LinearLayout cameraFilterBAndwLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBAndwLL == null) {
        break missingId;
      }

      id = R.id.camera_filter_bAndwTV;
      TextView cameraFilterBAndwTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBAndwTV == null) {
        break missingId;
      }

      id = R.id.camera_filter_Brightening;
      ImageView cameraFilterBrightening = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBrightening == null) {
        break missingId;
      }

      id = R.id.camera_filter_BrighteningLL;
      LinearLayout cameraFilterBrighteningLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBrighteningLL == null) {
        break missingId;
      }

      id = R.id.camera_filter_BrighteningTV;
      TextView cameraFilterBrighteningTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterBrighteningTV == null) {
        break missingId;
      }

      id = R.id.camera_filter_IV;
      ImageView cameraFilterIV = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterIV == null) {
        break missingId;
      }

      id = R.id.camera_filter_Original;
      ImageView cameraFilterOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterOriginal == null) {
        break missingId;
      }

      id = R.id.camera_filter_OriginalLL;
      LinearLayout cameraFilterOriginalLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterOriginalLL == null) {
        break missingId;
      }

      id = R.id.camera_filter_OriginalTV;
      TextView cameraFilterOriginalTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterOriginalTV == null) {
        break missingId;
      }

      id = R.id.camera_filter_sharpening;
      ImageView cameraFilterSharpening = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterSharpening == null) {
        break missingId;
      }

      id = R.id.camera_filter_sharpeningLL;
      LinearLayout cameraFilterSharpeningLL = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterSharpeningLL == null) {
        break missingId;
      }

      id = R.id.camera_filter_sharpeningTV;
      TextView cameraFilterSharpeningTV = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterSharpeningTV == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found views. The cast to LinearLayout happens here,
      // so a root of another type fails with ClassCastException only after the children were
      // found.
      return new AcCamreFilterBinding((LinearLayout) rootView, cameraFilterBAndw,
          cameraFilterBAndwLL, cameraFilterBAndwTV, cameraFilterBrightening,
          cameraFilterBrighteningLL, cameraFilterBrighteningTV, cameraFilterIV, cameraFilterOriginal,
          cameraFilterOriginalLL, cameraFilterOriginalTV, cameraFilterSharpening,
          cameraFilterSharpeningLL, cameraFilterSharpeningTV);
    }
    // getResourceName turns the numeric id into a package:type/entry name ending in id/ and the
    // entry. It throws Resources.NotFoundException instead if rootView's resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
