/*
 * Inflates or wraps R.layout.pp_export and holds its LinearLayout root and three TextViews. Every
 * path to an instance passes through bind, which resolves pp_export_cancel, pp_export_pdf and
 * pp_export_photo in turn. It constructs the binding only when none is missing. Callers then read
 * the public final fields and attach getRoot as needed.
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

public final class PpExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppExportCancel;

  @NonNull
  public final TextView ppExportPdf;

  @NonNull
  public final TextView ppExportPhoto;

  /**
   * Private; bind is its only caller and passes non-null views.
   */
  private PpExportBinding(@NonNull LinearLayout rootView, @NonNull TextView ppExportCancel,
      @NonNull TextView ppExportPdf, @NonNull TextView ppExportPhoto) {
    this.rootView = rootView;
    this.ppExportCancel = ppExportCancel;
    this.ppExportPdf = ppExportPdf;
    this.ppExportPhoto = ppExportPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point. Attachment is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pp_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpExportBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_export_cancel;
      TextView ppExportCancel = ViewBindings.findChildViewById(rootView, id);
      if (ppExportCancel == null) {
        break missingId;
      }

      id = R.id.pp_export_pdf;
      TextView ppExportPdf = ViewBindings.findChildViewById(rootView, id);
      if (ppExportPdf == null) {
        break missingId;
      }

      id = R.id.pp_export_photo;
      TextView ppExportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ppExportPhoto == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new PpExportBinding((LinearLayout) rootView, ppExportCancel, ppExportPdf,
          ppExportPhoto);
    }
    // If pp_export_pdf is missing, id holds R.id.pp_export_pdf and that resource name goes into
    // the message; pp_export_photo is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
