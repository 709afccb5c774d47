/*
 * Gives typed access to the views of the ac_pdf_distinguishrv layout, whose root is a LinearLayout
 * holding another LinearLayout, two ImageViews and four TextViews. Both inflate overloads build
 * the view tree and hand its root to bind, which finds every child by ID in a fixed order and
 * passes them to the private constructor. bind can also wrap a view inflated elsewhere. All
 * references are final, so one binding always points at the views found when it was bound.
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

public final class AcPdfDistinguishrvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDistinguishLayout;

  @NonNull
  public final ImageView pdfDistinguishAdd;

  @NonNull
  public final TextView pdfDistinguishCopy;

  @NonNull
  public final ImageView pdfDistinguishIV;

  @NonNull
  public final TextView pdfDistinguishRemake;

  @NonNull
  public final TextView pdfDistinguishShare;

  @NonNull
  public final TextView pdfDistinguishTipTV;

  private AcPdfDistinguishrvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistinguishLayout, @NonNull ImageView pdfDistinguishAdd,
      @NonNull TextView pdfDistinguishCopy, @NonNull ImageView pdfDistinguishIV,
      @NonNull TextView pdfDistinguishRemake, @NonNull TextView pdfDistinguishShare,
      @NonNull TextView pdfDistinguishTipTV) {
    this.rootView = rootView;
    this.llDistinguishLayout = llDistinguishLayout;
    this.pdfDistinguishAdd = pdfDistinguishAdd;
    this.pdfDistinguishCopy = pdfDistinguishCopy;
    this.pdfDistinguishIV = pdfDistinguishIV;
    this.pdfDistinguishRemake = pdfDistinguishRemake;
    this.pdfDistinguishShare = pdfDistinguishShare;
    this.pdfDistinguishTipTV = pdfDistinguishTipTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPdfDistinguishrvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPdfDistinguishrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root, which bind needs;
    // parent, if given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.ac_pdf_distinguishrv, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPdfDistinguishrvBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block; id keeps the last ID tried, so the error names
    // the first view not found.
    missingId: {
      id = R.id.ll_distinguish_layout;
      LinearLayout llDistinguishLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDistinguishLayout == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_add;
      ImageView pdfDistinguishAdd = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishAdd == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_copy;
      TextView pdfDistinguishCopy = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishCopy == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_IV;
      ImageView pdfDistinguishIV = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishIV == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_remake;
      TextView pdfDistinguishRemake = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishRemake == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_share;
      TextView pdfDistinguishShare = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishShare == null) {
        break missingId;
      }

      id = R.id.pdf_distinguish_tipTV;
      TextView pdfDistinguishTipTV = ViewBindings.findChildViewById(rootView, id);
      if (pdfDistinguishTipTV == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after every
      // child was found.
      return new AcPdfDistinguishrvBinding((LinearLayout) rootView, llDistinguishLayout,
          pdfDistinguishAdd, pdfDistinguishCopy, pdfDistinguishIV, pdfDistinguishRemake,
          pdfDistinguishShare, pdfDistinguishTipTV);
    }
    // Example: if pdf_distinguish_copy is absent, two lookups pass, the third breaks out with id
    // set to R.id.pdf_distinguish_copy, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
