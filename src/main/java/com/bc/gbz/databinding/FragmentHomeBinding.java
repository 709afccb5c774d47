/*
 * Binds the fragment_home layout, whose root is a ScrollView, to twenty-two child views: sixteen
 * TextViews, three ConstraintLayouts, two LinearLayouts and one ImageView. inflate creates the
 * view tree from R.layout.fragment_home and passes its root to bind. bind resolves each child by
 * ID, in alphabetical order of the ID names, and builds the binding only after all are found.
 * Callers then reach the children through the public final fields and attach getRoot to their
 * screen. A missing child stops bind with an exception naming it, so a binding is never returned
 * with unset fields.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * An immutable type that holds a reference to an inflated layout with appropriate bindings.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root must be a ScrollView, which the cast in bind enforces. getRoot returns it with that
   * type, so callers can scroll it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView a4smTv;

  @NonNull
  public final TextView aisysTv;

  @NonNull
  public final TextView fpsmTv;

  /**
   * This is one of three ConstraintLayout children, each looked up by ID the same way as the
   * TextViews. If the view found under fzgn_cl is not a ConstraintLayout, bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout fzgnCl;

  @NonNull
  public final TextView fzgnTv;

  @NonNull
  public final LinearLayout homeLl1;

  @NonNull
  public final LinearLayout homeLl2;

  @NonNull
  public final TextView homeLogin;

  @NonNull
  public final ImageView homeLoginIV;

  @NonNull
  public final TextView kzgnTv;

  @NonNull
  public final TextView notLoginTip;

  @NonNull
  public final TextView notLoginTip1;

  @NonNull
  public final TextView pdfgetwdTv;

  @NonNull
  public final ConstraintLayout pssbCl;

  @NonNull
  public final TextView pssbTv;

  @NonNull
  public final TextView ptsbTv;

  @NonNull
  public final TextView sfzTv;

  @NonNull
  public final TextView sjfxlTv;

  @NonNull
  public final TextView syhbsTv;

  @NonNull
  public final TextView tjsyTv;

  @NonNull
  public final ConstraintLayout wdzhCl;

  @NonNull
  public final TextView zpszTv;

  /**
   * The constructor stores each argument unchanged. Because it is private, bind is the only path
   * that supplies these references, and bind has already checked that none is null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull TextView a4smTv,
      @NonNull TextView aisysTv, @NonNull TextView fpsmTv, @NonNull ConstraintLayout fzgnCl,
      @NonNull TextView fzgnTv, @NonNull LinearLayout homeLl1, @NonNull LinearLayout homeLl2,
      @NonNull TextView homeLogin, @NonNull ImageView homeLoginIV, @NonNull TextView kzgnTv,
      @NonNull TextView notLoginTip, @NonNull TextView notLoginTip1, @NonNull TextView pdfgetwdTv,
      @NonNull ConstraintLayout pssbCl, @NonNull TextView pssbTv, @NonNull TextView ptsbTv,
      @NonNull TextView sfzTv, @NonNull TextView sjfxlTv, @NonNull TextView syhbsTv,
      @NonNull TextView tjsyTv, @NonNull ConstraintLayout wdzhCl, @NonNull TextView zpszTv) {
    this.rootView = rootView;
    this.a4smTv = a4smTv;
    this.aisysTv = aisysTv;
    this.fpsmTv = fpsmTv;
    this.fzgnCl = fzgnCl;
    this.fzgnTv = fzgnTv;
    this.homeLl1 = homeLl1;
    this.homeLl2 = homeLl2;
    this.homeLogin = homeLogin;
    this.homeLoginIV = homeLoginIV;
    this.kzgnTv = kzgnTv;
    this.notLoginTip = notLoginTip;
    this.notLoginTip1 = notLoginTip1;
    this.pdfgetwdTv = pdfgetwdTv;
    this.pssbCl = pssbCl;
    this.pssbTv = pssbTv;
    this.ptsbTv = ptsbTv;
    this.sfzTv = sfzTv;
    this.sjfxlTv = sjfxlTv;
    this.syhbsTv = syhbsTv;
    this.tjsyTv = tjsyTv;
    this.wdzhCl = wdzhCl;
    this.zpszTv = zpszTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for the three-argument form with no parent and no attachment. The returned
    // ScrollView is detached, and its layout_ attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the ScrollView itself. If it were true,
    // inflate would return parent instead, and bind would receive the wrong view as its root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching after inflation keeps the layout's own root as the value passed to bind. A true
    // flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // With twenty-two lookups, only the first failure is reported. If both pssb_cl and zpsz_tv are
    // absent, the break at pssb_cl leaves id at R.id.pssb_cl and zpsz_tv is never examined, so
    // fixing one missing view can reveal the next.
    missingId: {
      id = R.id.a4sm_tv;
      TextView a4smTv = ViewBindings.findChildViewById(rootView, id);
      if (a4smTv == null) {
        break missingId;
      }

      id = R.id.aisys_tv;
      TextView aisysTv = ViewBindings.findChildViewById(rootView, id);
      if (aisysTv == null) {
        break missingId;
      }

      id = R.id.fpsm_tv;
      TextView fpsmTv = ViewBindings.findChildViewById(rootView, id);
      if (fpsmTv == null) {
        break missingId;
      }

      id = R.id.fzgn_cl;
      ConstraintLayout fzgnCl = ViewBindings.findChildViewById(rootView, id);
      if (fzgnCl == null) {
        break missingId;
      }

      id = R.id.fzgn_tv;
      TextView fzgnTv = ViewBindings.findChildViewById(rootView, id);
      if (fzgnTv == null) {
        break missingId;
      }

      id = R.id.home_ll1;
      LinearLayout homeLl1 = ViewBindings.findChildViewById(rootView, id);
      if (homeLl1 == null) {
        break missingId;
      }

      id = R.id.home_ll2;
      LinearLayout homeLl2 = ViewBindings.findChildViewById(rootView, id);
      if (homeLl2 == null) {
        break missingId;
      }

      id = R.id.home_login;
      TextView homeLogin = ViewBindings.findChildViewById(rootView, id);
      if (homeLogin == null) {
        break missingId;
      }

      id = R.id.home_loginIV;
      ImageView homeLoginIV = ViewBindings.findChildViewById(rootView, id);
      if (homeLoginIV == null) {
        break missingId;
      }

      id = R.id.kzgn_tv;
      TextView kzgnTv = ViewBindings.findChildViewById(rootView, id);
      if (kzgnTv == null) {
        break missingId;
      }

      id = R.id.not_login_tip;
      TextView notLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (notLoginTip == null) {
        break missingId;
      }

      id = R.id.not_login_tip1;
      TextView notLoginTip1 = ViewBindings.findChildViewById(rootView, id);
      if (notLoginTip1 == null) {
        break missingId;
      }

      id = R.id.pdfgetwd_tv;
      TextView pdfgetwdTv = ViewBindings.findChildViewById(rootView, id);
      if (pdfgetwdTv == null) {
        break missingId;
      }

      id = R.id.pssb_cl;
      ConstraintLayout pssbCl = ViewBindings.findChildViewById(rootView, id);
      if (pssbCl == null) {
        break missingId;
      }

      id = R.id.pssb_tv;
      TextView pssbTv = ViewBindings.findChildViewById(rootView, id);
      if (pssbTv == null) {
        break missingId;
      }

      id = R.id.ptsb_tv;
      TextView ptsbTv = ViewBindings.findChildViewById(rootView, id);
      if (ptsbTv == null) {
        break missingId;
      }

      id = R.id.sfz_tv;
      TextView sfzTv = ViewBindings.findChildViewById(rootView, id);
      if (sfzTv == null) {
        break missingId;
      }

      id = R.id.sjfxl_tv;
      TextView sjfxlTv = ViewBindings.findChildViewById(rootView, id);
      if (sjfxlTv == null) {
        break missingId;
      }

      id = R.id.syhbs_tv;
      TextView syhbsTv = ViewBindings.findChildViewById(rootView, id);
      if (syhbsTv == null) {
        break missingId;
      }

      id = R.id.tjsy_tv;
      TextView tjsyTv = ViewBindings.findChildViewById(rootView, id);
      if (tjsyTv == null) {
        break missingId;
      }

      id = R.id.wdzh_cl;
      ConstraintLayout wdzhCl = ViewBindings.findChildViewById(rootView, id);
      if (wdzhCl == null) {
        break missingId;
      }

      id = R.id.zpsz_tv;
      TextView zpszTv = ViewBindings.findChildViewById(rootView, id);
      if (zpszTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast fails with
      // ClassCastException if rootView is not a ScrollView.
      return new FragmentHomeBinding((ScrollView) rootView, a4smTv, aisysTv, fpsmTv, fzgnCl,
          fzgnTv, homeLl1, homeLl2, homeLogin, homeLoginIV, kzgnTv, notLoginTip, notLoginTip1,
          pdfgetwdTv, pssbCl, pssbTv, ptsbTv, sfzTv, sjfxlTv, syhbsTv, tjsyTv, wdzhCl, zpszTv);
    }
    // This line is reached only through a break, so id always holds the ID of the lookup that just
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
