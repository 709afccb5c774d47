/*
 * Inflates or wraps the ac_login_privacy view tree and keeps typed references to its root
 * LinearLayout and the single WebView with id privacy. bind returns a holder only when that
 * WebView is found and throws otherwise, so the privacy field is never null.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class AcLoginPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView privacy;

  private AcLoginPrivacyBinding(@NonNull LinearLayout rootView, @NonNull WebView privacy) {
    this.rootView = rootView;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that addView below does any attaching, and it calls addView on
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.ac_login_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcLoginPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always means the privacy view is missing and id
    // already equals R.id.privacy for the message.
    missingId: {
      id = R.id.privacy;
      WebView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the WebView lookup, so a missing child is reported
      // before a wrong root type.
      return new AcLoginPrivacyBinding((LinearLayout) rootView, privacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
