/*
 * Gives typed access to the fifteen child views of the ac_camre_layout layout and to its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each child by id in a fixed order and either throws on the first absent one or
 * builds the instance through the private constructor. Several ids here also appear in
 * AcCamreLayout1Binding, but each binding searches only its own root, so the same id can resolve
 * to different views.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * A view binding class for the layout file R.layout.ac_camre_layout
 */
public final class AcCamreLayoutBinding implements ViewBinding {
    /**
     * Root of this tree, returned by getRoot and cast from the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final TextView cameraTitle;

    @NonNull
    public final LinearLayout camreTopfuntion;

    @NonNull
    public final ImageButton cancleButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView flashGrid;

    @NonNull
    public final RecyclerView functionLv;

    @NonNull
    public final LinearLayout gridLL;

    @NonNull
    public final ConstraintLayout llPhotoLayout;

    @NonNull
    public final ImageView maskImg2;

    @NonNull
    public final ImageView maskImgID;

    @NonNull
    public final ImageView maskImgPDF;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final ImageButton takePhotoButton;

    @NonNull
    public final ImageButton takeXiangceBT;

    /**
     * Reachable only from bind. It assigns the fifteen views and the root without checking them.
     */
    private AcCamreLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout cameraPreviewLayout, @NonNull TextView cameraTitle,
            @NonNull LinearLayout camreTopfuntion, @NonNull ImageButton cancleButton,
            @NonNull ImageView flashButton, @NonNull ImageView flashGrid,
            @NonNull RecyclerView functionLv, @NonNull LinearLayout gridLL,
            @NonNull ConstraintLayout llPhotoLayout, @NonNull ImageView maskImg2,
            @NonNull ImageView maskImgID, @NonNull ImageView maskImgPDF, @NonNull ImageView resultImg,
            @NonNull ImageButton takePhotoButton, @NonNull ImageButton takeXiangceBT) {
        this.rootView = rootView;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.cameraTitle = cameraTitle;
        this.camreTopfuntion = camreTopfuntion;
        this.cancleButton = cancleButton;
        this.flashButton = flashButton;
        this.flashGrid = flashGrid;
        this.functionLv = functionLv;
        this.gridLL = gridLL;
        this.llPhotoLayout = llPhotoLayout;
        this.maskImg2 = maskImg2;
        this.maskImgID = maskImgID;
        this.maskImgPDF = maskImgPDF;
        this.resultImg = resultImg;
        this.takePhotoButton = takePhotoButton;
        this.takeXiangceBT = takeXiangceBT;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the root to a
     * hierarchy.
     */
    @NonNull
    public static AcCamreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcCamreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here. parent only shapes the root's layout params, and
        // attaching happens through addView when requested.
        View root = inflater.inflate(R.layout.ac_camre_layout, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires every one of the fifteen ids under rootView, each on a view of the declared type,
     * and a root that is a ConstraintLayout.
     */
    @NonNull
    public static AcCamreLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // Exiting the block early leaves id set to the first id that was not found in this order.
        // For example, with mask_imgPDF absent, the eleven lookups before it succeed and the
        // exception names mask_imgPDF. Lookups after a failure are skipped.
        missingId: {
            id = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewLayout == null) {
                break missingId;
            }

            id = R.id.camera_title;
            TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
            if (cameraTitle == null) {
                break missingId;
            }

            id = R.id.camre_topfuntion;
            LinearLayout camreTopfuntion = ViewBindings.findChildViewById(rootView, id);
            if (camreTopfuntion == null) {
                break missingId;
            }

            id = R.id.cancle_button;
            ImageButton cancleButton = ViewBindings.findChildViewById(rootView, id);
            if (cancleButton == null) {
                break missingId;
            }

            id = R.id.flash_button;
            ImageView flashButton = ViewBindings.findChildViewById(rootView, id);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.flash_grid;
            ImageView flashGrid = ViewBindings.findChildViewById(rootView, id);
            if (flashGrid == null) {
                break missingId;
            }

            id = R.id.function_lv;
            RecyclerView functionLv = ViewBindings.findChildViewById(rootView, id);
            if (functionLv == null) {
                break missingId;
            }

            id = R.id.gridLL;
            LinearLayout gridLL = ViewBindings.findChildViewById(rootView, id);
            if (gridLL == null) {
                break missingId;
            }

            id = R.id.ll_photo_layout;
            ConstraintLayout llPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPhotoLayout == null) {
                break missingId;
            }

            id = R.id.mask_img2;
            ImageView maskImg2 = ViewBindings.findChildViewById(rootView, id);
            if (maskImg2 == null) {
                break missingId;
            }

            id = R.id.mask_imgID;
            ImageView maskImgID = ViewBindings.findChildViewById(rootView, id);
            if (maskImgID == null) {
                break missingId;
            }

            id = R.id.mask_imgPDF;
            ImageView maskImgPDF = ViewBindings.findChildViewById(rootView, id);
            if (maskImgPDF == null) {
                break missingId;
            }

            id = R.id.resultImg;
            ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
            if (resultImg == null) {
                break missingId;
            }

            id = R.id.take_photo_button;
            ImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
            if (takePhotoButton == null) {
                break missingId;
            }

            id = R.id.take_xiangce_BT;
            ImageButton takeXiangceBT = ViewBindings.findChildViewById(rootView, id);
            if (takeXiangceBT == null) {
                break missingId;
            }

            // Only reached with all fifteen views present. A root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new AcCamreLayoutBinding((ConstraintLayout) rootView, cameraPreviewLayout,
                    cameraTitle, camreTopfuntion, cancleButton, flashButton, flashGrid,
                    functionLv, gridLL, llPhotoLayout, maskImg2, maskImgID, maskImgPDF, resultImg,
                    takePhotoButton, takeXiangceBT);
        }
        // Maps the numeric id to its package:id/name form for the message. An id unknown to these
        // resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
