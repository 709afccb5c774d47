/*
 * Inflates or wraps R.layout.pp_experience and exposes its LinearLayout root and two TextViews,
 * with IDs pp_reminder_cancle and pp_reminder_sure. bind finds them in that order, and inflate
 * funnels into bind, so a binding is returned only when both exist. Otherwise a
 * NullPointerException names the first missing ID.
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

public final class PpExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ppReminderCancle;

  @NonNull
  public final TextView ppReminderSure;

  /**
   * Private, called from bind after both lookups succeed.
   */
  private PpExperienceBinding(@NonNull LinearLayout rootView, @NonNull TextView ppReminderCancle,
      @NonNull TextView ppReminderSure) {
    this.rootView = rootView;
    this.ppReminderCancle = ppReminderCancle;
    this.ppReminderSure = ppReminderSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView does so below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.pp_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.pp_reminder_cancle;
      TextView ppReminderCancle = ViewBindings.findChildViewById(rootView, id);
      if (ppReminderCancle == null) {
        break missingId;
      }

      id = R.id.pp_reminder_sure;
      TextView ppReminderSure = ViewBindings.findChildViewById(rootView, id);
      if (ppReminderSure == null) {
        break missingId;
      }

      // The layout root has to be a LinearLayout for this cast.
      return new PpExperienceBinding((LinearLayout) rootView, ppReminderCancle, ppReminderSure);
    }
    // Because the block exits at the first null, id identifies just one missing view even when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
