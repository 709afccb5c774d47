/*
 * Wraps the layout R.layout.ac_newpictue_detail_item, whose root LinearLayout must hold a
 * CropImageView with id picture_image. The inflate overloads both funnel into bind, which returns
 * an instance only when that view is found.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;
import com.bc.gbz.ui.custom.corp1.CropImageView;

public final class AcNewpictueDetailItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * This shares the id picture_image with the item1 binding but is typed CropImageView. Each
     * binding searches only its own view tree, so the two layouts may use different classes for
     * the same id.
     */
    @NonNull
    public final CropImageView pictureImage;

    private AcNewpictueDetailItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull CropImageView pictureImage) {
        this.rootView = rootView;
        this.pictureImage = pictureImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcNewpictueDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcNewpictueDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attachment happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_newpictue_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcNewpictueDetailItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.

        // 图片
        int id = R.id.picture_image;
        // The lookup result is cast to CropImageView. A plain ImageView under this id would throw
        // ClassCastException even though it is found.
        CropImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
        if (pictureImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root view to be a LinearLayout; anything else throws
        // ClassCastException.
        return new AcNewpictueDetailItemBinding((LinearLayout) rootView, pictureImage);
    }
}
