/*
 * Binds base_item_content1, a layout with a RelativeLayout root, to eleven view fields, one of
 * which is the root itself. inflate builds the tree from that layout and passes it to bind. bind
 * looks up ten ids in a fixed order and sets itemLl to the root. It returns an instance only if
 * every lookup succeeds, and otherwise throws with the first missing id. This layout differs from
 * the one bound by BaseItemContentBinding: here the root is a RelativeLayout and langDelCancle is
 * a TextView, while there they are a LinearLayout and an ImageView.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.RoundImageView;

public final class BaseItemContent1Binding implements ViewBinding {
  /**
   * The root returned by getRoot; bind stores the same object in itemLl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView baseCB;

  @NonNull
  public final TextView baseDate;

  /**
   * The field's type is the app's RoundImageView, so a view of any unrelated class under base_imge
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView baseImge;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final TextView baseType;

  @NonNull
  public final LinearLayout itemCon;

  @NonNull
  public final ImageView itemDelect;

  /**
   * This is not a child view. bind assigns it the root, so itemLl and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLl;

  @NonNull
  public final LinearLayout langDel;

  /**
   * A TextView in this layout, while base_item_content declares langDel_Cancle as an ImageView, so
   * code shared between the two bindings cannot treat this field the same way.
   */
  @NonNull
  public final TextView langDelCancle;

  @NonNull
  public final TextView langDelDel;

  private BaseItemContent1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView baseCB,
      @NonNull TextView baseDate, @NonNull RoundImageView baseImge, @NonNull TextView baseTitle,
      @NonNull TextView baseType, @NonNull LinearLayout itemCon, @NonNull ImageView itemDelect,
      @NonNull RelativeLayout itemLl, @NonNull LinearLayout langDel,
      @NonNull TextView langDelCancle, @NonNull TextView langDelDel) {
    this.rootView = rootView;
    this.baseCB = baseCB;
    this.baseDate = baseDate;
    this.baseImge = baseImge;
    this.baseTitle = baseTitle;
    this.baseType = baseType;
    this.itemCon = itemCon;
    this.itemDelect = itemDelect;
    this.itemLl = itemLl;
    this.langDel = langDel;
    this.langDelCancle = langDelCancle;
    this.langDelDel = langDelDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemContent1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() into a container, for example
    // as a list row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemContent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lends layout params. The addView below then
    // attaches when asked, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_content1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemContent1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run top to bottom and each sets id first. If base_CB through base_type are all
      // found and item_con is missing, id holds R.id.item_con at the break, and the remaining
      // lookups never run.
      id = R.id.base_CB;
      ImageView baseCB = ViewBindings.findChildViewById(rootView, id);
      if (baseCB == null) {
        break missingId;
      }

      id = R.id.base_date;
      TextView baseDate = ViewBindings.findChildViewById(rootView, id);
      if (baseDate == null) {
        break missingId;
      }

      id = R.id.base_imge;
      RoundImageView baseImge = ViewBindings.findChildViewById(rootView, id);
      if (baseImge == null) {
        break missingId;
      }

      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.base_type;
      TextView baseType = ViewBindings.findChildViewById(rootView, id);
      if (baseType == null) {
        break missingId;
      }

      id = R.id.item_con;
      LinearLayout itemCon = ViewBindings.findChildViewById(rootView, id);
      if (itemCon == null) {
        break missingId;
      }

      id = R.id.item_delect;
      ImageView itemDelect = ViewBindings.findChildViewById(rootView, id);
      if (itemDelect == null) {
        break missingId;
      }

      // Needs no lookup. Because this cast sits in the middle of the sequence, a root that is not
      // a RelativeLayout fails with ClassCastException only after the first seven lookups have
      // passed.
      RelativeLayout itemLl = (RelativeLayout) rootView;

      id = R.id.langDel;
      LinearLayout langDel = ViewBindings.findChildViewById(rootView, id);
      if (langDel == null) {
        break missingId;
      }

      id = R.id.langDel_Cancle;
      TextView langDelCancle = ViewBindings.findChildViewById(rootView, id);
      if (langDelCancle == null) {
        break missingId;
      }

      id = R.id.langDel_Del;
      TextView langDelDel = ViewBindings.findChildViewById(rootView, id);
      if (langDelDel == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and itemLl refer to the same
      // object.
      return new BaseItemContent1Binding((RelativeLayout) rootView, baseCB, baseDate, baseImge,
          baseTitle, baseType, itemCon, itemDelect, itemLl, langDel, langDelCancle, langDelDel);
    }
    // Only a failed lookup leads here; getResourceName turns the stored id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
