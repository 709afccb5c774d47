/*
 * Binds base_list, a RelativeLayout root holding a RecyclerView, a SmartRefreshLayout and an
 * included title layout. inflate builds the tree and calls bind. bind looks up base_list_rv,
 * base_mrl and base_title in that order, throwing on the first one missing. It wraps the title
 * view in its own PublicTitleBinding, so the title's inner views are reached through that nested
 * object.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseListRv;

  @NonNull
  public final SmartRefreshLayout baseMrl;

  /**
   * A nested binding rather than a view. Callers reach the title's widgets through its fields, and
   * its root is the view found by the base_title id.
   */
  @NonNull
  public final PublicTitleBinding baseTitle;

  private BaseListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView baseListRv,
      @NonNull SmartRefreshLayout baseMrl, @NonNull PublicTitleBinding baseTitle) {
    this.rootView = rootView;
    this.baseListRv = baseListRv;
    this.baseMrl = baseMrl;
    this.baseTitle = baseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and left unattached, so its layout_ attributes wait
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below attaches, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each id is stored before its lookup, so if base_list_rv is found but base_mrl is not, the
      // break leaves id at R.id.base_mrl and the message ends in id/base_mrl.
      id = R.id.base_list_rv;
      RecyclerView baseListRv = ViewBindings.findChildViewById(rootView, id);
      if (baseListRv == null) {
        break missingId;
      }

      id = R.id.base_mrl;
      SmartRefreshLayout baseMrl = ViewBindings.findChildViewById(rootView, id);
      if (baseMrl == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Found as a plain View, because this id marks an included layout whose own binding class
      // interprets it.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs only after the included view is found. This call checks nothing in this method, so
      // any problem with the title's inner views arises inside PublicTitleBinding.bind, not in the
      // message below.
      PublicTitleBinding binding_baseTitle = PublicTitleBinding.bind(baseTitle);

      // Casting the root here throws ClassCastException if it is not a RelativeLayout.
      return new BaseListBinding((RelativeLayout) rootView, baseListRv, baseMrl, binding_baseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
