/*
 * Binds the pp_watermark layout, whose LinearLayout root holds two TextViews and an EditText.
 * Every route to an instance passes through bind. bind checks the three children in order and
 * stops at the first one not found, and the resulting fields stay fixed for the life of the
 * object.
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

public final class PpWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView watermarkCancle;

  @NonNull
  public final EditText watermarkEt;

  @NonNull
  public final TextView watermarkSubmit;

  private PpWatermarkBinding(@NonNull LinearLayout rootView, @NonNull TextView watermarkCancle,
      @NonNull EditText watermarkEt, @NonNull TextView watermarkSubmit) {
    this.rootView = rootView;
    this.watermarkCancle = watermarkCancle;
    this.watermarkEt = watermarkEt;
    this.watermarkSubmit = watermarkSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must be false here; otherwise addView would
    // be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpWatermarkBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.watermark_cancle;
      TextView watermarkCancle = ViewBindings.findChildViewById(rootView, id);
      if (watermarkCancle == null) {
        break missingId;
      }

      id = R.id.watermark_et;
      // The generic lookup result is assigned to an EditText, so a view of an unrelated type under
      // watermark_et fails with a ClassCastException at this assignment.
      EditText watermarkEt = ViewBindings.findChildViewById(rootView, id);
      if (watermarkEt == null) {
        break missingId;
      }

      id = R.id.watermark_submit;
      TextView watermarkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSubmit == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views, which matches the NonNull
      // fields.
      return new PpWatermarkBinding((LinearLayout) rootView, watermarkCancle, watermarkEt,
          watermarkSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
