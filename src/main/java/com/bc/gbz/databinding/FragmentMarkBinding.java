/*
 * Gives typed access to the views of the fragment_mark layout: a LinearLayout root with a
 * SmartRefreshLayout, a SwipeMenuRecyclerView and five TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each child by ID and only then calls the private
 * constructor, so every instance holds all seven references. A missing ID throws a
 * NullPointerException that names the ID, so no binding is ever left with a null field.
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
 * A view binding class for the resource layout/fragment_mark.xml.
 * <p>
 * Each view with an ID in that layout file is represented by a field which requires an ID in
 * {@link FragmentMarkBinding#bind(View)},
 * {@link FragmentMarkBinding#inflate(LayoutInflater)}
 * or {@link FragmentMarkBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class FragmentMarkBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final SwipeMenuRecyclerView xrvWarn;

  private FragmentMarkBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout baseMrl,
      @NonNull TextView markCancle, @NonNull TextView markClear, @NonNull TextView markDel,
      @NonNull TextView markDel2, @NonNull TextView publicTitle,
      @NonNull SwipeMenuRecyclerView xrvWarn) {
    this.rootView = rootView;
    this.baseMrl = baseMrl;
    this.markCancle = markCancle;
    this.markClear = markClear;
    this.markDel = markDel;
    this.markDel2 = markDel2;
    this.publicTitle = publicTitle;
    this.xrvWarn = xrvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that fit parent without
    // adding the view to it, so attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return below, with id still
    // holding the ID that was not found.
    missingId: {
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

      id = R.id.xrv_warn;
      SwipeMenuRecyclerView xrvWarn = ViewBindings.findChildViewById(rootView, id);
      if (xrvWarn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentMarkBinding((LinearLayout) rootView, baseMrl, markCancle, markClear,
          markDel, markDel2, publicTitle, xrvWarn);
    }
    // For example, if mark_del is absent, id equals R.id.mark_del, and getResourceName returns the
    // full package:id/entry name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
