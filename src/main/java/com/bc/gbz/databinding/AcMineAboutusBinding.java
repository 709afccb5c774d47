/*
 * Inflates or wraps the ac_mine_aboutus view tree and holds typed references to its root
 * LinearLayout and two TextViews. bind requires both children before calling the private
 * constructor, and both inflate overloads end in bind, so a returned holder has no null fields.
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

public final class AcMineAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsContent;

  @NonNull
  public final TextView mineAboutUs;

  private AcMineAboutusBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsContent,
      @NonNull TextView mineAboutUs) {
    this.rootView = rootView;
    this.aboutUsContent = aboutUsContent;
    this.mineAboutUs = mineAboutUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMineAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMineAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; the addView below attaches
    // root and fails if parent is null.
    View root = inflater.inflate(R.layout.ac_mine_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMineAboutusBinding bind(@NonNull View rootView) {
    int id;
    // aboutUs_content is checked before mine_aboutUs, so when both are absent the error names
    // aboutUs_content, and the second lookup never runs.
    missingId: {
      id = R.id.aboutUs_content;
      TextView aboutUsContent = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsContent == null) {
        break missingId;
      }

      id = R.id.mine_aboutUs;
      TextView mineAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUs == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups succeed, so a wrong root type is reported
      // only when the children are present.
      return new AcMineAboutusBinding((LinearLayout) rootView, aboutUsContent, mineAboutUs);
    }
    // This line is reached only by a break; the message carries the full resource name of the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
