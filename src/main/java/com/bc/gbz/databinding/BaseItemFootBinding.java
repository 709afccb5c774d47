/*
 * Binds base_item_foot, a ConstraintLayout root holding one TextView with the base_foot id.
 * inflate creates the tree from that layout and passes it to bind. bind either returns an instance
 * holding both views or throws a NullPointerException that names base_foot when it cannot find
 * that view under the root.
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

public final class BaseItemFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseFoot;

  private BaseItemFootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseFoot) {
    this.rootView = rootView;
    this.baseFoot = baseFoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params at inflation, and the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.base_foot;
      // The search covers views under the root, not the root itself. A ClassCastException results
      // if the base_foot view is not a TextView.
      TextView baseFoot = ViewBindings.findChildViewById(rootView, id);
      if (baseFoot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the lookup has succeeded.
      return new BaseItemFootBinding((ConstraintLayout) rootView, baseFoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
