/*
 * Binds the view_select_text_operate layout, whose LinearLayout root holds three TextViews with
 * the ids it_cancel, it_copy and it_select_all. bind looks them up in that order and throws a
 * NullPointerException naming the first missing id. inflate builds the tree and hands its root to
 * bind.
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

public final class ViewSelectTextOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itCancel;

  @NonNull
  public final TextView itCopy;

  @NonNull
  public final TextView itSelectAll;

  /**
   * Not looked up by id: bind stores the root itself here, so llItAll and getRoot return the same
   * object and a change made through one shows on the other.
   */
  @NonNull
  public final LinearLayout llItAll;

  private ViewSelectTextOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView itCancel,
      @NonNull TextView itCopy, @NonNull TextView itSelectAll, @NonNull LinearLayout llItAll) {
    this.rootView = rootView;
    this.itCancel = itCancel;
    this.itCopy = itCopy;
    this.itSelectAll = itSelectAll;
    this.llItAll = llItAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectTextOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so bind gets the
    // root and not the parent.
    View root = inflater.inflate(R.layout.view_select_text_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectTextOperateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.it_cancel;
      TextView itCancel = ViewBindings.findChildViewById(rootView, id);
      if (itCancel == null) {
        break missingId;
      }

      id = R.id.it_copy;
      TextView itCopy = ViewBindings.findChildViewById(rootView, id);
      if (itCopy == null) {
        break missingId;
      }

      id = R.id.it_select_all;
      TextView itSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (itSelectAll == null) {
        break missingId;
      }

      // The root layout doubles as the llItAll container.
      LinearLayout llItAll = (LinearLayout) rootView;

      return new ViewSelectTextOperateBinding((LinearLayout) rootView, itCancel, itCopy,
          itSelectAll, llItAll);
    }
    // Reached only through a break above, with id still holding the id that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
