/*
 * Wraps the views of the alert_dialog_menu_list_layout_title layout, whose root is a LinearLayout,
 * in one object with a field per view. inflate creates the tree from that layout and calls bind.
 * bind treats the root as popupLayout, requires a popup_text view beneath it, and throws a
 * NullPointerException that names the id if that view is absent.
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

public final class AlertDialogMenuListLayoutTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout that popupLayout holds, because bind passes
   * the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final TextView popupText;

  private AlertDialogMenuListLayoutTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupLayout, @NonNull TextView popupText) {
    this.rootView = rootView;
    this.popupLayout = popupLayout;
    this.popupText = popupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogMenuListLayoutTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogMenuListLayoutTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately keeps parent's layout
    // params on the root without attaching it twice. A null parent combined with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_menu_list_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogMenuListLayoutTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as popupLayout. A root of any other class fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayout popupLayout = (LinearLayout) rootView;

      id = R.id.popup_text;
      // The lookup covers only the views under rootView, not rootView itself. A null result jumps
      // out of the labeled block.
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      return new AlertDialogMenuListLayoutTitleBinding((LinearLayout) rootView, popupLayout,
          popupText);
    }
    // id still names the failed lookup when this runs, so a layout without popup_text produces a
    // message ending in id/popup_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
