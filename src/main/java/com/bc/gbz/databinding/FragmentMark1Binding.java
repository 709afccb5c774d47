/*
 * Binds the fragment_mark1 layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and five TextViews. inflate builds the tree from R.layout.fragment_mark1 and
 * hands the root to bind. bind finds each child by ID in order and constructs the binding only
 * when all seven are present; otherwise it throws with the name of the first missing ID.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * An immutable type that holds a reference to an inflated layout with appropriate bindings.
 */
public final class FragmentMark1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain RecyclerView under base_list_rv. The view in the layout must be a RecyclerView
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView baseListRv;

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

  private FragmentMark1Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView baseListRv,
      @NonNull SmartRefreshLayout baseMrl, @NonNull TextView markCancle,
      @NonNull TextView markClear, @NonNull TextView markDel, @NonNull TextView markDel2,
      @NonNull TextView publicTitle) {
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
  public static FragmentMark1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the LinearLayout root gets no parent-based layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mark1, parent, false);
    // Attaching here, after inflate has returned the root, keeps root as the layout's
    // LinearLayout. parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMark1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so after a break id names the failing view. For
    // example, a layout that lacks mark_del2 but holds the four views before it yields a message
    // for mark_del2, and public_title is never looked up.
    missingId: {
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

      // This is reached only after all seven lookups succeed. The cast requires rootView to be a
      // LinearLayout.
      return new FragmentMark1Binding((LinearLayout) rootView, baseListRv, baseMrl, markCancle,
          markClear, markDel, markDel2, publicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
