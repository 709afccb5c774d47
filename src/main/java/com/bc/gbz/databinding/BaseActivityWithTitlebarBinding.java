/*
 * Binds base_activity_with_titlebar, a LinearLayout root that holds a title text, a left button
 * and a LinearLayout container, so callers reach them through fields instead of by id. inflate
 * builds the tree and passes it to bind. bind looks up base_title, layout_content and left_button
 * in that order and stops at the first one it cannot find, then throws with that view's resource
 * name.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class BaseActivityWithTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseTitle;

  /**
   * A LinearLayout found under the root by the layout_content id. It is a separate object from
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Button leftButton;

  private BaseActivityWithTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baseTitle, @NonNull LinearLayout layoutContent,
      @NonNull Button leftButton) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.layoutContent = layoutContent;
    this.leftButton = leftButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityWithTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves it unattached, so the root's layout_ attributes
    // have no container to act on until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityWithTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching happens in the addView below,
    // and that call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity_with_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityWithTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names exactly the missing
      // view. For example, if base_title and layout_content are found but left_button is not, the
      // message ends in id/left_button.
      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new BaseActivityWithTitlebarBinding((LinearLayout) rootView, baseTitle, layoutContent,
          leftButton);
    }
    // Reached only by break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
