/*
 * Binds the alert_dialog_menu_layout layout, a LinearLayout root containing a ListView. inflate
 * builds the tree and calls bind, which finds the ListView by ID and throws NullPointerException
 * naming it if absent.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class AlertDialogMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView contentList;

  private AlertDialogMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView contentList) {
    this.rootView = rootView;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.alert_dialog_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_list;
      // A view with this ID that is not a ListView throws ClassCastException on assignment instead
      // of reaching the error path.
      ListView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      // The root cast runs only after the ListView lookup succeeds.
      return new AlertDialogMenuLayoutBinding((LinearLayout) rootView, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
