/*
 * Binds base_item_head, a ConstraintLayout root containing one TextView with the mark_del id.
 * inflate builds the tree from that layout and passes it to bind. bind either returns an instance
 * with both views or throws a NullPointerException that names mark_del if that view is absent.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class BaseItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView markDel;

  private BaseItemHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView markDel) {
    this.rootView = rootView;
    this.markDel = markDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container before it is
    // laid out with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params. The addView below does the
    // attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.mark_del;
      // A null result jumps past the return, leaving id set to R.id.mark_del for the message
      // below.
      TextView markDel = ViewBindings.findChildViewById(rootView, id);
      if (markDel == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new BaseItemHeadBinding((ConstraintLayout) rootView, markDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
