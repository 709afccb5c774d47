/*
 * Wraps the layout R.layout.ac_newpictue_detail_item1, whose root LinearLayout must contain an
 * ImageView with id picture_image. Both inflate overloads delegate to bind, which either returns
 * an instance holding that view or throws if it is missing.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class AcNewpictueDetailItem1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pictureImage;

    /**
     * The constructor only stores the two references; bind has already guaranteed that
     * pictureImage is non-null.
     */
    private AcNewpictueDetailItem1Binding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView pictureImage) {
        this.rootView = rootView;
        this.pictureImage = pictureImage;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcNewpictueDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcNewpictueDetailItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; it must be non-null when attachToParent is
        // true, because addView is then called on it.
        View root = inflater.inflate(R.layout.ac_newpictue_detail_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcNewpictueDetailItem1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.

        // 图片
        int id = R.id.picture_image;
        // With only one required view, a plain if takes the place of a labeled block, and the
        // error is raised on the spot. A view of an unrelated class under this id fails the cast
        // with ClassCastException.
        ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
        if (pictureImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires rootView itself to be a LinearLayout.
        return new AcNewpictueDetailItem1Binding((LinearLayout) rootView, pictureImage);
    }
}
