/*
 * Binds the adapter_dict_item layout: a LinearLayout root with a TextView and an ImageView.
 * inflate hands the new root to bind, which finds the two children by ID in order and stops at the
 * first one absent with a NullPointerException naming it. bind also suits wrapping a view inflated
 * elsewhere.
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

public final class AdapterDictItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feecdbackDictContentTV;

  @NonNull
  public final ImageView feedbackDictCB;

  /**
   * Refers to the root itself, so itemLl and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout itemLl;

  private AdapterDictItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feecdbackDictContentTV, @NonNull ImageView feedbackDictCB,
      @NonNull LinearLayout itemLl) {
    this.rootView = rootView;
    this.feecdbackDictContentTV = feecdbackDictContentTV;
    this.feedbackDictCB = feedbackDictCB;
    this.itemLl = itemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDictItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDictItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params here; the root is returned unattached unless
    // addView runs below.
    View root = inflater.inflate(R.layout.adapter_dict_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDictItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feecdback_dictContentTV;
      TextView feecdbackDictContentTV = ViewBindings.findChildViewById(rootView, id);
      if (feecdbackDictContentTV == null) {
        break missingId;
      }

      id = R.id.feedback_dict_CB;
      // Checked second, so if both children are missing the message names feecdback_dictContentTV.
      ImageView feedbackDictCB = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDictCB == null) {
        break missingId;
      }

      // No lookup is needed for itemLl; it cannot be missing, but the cast fails if the root is
      // not a LinearLayout.
      LinearLayout itemLl = (LinearLayout) rootView;

      return new AdapterDictItemBinding((LinearLayout) rootView, feecdbackDictContentTV,
          feedbackDictCB, itemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
