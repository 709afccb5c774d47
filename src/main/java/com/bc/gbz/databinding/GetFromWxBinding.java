/*
 * Binds the get_from_wx layout, whose root is a ScrollView holding six Buttons. The inflate
 * overloads pass the inflated root to bind. bind finds each Button by ID and calls the private
 * constructor only when all six were found, so every field of an instance is non-null. The first
 * absent ID ends the lookup with a NullPointerException that names it.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * A view binding class for the resource layout/get_from_wx.xml.
 * <p>
 * Each view with an ID in that layout file is represented by a field which requires an ID in
 * {@link GetFromWxBinding#bind(View)},
 * {@link GetFromWxBinding#inflate(LayoutInflater)}
 * or {@link GetFromWxBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class GetFromWxBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands callers the scrolling container itself rather than a
   * LinearLayout.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button getAppdata;

  @NonNull
  public final Button getImg;

  @NonNull
  public final Button getMusic;

  @NonNull
  public final Button getText;

  @NonNull
  public final Button getVideo;

  @NonNull
  public final Button getWebpage;

  /**
   * Called only from bind. All six Button parameters share a type, so their order must match the
   * call in bind or fields would point at the wrong buttons.
   */
  private GetFromWxBinding(@NonNull ScrollView rootView, @NonNull Button getAppdata,
      @NonNull Button getImg, @NonNull Button getMusic, @NonNull Button getText,
      @NonNull Button getVideo, @NonNull Button getWebpage) {
    this.rootView = rootView;
    this.getAppdata = getAppdata;
    this.getImg = getImg;
    this.getMusic = getMusic;
    this.getText = getText;
    this.getVideo = getVideo;
    this.getWebpage = getWebpage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GetFromWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetFromWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; attachment happens separately
    // through addView when attachToParent is set.
    View root = inflater.inflate(R.layout.get_from_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetFromWxBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each null lookup leaves this labeled block early with id set to the failing ID, so the
    // constructor call is skipped.
    missingId: {
      id = R.id.get_appdata;
      Button getAppdata = ViewBindings.findChildViewById(rootView, id);
      if (getAppdata == null) {
        break missingId;
      }

      id = R.id.get_img;
      Button getImg = ViewBindings.findChildViewById(rootView, id);
      if (getImg == null) {
        break missingId;
      }

      id = R.id.get_music;
      Button getMusic = ViewBindings.findChildViewById(rootView, id);
      if (getMusic == null) {
        break missingId;
      }

      id = R.id.get_text;
      Button getText = ViewBindings.findChildViewById(rootView, id);
      if (getText == null) {
        break missingId;
      }

      id = R.id.get_video;
      Button getVideo = ViewBindings.findChildViewById(rootView, id);
      if (getVideo == null) {
        break missingId;
      }

      id = R.id.get_webpage;
      Button getWebpage = ViewBindings.findChildViewById(rootView, id);
      if (getWebpage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; another root type fails here with
      // a ClassCastException.
      return new GetFromWxBinding((ScrollView) rootView, getAppdata, getImg, getMusic, getText,
          getVideo, getWebpage);
    }
    // For example, with get_music absent, the lookups stop after get_img, id equals
    // R.id.get_music, and its package:id/get_music name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
