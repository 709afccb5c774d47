/*
 * Wraps the layout R.layout.ac_pdf_distinguish1, exposing its root LinearLayout and ten required
 * children: three ImageViews, one nested LinearLayout, four TextViews, one WebView and one
 * EditText. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * each id in a fixed order and either builds a fully populated instance through the private
 * constructor or throws with the name of the first missing id. AcPdfDistinguishBinding mirrors
 * this class, except that pdfDistinguishTV2 is an EditText here.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * Each field is final and assigned once, so the binding keeps the exact views found when bind ran.
 */
public final class AcPdfDistinguish1Binding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cameraDistinguishErr;

    /**
     * This is a LinearLayout nested inside the root LinearLayout; the root itself is not part of
     * the child search in bind.
     */
    @NonNull
    public final LinearLayout llDistinguishLayout;

    @NonNull
    public final ImageView pdfDistinguishAdd;

    @NonNull
    public final TextView pdfDistinguishCopy;

    @NonNull
    public final ImageView pdfDistinguishIV;

    @NonNull
    public final TextView pdfDistinguishRemake;

    @NonNull
    public final TextView pdfDistinguishShare;

    /**
     * The field named pdfDistinguishTV is typed WebView, so the layout must place a WebView under
     * pdf_distinguish_TV.
     */
    @NonNull
    public final WebView pdfDistinguishTV;

    /**
     * This is an EditText here, while the same id is bound as a TextView in
     * AcPdfDistinguishBinding. Each class checks only against its own layout resource.
     */
    @NonNull
    public final EditText pdfDistinguishTV2;

    @NonNull
    public final TextView pdfDistinguishTipTV;

    /**
     * 构造器
     */
    private AcPdfDistinguish1Binding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView cameraDistinguishErr,
                                     @NonNull LinearLayout llDistinguishLayout,
                                     @NonNull ImageView pdfDistinguishAdd,
                                     @NonNull TextView pdfDistinguishCopy,
                                     @NonNull ImageView pdfDistinguishIV,
                                     @NonNull TextView pdfDistinguishRemake,
                                     @NonNull TextView pdfDistinguishShare,
                                     @NonNull WebView pdfDistinguishTV,
                                     @NonNull EditText pdfDistinguishTV2,
                                     @NonNull TextView pdfDistinguishTipTV) {
        // The constructor copies references without checking them; bind has already rejected any
        // null.
        this.rootView = rootView;
        this.cameraDistinguishErr = cameraDistinguishErr;
        this.llDistinguishLayout = llDistinguishLayout;
        this.pdfDistinguishAdd = pdfDistinguishAdd;
        this.pdfDistinguishCopy = pdfDistinguishCopy;
        this.pdfDistinguishIV = pdfDistinguishIV;
        this.pdfDistinguishRemake = pdfDistinguishRemake;
        this.pdfDistinguishShare = pdfDistinguishShare;
        this.pdfDistinguishTV = pdfDistinguishTV;
        this.pdfDistinguishTV2 = pdfDistinguishTV2;
        this.pdfDistinguishTipTV = pdfDistinguishTipTV;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcPdfDistinguish1Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no container layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcPdfDistinguish1Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent contributes only layout params. Attachment is done
        // by hand below, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_pdf_distinguish1, parent, false);
        if (attachToParent) {
            // The root is added to parent before bind runs, so a bind failure still leaves the
            // view attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPdfDistinguish1Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so breaking on a null exits with id naming the
        // missing view. With ten checks in order, the first gap stops the scan; for example, if
        // pdf_distinguish_copy is missing, the later seven ids are never checked.
        missingId: {
            id = R.id.camera_distinguish_err;
            ImageView cameraDistinguishErr = ViewBindings.findChildViewById(rootView, id);
            if (cameraDistinguishErr == null) {
                break missingId;
            }

            id = R.id.ll_distinguish_layout;
            LinearLayout llDistinguishLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDistinguishLayout == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_add;
            ImageView pdfDistinguishAdd = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishAdd == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_copy;
            TextView pdfDistinguishCopy = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishCopy == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_IV;
            ImageView pdfDistinguishIV = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishIV == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_remake;
            TextView pdfDistinguishRemake = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishRemake == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_share;
            TextView pdfDistinguishShare = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishShare == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_TV;
            // The lookup is cast to WebView at this assignment; a different view class under this
            // id throws ClassCastException.
            WebView pdfDistinguishTV = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTV == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_TV2;
            // The cast requires an EditText or one of its subclasses; a plain TextView under
            // pdf_distinguish_TV2 would throw ClassCastException here.
            EditText pdfDistinguishTV2 = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTV2 == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_tipTV;
            TextView pdfDistinguishTipTV = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTipTV == null) {
                break missingId;
            }

            // This point is reached only after all ten lookups succeed. The root must itself be a
            // LinearLayout, or the cast throws.
            return new AcPdfDistinguish1Binding((LinearLayout) rootView, cameraDistinguishErr,
                    llDistinguishLayout, pdfDistinguishAdd, pdfDistinguishCopy, pdfDistinguishIV,
                    pdfDistinguishRemake, pdfDistinguishShare, pdfDistinguishTV, pdfDistinguishTV2,
                    pdfDistinguishTipTV);
        }
        // Converts the failing id to its package:type/entry name so the exception identifies the
        // view, for example ending in id/pdf_distinguish_copy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
