/*
 * Binds base_item_content, a layout with a LinearLayout root, to eleven view fields, one of which
 * is the root. inflate creates the tree from that layout and passes it to bind. bind checks ten
 * ids in a fixed order and fills itemLl from the root, then either returns a complete instance or
 * throws with the first id it could not find. The field set matches BaseItemContent1Binding,
 * except that the root here is a LinearLayout and langDelCancle is an ImageView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.RoundImageView;

public final class BaseItemContentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object bind places in itemLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseCB;

  @NonNull
  public final TextView baseDate;

  /**
   * Typed as the app's RoundImageView. Any other view class under base_imge makes bind throw
   * ClassCastException at the assignment.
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
   * Filled from the root rather than by a lookup, so itemLl == getRoot().
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final LinearLayout langDel;

  /**
   * An ImageView here, while the same id in base_item_content1 is bound as a TextView.
   */
  @NonNull
  public final ImageView langDelCancle;

  @NonNull
  public final TextView langDelDel;

  private BaseItemContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseCB,
      @NonNull TextView baseDate, @NonNull RoundImageView baseImge, @NonNull TextView baseTitle,
      @NonNull TextView baseType, @NonNull LinearLayout itemCon, @NonNull ImageView itemDelect,
      @NonNull LinearLayout itemLl, @NonNull LinearLayout langDel, @NonNull ImageView langDelCancle,
      @NonNull TextView langDelDel) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is created without a parent and left unattached, so its layout_ attributes take
    // effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so adding happens only in the addView below. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.base_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the missing view. For
      // example, if base_CB, base_date and base_imge are found but base_title is not, the message
      // ends in id/base_title.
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

      // The root is cast in the middle of the lookups. A root that is not a LinearLayout throws
      // ClassCastException here, after seven lookups, and not with the missing-view message.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.langDel;
      LinearLayout langDel = ViewBindings.findChildViewById(rootView, id);
      if (langDel == null) {
        break missingId;
      }

      id = R.id.langDel_Cancle;
      ImageView langDelCancle = ViewBindings.findChildViewById(rootView, id);
      if (langDelCancle == null) {
        break missingId;
      }

      id = R.id.langDel_Del;
      TextView langDelDel = ViewBindings.findChildViewById(rootView, id);
      if (langDelDel == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null. The root is cast again for rootView, so
      // it holds the same object as itemLl.
      return new BaseItemContentBinding((LinearLayout) rootView, baseCB, baseDate, baseImge,
          baseTitle, baseType, itemCon, itemDelect, itemLl, langDel, langDelCancle, langDelDel);
    }
    // Only the break paths lead here, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
