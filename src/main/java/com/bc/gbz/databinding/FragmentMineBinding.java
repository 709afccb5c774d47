/*
 * Binds the fragment_mine layout, whose LinearLayout root holds 25 child views: seven
 * ConstraintLayouts, eight ImageViews and ten TextViews. The inflate overloads hand the inflated
 * root to bind, which finds every child by ID before calling the private constructor. A binding
 * therefore exists only when all 25 views were found. The first absent ID raises a
 * NullPointerException that names it. The binding holds the view objects that bind found, so later
 * changes made through a field act on the on-screen views.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * A view binding class for the resource layout/fragment_mine.xml.
 * <p>
 * Each view with an ID in that layout file is represented by a field which requires an ID in
 * {@link FragmentMineBinding#bind(View)},
 * {@link FragmentMineBinding#inflate(LayoutInflater)}
 * or {@link FragmentMineBinding#inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can add it to a container without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most prefixes recur as a Cl container with matching Imge and Tv fields; gywm pairs with
   * imgeGywm instead, and qchc adds qchcNum.
   */
  @NonNull
  public final ConstraintLayout gywmCl;

  @NonNull
  public final TextView gywmTv;

  @NonNull
  public final ImageView imgeGywm;

  /**
   * mineIcon and wdName stand outside the prefix groups.
   */
  @NonNull
  public final ImageView mineIcon;

  @NonNull
  public final ConstraintLayout qchcCl;

  @NonNull
  public final ImageView qchcImge;

  @NonNull
  public final TextView qchcNum;

  @NonNull
  public final TextView qchcTv;

  @NonNull
  public final ConstraintLayout syhbsCl;

  @NonNull
  public final ImageView syhbsImge;

  @NonNull
  public final TextView syhbsTv;

  @NonNull
  public final ConstraintLayout tcdlCl;

  @NonNull
  public final ImageView tcdlImge;

  @NonNull
  public final TextView tcdlTv;

  /**
   * Looked up by R.id.updat_tipeTV; the field name follows that ID's casing as it stands.
   */
  @NonNull
  public final TextView updatTipeTV;

  @NonNull
  public final ConstraintLayout updateCl;

  @NonNull
  public final ImageView updateImge;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final TextView wdName;

  @NonNull
  public final ConstraintLayout yjfkCl;

  @NonNull
  public final ImageView yjfkImge;

  @NonNull
  public final TextView yjfkTv;

  @NonNull
  public final ConstraintLayout zxCl;

  @NonNull
  public final ImageView zxImge;

  @NonNull
  public final TextView zxTv;

  /**
   * The parameter order must match the argument order of the constructor call at the end of bind.
   * Many parameters share a type, so swapping two of them would still compile but would point
   * fields at the wrong views.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout gywmCl,
      @NonNull TextView gywmTv, @NonNull ImageView imgeGywm, @NonNull ImageView mineIcon,
      @NonNull ConstraintLayout qchcCl, @NonNull ImageView qchcImge, @NonNull TextView qchcNum,
      @NonNull TextView qchcTv, @NonNull ConstraintLayout syhbsCl, @NonNull ImageView syhbsImge,
      @NonNull TextView syhbsTv, @NonNull ConstraintLayout tcdlCl, @NonNull ImageView tcdlImge,
      @NonNull TextView tcdlTv, @NonNull TextView updatTipeTV, @NonNull ConstraintLayout updateCl,
      @NonNull ImageView updateImge, @NonNull TextView updateTv, @NonNull TextView wdName,
      @NonNull ConstraintLayout yjfkCl, @NonNull ImageView yjfkImge, @NonNull TextView yjfkTv,
      @NonNull ConstraintLayout zxCl, @NonNull ImageView zxImge, @NonNull TextView zxTv) {
    // Each field is assigned once here and is final afterwards, so a binding keeps pointing at the
    // same views for its whole life.
    this.rootView = rootView;
    this.gywmCl = gywmCl;
    this.gywmTv = gywmTv;
    this.imgeGywm = imgeGywm;
    this.mineIcon = mineIcon;
    this.qchcCl = qchcCl;
    this.qchcImge = qchcImge;
    this.qchcNum = qchcNum;
    this.qchcTv = qchcTv;
    this.syhbsCl = syhbsCl;
    this.syhbsImge = syhbsImge;
    this.syhbsTv = syhbsTv;
    this.tcdlCl = tcdlCl;
    this.tcdlImge = tcdlImge;
    this.tcdlTv = tcdlTv;
    this.updatTipeTV = updatTipeTV;
    this.updateCl = updateCl;
    this.updateImge = updateImge;
    this.updateTv = updateTv;
    this.wdName = wdName;
    this.yjfkCl = yjfkCl;
    this.yjfkImge = yjfkImge;
    this.yjfkTv = yjfkTv;
    this.zxCl = zxCl;
    this.zxImge = zxImge;
    this.zxTv = zxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root without a parent: the layout is inflated detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // Adding the view only when attachToParent is set keeps attachment under the caller's control.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same ID checks whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Any break from this labeled block bypasses the constructor call and falls through to the
    // exception, with id set to the ID that was not found.
    missingId: {
      // The lookups run in the order written, so when several IDs are missing, only the first of
      // them in this sequence is reported.
      id = R.id.gywm_cl;
      ConstraintLayout gywmCl = ViewBindings.findChildViewById(rootView, id);
      if (gywmCl == null) {
        break missingId;
      }

      id = R.id.gywm_tv;
      TextView gywmTv = ViewBindings.findChildViewById(rootView, id);
      if (gywmTv == null) {
        break missingId;
      }

      id = R.id.imge_gywm;
      ImageView imgeGywm = ViewBindings.findChildViewById(rootView, id);
      if (imgeGywm == null) {
        break missingId;
      }

      id = R.id.mine_icon;
      ImageView mineIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineIcon == null) {
        break missingId;
      }

      id = R.id.qchc_cl;
      ConstraintLayout qchcCl = ViewBindings.findChildViewById(rootView, id);
      if (qchcCl == null) {
        break missingId;
      }

      id = R.id.qchc_imge;
      ImageView qchcImge = ViewBindings.findChildViewById(rootView, id);
      if (qchcImge == null) {
        break missingId;
      }

      id = R.id.qchc_num;
      TextView qchcNum = ViewBindings.findChildViewById(rootView, id);
      if (qchcNum == null) {
        break missingId;
      }

      id = R.id.qchc_tv;
      TextView qchcTv = ViewBindings.findChildViewById(rootView, id);
      if (qchcTv == null) {
        break missingId;
      }

      id = R.id.syhbs_cl;
      ConstraintLayout syhbsCl = ViewBindings.findChildViewById(rootView, id);
      if (syhbsCl == null) {
        break missingId;
      }

      id = R.id.syhbs_imge;
      ImageView syhbsImge = ViewBindings.findChildViewById(rootView, id);
      if (syhbsImge == null) {
        break missingId;
      }

      id = R.id.syhbs_tv;
      TextView syhbsTv = ViewBindings.findChildViewById(rootView, id);
      if (syhbsTv == null) {
        break missingId;
      }

      id = R.id.tcdl_cl;
      ConstraintLayout tcdlCl = ViewBindings.findChildViewById(rootView, id);
      if (tcdlCl == null) {
        break missingId;
      }

      id = R.id.tcdl_imge;
      ImageView tcdlImge = ViewBindings.findChildViewById(rootView, id);
      if (tcdlImge == null) {
        break missingId;
      }

      id = R.id.tcdl_tv;
      TextView tcdlTv = ViewBindings.findChildViewById(rootView, id);
      if (tcdlTv == null) {
        break missingId;
      }

      id = R.id.updat_tipeTV;
      TextView updatTipeTV = ViewBindings.findChildViewById(rootView, id);
      if (updatTipeTV == null) {
        break missingId;
      }

      id = R.id.update_cl;
      ConstraintLayout updateCl = ViewBindings.findChildViewById(rootView, id);
      if (updateCl == null) {
        break missingId;
      }

      id = R.id.update_imge;
      ImageView updateImge = ViewBindings.findChildViewById(rootView, id);
      if (updateImge == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.wd_name;
      TextView wdName = ViewBindings.findChildViewById(rootView, id);
      if (wdName == null) {
        break missingId;
      }

      id = R.id.yjfk_cl;
      ConstraintLayout yjfkCl = ViewBindings.findChildViewById(rootView, id);
      if (yjfkCl == null) {
        break missingId;
      }

      id = R.id.yjfk_imge;
      ImageView yjfkImge = ViewBindings.findChildViewById(rootView, id);
      if (yjfkImge == null) {
        break missingId;
      }

      id = R.id.yjfk_tv;
      TextView yjfkTv = ViewBindings.findChildViewById(rootView, id);
      if (yjfkTv == null) {
        break missingId;
      }

      id = R.id.zx_cl;
      ConstraintLayout zxCl = ViewBindings.findChildViewById(rootView, id);
      if (zxCl == null) {
        break missingId;
      }

      id = R.id.zx_imge;
      ImageView zxImge = ViewBindings.findChildViewById(rootView, id);
      if (zxImge == null) {
        break missingId;
      }

      id = R.id.zx_tv;
      TextView zxTv = ViewBindings.findChildViewById(rootView, id);
      if (zxTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here rather than a missing-ID error.
      return new FragmentMineBinding((LinearLayout) rootView, gywmCl, gywmTv, imgeGywm, mineIcon,
          qchcCl, qchcImge, qchcNum, qchcTv, syhbsCl, syhbsImge, syhbsTv, tcdlCl, tcdlImge, tcdlTv,
          updatTipeTV, updateCl, updateImge, updateTv, wdName, yjfkCl, yjfkImge, yjfkTv, zxCl,
          zxImge, zxTv);
    }
    // For example, if only zx_tv is absent, the 24 earlier lookups succeed, id ends as R.id.zx_tv,
    // and the message carries its full package:id/zx_tv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
