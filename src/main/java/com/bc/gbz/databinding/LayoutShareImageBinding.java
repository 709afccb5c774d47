/*
 * Binds R.layout.layout_share_image, whose root is a LinearLayout holding three required
 * TextViews: image_byte, image_local_path and image_url. inflate produces the root and hands it to
 * bind, which looks each id up beneath the root and constructs the binding only when all three are
 * found.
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

public final class LayoutShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imageByte;

  @NonNull
  public final TextView imageLocalPath;

  @NonNull
  public final TextView imageUrl;

  private LayoutShareImageBinding(@NonNull LinearLayout rootView, @NonNull TextView imageByte,
      @NonNull TextView imageLocalPath, @NonNull TextView imageUrl) {
    this.rootView = rootView;
    this.imageByte = imageByte;
    this.imageLocalPath = imageLocalPath;
    this.imageUrl = imageUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the other bindings shown here, the root is a LinearLayout, so getRoot returns that
    // type. Attaching is left to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If image_byte is found but image_local_path is not, id holds R.id.image_local_path when the
    // block is left, and that is the name reported.
    missingId: {
      id = R.id.image_byte;
      TextView imageByte = ViewBindings.findChildViewById(rootView, id);
      if (imageByte == null) {
        break missingId;
      }

      id = R.id.image_local_path;
      TextView imageLocalPath = ViewBindings.findChildViewById(rootView, id);
      if (imageLocalPath == null) {
        break missingId;
      }

      id = R.id.image_url;
      TextView imageUrl = ViewBindings.findChildViewById(rootView, id);
      if (imageUrl == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutShareImageBinding((LinearLayout) rootView, imageByte, imageLocalPath,
          imageUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
