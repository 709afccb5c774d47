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

/**
 * A view binding class for the resource layout/fun_item_content.xml.
 * <p>
 * Each view with an ID in that layout file is represented by a field which requires an ID in
 * {@link FunItemContentBinding#bind(View)},
 * {@link FunItemContentBinding#inflate(LayoutInflater)}
 * or {@link FunItemContentBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class FunItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView funName;

  @NonNull
  public final TextView funTip;

  /**
   * Same object as the root, not a separate child. Both references point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout itemLl;

  private FunItemContentBinding(@NonNull LinearLayout rootView, @NonNull TextView funName,
      @NonNull TextView funTip, @NonNull LinearLayout itemLl) {
    this.rootView = rootView;
    this.funName = funName;
    this.funTip = funTip;
    this.itemLl = itemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns the item root for bind. Attaching is done
    // below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fun_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunItemContentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.fun_name;
      TextView funName = ViewBindings.findChildViewById(rootView, id);
      if (funName == null) {
        break missingId;
      }

      id = R.id.fun_tip;
      TextView funTip = ViewBindings.findChildViewById(rootView, id);
      if (funTip == null) {
        break missingId;
      }

      // The root view itself carries the item_ll ID.
      LinearLayout itemLl = (LinearLayout) rootView;

      // Throws ClassCastException if the root is not a LinearLayout. Only fun_name and fun_tip can
      // make bind fail as missing.
      return new FunItemContentBinding((LinearLayout) rootView, funName, funTip, itemLl);
    }
    // id is fun_name or fun_tip, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
