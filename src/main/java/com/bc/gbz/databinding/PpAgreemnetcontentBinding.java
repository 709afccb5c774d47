/*
 * Inflates or wraps R.layout.pp_agreemnetcontent, binding a LinearLayout root to an ImageView and
 * a RecyclerView. The inflate overloads create the view tree and pass it to bind. bind checks the
 * image first and the list second, and only then builds the instance. The RecyclerView is handed
 * over as found; no adapter or layout manager is set here.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class PpAgreemnetcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView agreeBack;

  @NonNull
  public final RecyclerView agreeRv;

  /**
   * Private; bind supplies views it has already null-checked.
   */
  private PpAgreemnetcontentBinding(@NonNull LinearLayout rootView, @NonNull ImageView agreeBack,
      @NonNull RecyclerView agreeRv) {
    this.rootView = rootView;
    this.agreeBack = agreeBack;
    this.agreeRv = agreeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpAgreemnetcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached from any container; the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpAgreemnetcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pp_agreemnetcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpAgreemnetcontentBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.agree_back;
      ImageView agreeBack = ViewBindings.findChildViewById(rootView, id);
      if (agreeBack == null) {
        break missingId;
      }

      id = R.id.agree_rv;
      RecyclerView agreeRv = ViewBindings.findChildViewById(rootView, id);
      if (agreeRv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PpAgreemnetcontentBinding((LinearLayout) rootView, agreeBack, agreeRv);
    }
    // id names whichever lookup failed. If agree_back is missing, id stays R.id.agree_back and
    // agree_rv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
