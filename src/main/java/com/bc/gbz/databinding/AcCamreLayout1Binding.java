/*
 * Gives typed access to the twenty child views of the ac_camre_layout1 layout and to its
 * ConstraintLayout root. Both inflate overloads turn the layout into a view tree and end in bind.
 * bind finds each child by id in a fixed order, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. A returned instance therefore has every
 * field filled, and each field stays fixed for the object's lifetime. Nothing else is stored, and
 * no method changes the views.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * A view binding class for the layout file R.layout.ac_camre_layout1
 */
public final class AcCamreLayout1Binding implements ViewBinding {
    /**
     * The ConstraintLayout handed to bind. It is a different object from llPhotoLayout, which has
     * the same type but is found by id below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout cameraPreviewLayout;

    @NonNull
    public final LinearLayout camreTopfuntion;

    @NonNull
    public final ImageButton cancleButton;

    @NonNull
    public final ImageView cancleSaveButton;

    @NonNull
    public final ImageView flashButton;

    @NonNull
    public final ImageView flashGrid;

    @NonNull
    public final TextView functionA4;

    @NonNull
    public final TextView functionFp;

    @NonNull
    public final LinearLayout functionFpa4;

    @NonNull
    public final RecyclerView functionLv;

    @NonNull
    public final LinearLayout functionSfzselect;

    @NonNull
    public final TextView functionSfzselectTV;

    @NonNull
    public final RelativeLayout llConfirmLayout;

    @NonNull
    public final ConstraintLayout llPhotoLayout;

    @NonNull
    public final ImageView maskImg2;

    @NonNull
    public final ImageView maskImgID;

    @NonNull
    public final ImageView resultImg;

    @NonNull
    public final ImageView saveButton;

    @NonNull
    public final ImageButton takePhotoButton;

    @NonNull
    public final ImageButton takeXiangceBT;

    /**
     * Only bind calls this. It copies each argument into the matching final field and does no
     * checks of its own, relying on bind's null tests.
     */
    private AcCamreLayout1Binding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout cameraPreviewLayout, @NonNull LinearLayout camreTopfuntion,
            @NonNull ImageButton cancleButton, @NonNull ImageView cancleSaveButton,
            @NonNull ImageView flashButton, @NonNull ImageView flashGrid,
            @NonNull TextView functionA4, @NonNull TextView functionFp,
            @NonNull LinearLayout functionFpa4, @NonNull RecyclerView functionLv,
            @NonNull LinearLayout functionSfzselect, @NonNull TextView functionSfzselectTV,
            @NonNull RelativeLayout llConfirmLayout, @NonNull ConstraintLayout llPhotoLayout,
            @NonNull ImageView maskImg2, @NonNull ImageView maskImgID,
            @NonNull ImageView resultImg, @NonNull ImageView saveButton,
            @NonNull ImageButton takePhotoButton, @NonNull ImageButton takeXiangceBT) {
        this.rootView = rootView;
        this.cameraPreviewLayout = cameraPreviewLayout;
        this.camreTopfuntion = camreTopfuntion;
        this.cancleButton = cancleButton;
        this.cancleSaveButton = cancleSaveButton;
        this.flashButton = flashButton;
        this.flashGrid = flashGrid;
        this.functionA4 = functionA4;
        this.functionFp = functionFp;
        this.functionFpa4 = functionFpa4;
        this.functionLv = functionLv;
        this.functionSfzselect = functionSfzselect;
        this.functionSfzselectTV = functionSfzselectTV;
        this.llConfirmLayout = llConfirmLayout;
        this.llPhotoLayout = llPhotoLayout;
        this.maskImg2 = maskImg2;
        this.maskImgID = maskImgID;
        this.resultImg = resultImg;
        this.saveButton = saveButton;
        this.takePhotoButton = takePhotoButton;
        this.takeXiangceBT = takeXiangceBT;
    }

    /**
     * Hands back the root itself, typed as ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The root is then inflated without
     * parent layout params and is not added anywhere, so the caller must attach it, for example as
     * an activity's content view.
     */
    @NonNull
    public static AcCamreLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcCamreLayout1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false in every case. Giving parent here only lets
        // LayoutInflater build matching layout params, and the addView below does the actual
        // attaching when asked.
        View root = inflater.inflate(R.layout.ac_camre_layout1, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since parent is
            // dereferenced here without a check.
            parent.addView(root);
        }
        // Both inflate paths end here, so freshly inflated trees go through the same missing-view
        // checks as views bound directly.
        return bind(root);
    }

    /**
     * The given view must contain all twenty ids among its descendants, and it must itself be a
     * ConstraintLayout. The child checks run first, and the root's type is checked last by the
     * cast.
     */
    @NonNull
    public static AcCamreLayout1Binding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        // A break leaves the block with id set to the first id in this order that
        // findChildViewById could not find. For example, if function_lv is missing, the nine
        // lookups before it succeed and the exception names function_lv. The ids after it are not
        // checked, so a second missing view only shows up once the first is restored.
        missingId: {
            id = R.id.camera_preview_layout;
            FrameLayout cameraPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewLayout == null) {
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

            id = R.id.cancle_save_button;
            ImageView cancleSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (cancleSaveButton == null) {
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

            id = R.id.function_A4;
            TextView functionA4 = ViewBindings.findChildViewById(rootView, id);
            if (functionA4 == null) {
                break missingId;
            }

            id = R.id.function_fp;
            TextView functionFp = ViewBindings.findChildViewById(rootView, id);
            if (functionFp == null) {
                break missingId;
            }

            id = R.id.function_fpa4;
            LinearLayout functionFpa4 = ViewBindings.findChildViewById(rootView, id);
            if (functionFpa4 == null) {
                break missingId;
            }

            id = R.id.function_lv;
            // findChildViewById returns a generic type that is cast at this assignment. If a view
            // with this id is not a RecyclerView, bind fails with ClassCastException here rather
            // than through the missing-id path.
            RecyclerView functionLv = ViewBindings.findChildViewById(rootView, id);
            if (functionLv == null) {
                break missingId;
            }

            id = R.id.function_sfzselect;
            LinearLayout functionSfzselect = ViewBindings.findChildViewById(rootView, id);
            if (functionSfzselect == null) {
                break missingId;
            }

            id = R.id.function_sfzselectTV;
            TextView functionSfzselectTV = ViewBindings.findChildViewById(rootView, id);
            if (functionSfzselectTV == null) {
                break missingId;
            }

            id = R.id.ll_confirm_layout;
            RelativeLayout llConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (llConfirmLayout == null) {
                break missingId;
            }

            // This child is looked up by id like any other. Matching the root's type has no effect
            // on the search.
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

            id = R.id.resultImg;
            ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
            if (resultImg == null) {
                break missingId;
            }

            id = R.id.save_button;
            ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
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

            // Runs only after all twenty checks passed. The ConstraintLayout cast here is the one
            // place where the root's type is tested.
            return new AcCamreLayout1Binding((ConstraintLayout) rootView, cameraPreviewLayout, camreTopfuntion, cancleButton,
                    cancleSaveButton, flashButton, flashGrid, functionA4, functionFp, functionFpa4,
                    functionLv, functionSfzselect, functionSfzselectTV, llConfirmLayout,
                    llPhotoLayout, maskImg2, maskImgID, resultImg, saveButton, takePhotoButton,
                    takeXiangceBT);
        }
        // Converts the failing int id into a readable package:id/name string. If the id is not in
        // rootView's resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying the resource name, so
        // the failure surfaces at bind time, not when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
