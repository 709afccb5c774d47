/*
 * Binds the pp_share layout: a LinearLayout root and six TextViews. The inflate overloads create
 * the tree and hand it to bind. bind resolves the six children in a fixed order and stops at the
 * first missing one with a NullPointerException naming it. The public final fields give callers
 * direct access to each view without repeating the lookups.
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

public final class PpShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareDd;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqkongjian;

  @NonNull
  public final TextView shareWecart2;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Only bind calls this constructor, so each argument has already been checked to be non-null.
   */
  private PpShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel,
      @NonNull TextView shareDd, @NonNull TextView shareQq, @NonNull TextView shareQqkongjian,
      @NonNull TextView shareWecart2, @NonNull TextView shareWeibo) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareDd = shareDd;
    this.shareQq = shareQq;
    this.shareQqkongjian = shareQqkongjian;
    this.shareWecart2 = shareWecart2;
    this.shareWeibo = shareWeibo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pp_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpShareBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    // Lookups run in the order share_cancel, share_dd, share_qq, share_qqkongjian, share_wecart2,
    // share_weibo. If, say, share_qq and share_weibo are both absent, only share_qq is reported,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_dd;
      TextView shareDd = ViewBindings.findChildViewById(rootView, id);
      if (shareDd == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqkongjian;
      TextView shareQqkongjian = ViewBindings.findChildViewById(rootView, id);
      if (shareQqkongjian == null) {
        break missingId;
      }

      id = R.id.share_wecart2;
      TextView shareWecart2 = ViewBindings.findChildViewById(rootView, id);
      if (shareWecart2 == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      return new PpShareBinding((LinearLayout) rootView, shareCancel, shareDd, shareQq,
          shareQqkongjian, shareWecart2, shareWeibo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName,
    // which includes both the package and the id entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
