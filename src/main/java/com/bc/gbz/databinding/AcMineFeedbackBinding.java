/*
 * Inflates or wraps the ac_mine_feedback view tree and keeps typed references to its root
 * LinearLayout, two EditTexts and one TextView. bind checks all three children before calling the
 * private constructor, so every public field of a returned holder is non-null. Both inflate
 * overloads end in bind, and callers show getRoot.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class AcMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mineFeedbackContent;

  @NonNull
  public final TextView mineFeedbackSubmit;

  @NonNull
  public final EditText mineFeedbackTitie;

  private AcMineFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mineFeedbackContent, @NonNull TextView mineFeedbackSubmit,
      @NonNull EditText mineFeedbackTitie) {
    this.rootView = rootView;
    this.mineFeedbackContent = mineFeedbackContent;
    this.mineFeedbackSubmit = mineFeedbackSubmit;
    this.mineFeedbackTitie = mineFeedbackTitie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters, and addView
    // below attaches root, so attachToParent = true needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMineFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, submit, titie, and id is set before each one; with
    // mine_feedback_submit and mine_feedback_titie both missing, the break comes at submit and the
    // message names mine_feedback_submit.
    missingId: {
      id = R.id.mine_feedback_content;
      EditText mineFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedbackContent == null) {
        break missingId;
      }

      id = R.id.mine_feedback_submit;
      TextView mineFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.mine_feedback_titie;
      EditText mineFeedbackTitie = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedbackTitie == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found, so a root of
      // another type raises ClassCastException.
      return new AcMineFeedbackBinding((LinearLayout) rootView, mineFeedbackContent,
          mineFeedbackSubmit, mineFeedbackTitie);
    }
    // Only a break leads here; getResourceName expands the last id tried into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
