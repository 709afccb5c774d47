/*
 * Binds the fragment_mark2 layout: a LinearLayout root with a SwipeMenuRecyclerView, a
 * SmartRefreshLayout and five TextViews. It uses the same child IDs as FragmentMark1Binding, but a
 * different layout resource, and types base_list_rv as SwipeMenuRecyclerView. inflate inflates
 * R.layout.fragment_mark2 and calls bind. bind resolves the seven children in order and returns a
 * binding only if every one is found; otherwise it throws, naming the first missing ID.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * An immutable type that holds a reference to an inflated layout with appropriate bindings.
 */
public final class FragmentMark2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as SwipeMenuRecyclerView, so the view with ID base_list_rv in the bound
   * layout must be that class or a subclass. A plain RecyclerView there makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView baseListRv;

  @NonNull
  public final SmartRefreshLayout baseMrl;

  @NonNull
  public final TextView markCancle;

  @NonNull
  public final TextView markClear;

  @NonNull
  public final TextView markDel;

  @NonNull
  public final TextView markDel2;

  @NonNull
  public final TextView publicTitle;

  private FragmentMark2Binding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuRecyclerView baseListRv, @NonNull SmartRefreshLayout baseMrl,
      @NonNull TextView markCancle, @NonNull TextView markClear, @NonNull TextView markDel,
      @NonNull TextView markDel2, @NonNull TextView publicTitle) {
    this.rootView = rootView;
    this.baseListRv = baseListRv;
    this.baseMrl = baseMrl;
    this.markCancle = markCancle;
    this.markClear = markClear;
    this.markDel = markDel;
    this.markDel2 = markDel2;
    this.publicTitle = publicTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMark2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMark2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout rather than parent, which is the
    // root bind needs. parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_mark2, parent, false);
    // This requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMark2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The checks run in this order: base_list_rv, base_mrl, mark_cancle, mark_clear, mark_del,
    // mark_del2, public_title. For example, if base_mrl is missing, id is left at R.id.base_mrl
    // and the five TextViews are never searched.
    missingId: {
      id = R.id.base_list_rv;
      SwipeMenuRecyclerView baseListRv = ViewBindings.findChildViewById(rootView, id);
      if (baseListRv == null) {
        break missingId;
      }

      id = R.id.base_mrl;
      SmartRefreshLayout baseMrl = ViewBindings.findChildViewById(rootView, id);
      if (baseMrl == null) {
        break missingId;
      }

      id = R.id.mark_cancle;
      TextView markCancle = ViewBindings.findChildViewById(rootView, id);
      if (markCancle == null) {
        break missingId;
      }

      id = R.id.mark_clear;
      TextView markClear = ViewBindings.findChildViewById(rootView, id);
      if (markClear == null) {
        break missingId;
      }

      id = R.id.mark_del;
      TextView markDel = ViewBindings.findChildViewById(rootView, id);
      if (markDel == null) {
        break missingId;
      }

      id = R.id.mark_del2;
      TextView markDel2 = ViewBindings.findChildViewById(rootView, id);
      if (markDel2 == null) {
        break missingId;
      }

      id = R.id.public_title;
      TextView publicTitle = ViewBindings.findChildViewById(rootView, id);
      if (publicTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups return non-null views. The cast requires
      // rootView to be a LinearLayout.
      return new FragmentMark2Binding((LinearLayout) rootView, baseListRv, baseMrl, markCancle,
          markClear, markDel, markDel2, publicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
