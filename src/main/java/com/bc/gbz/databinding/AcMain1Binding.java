/*
 * Inflates or wraps the ac_main1 view tree and keeps typed references to its root LinearLayout, a
 * NotSlideViewPager, a LinearLayout and three TextViews. Both inflate overloads feed bind, which
 * returns a holder only if all five children are found, so each public field is non-null. Callers
 * show getRoot and use the fields directly.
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
import com.bc.gbz.ui.base.NotSlideViewPager;

public final class AcMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NotSlideViewPager hpViewpager;

  @NonNull
  public final LinearLayout mainButtom;

  @NonNull
  public final TextView mainPag1;

  @NonNull
  public final TextView mainPag2;

  @NonNull
  public final TextView mainPag3;

  private AcMain1Binding(@NonNull LinearLayout rootView, @NonNull NotSlideViewPager hpViewpager,
      @NonNull LinearLayout mainButtom, @NonNull TextView mainPag1, @NonNull TextView mainPag2,
      @NonNull TextView mainPag3) {
    this.rootView = rootView;
    this.hpViewpager = hpViewpager;
    this.mainButtom = mainButtom;
    this.mainPag1 = mainPag1;
    this.mainPag2 = mainPag2;
    this.mainPag3 = mainPag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMain1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only lends layout parameters; addView below does the
    // attaching, so attachToParent = true requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMain1Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is hp_viewpager, main_buttom, main_pag1, main_pag2, main_pag3, with id
    // updated before each search; if main_pag1 and main_pag3 are both missing, the break happens
    // at main_pag1 and the message names it.
    missingId: {
      id = R.id.hp_viewpager;
      NotSlideViewPager hpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (hpViewpager == null) {
        break missingId;
      }

      id = R.id.main_buttom;
      LinearLayout mainButtom = ViewBindings.findChildViewById(rootView, id);
      if (mainButtom == null) {
        break missingId;
      }

      id = R.id.main_pag1;
      TextView mainPag1 = ViewBindings.findChildViewById(rootView, id);
      if (mainPag1 == null) {
        break missingId;
      }

      id = R.id.main_pag2;
      TextView mainPag2 = ViewBindings.findChildViewById(rootView, id);
      if (mainPag2 == null) {
        break missingId;
      }

      id = R.id.main_pag3;
      TextView mainPag3 = ViewBindings.findChildViewById(rootView, id);
      if (mainPag3 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root that is not a LinearLayout
      // surfaces as ClassCastException.
      return new AcMain1Binding((LinearLayout) rootView, hpViewpager, mainButtom, mainPag1,
          mainPag2, mainPag3);
    }
    // Only a break reaches here; getResourceName turns the saved id into a package:type/entry
    // string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
