/*
 * Holds typed references to the views of the pp_feedback layout: a LinearLayout root, two
 * TextViews and a RecyclerView. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and builds the instance through the private constructor. The fields are final, so
 * one instance stays tied to one view tree.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class PpFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackCancle;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final RecyclerView ppDictListRW;

  private PpFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackCancle,
      @NonNull TextView feedbackSubmit, @NonNull RecyclerView ppDictListRW) {
    this.rootView = rootView;
    this.feedbackCancle = feedbackCancle;
    this.feedbackSubmit = feedbackSubmit;
    this.ppDictListRW = ppDictListRW;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters. Attaching is done by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pp_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.feedback_cancle;
      TextView feedbackCancle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCancle == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      TextView feedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.pp_dictList_RW;
      RecyclerView ppDictListRW = ViewBindings.findChildViewById(rootView, id);
      if (ppDictListRW == null) {
        break missingId;
      }

      // The cast runs only after all three children were found, so a root that is not a
      // LinearLayout fails here with a ClassCastException.
      return new PpFeedbackBinding((LinearLayout) rootView, feedbackCancle, feedbackSubmit,
          ppDictListRW);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
