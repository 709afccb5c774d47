/*
 * Wraps the layout R.layout.ac_pdf_distinguish, exposing its root LinearLayout and ten required
 * children: three ImageViews, one nested LinearLayout, five TextViews and one WebView. The inflate
 * overloads inflate the layout and pass the root to bind. bind checks each id in turn and either
 * constructs a complete instance or throws naming the first absent id. The ids and order match
 * AcPdfDistinguish1Binding, except that pdfDistinguishTV2 is a TextView here.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

/**
 * Each field is final and set once by the private constructor, which only bind calls.
 */
public final class AcPdfDistinguishBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cameraDistinguishErr;

    /**
     * This LinearLayout sits inside the root LinearLayout and is located by id below the root, not
     * as the root itself.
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
     * The field is named pdfDistinguishTV but typed WebView, so the layout must provide a WebView
     * under pdf_distinguish_TV.
     */
    @NonNull
    public final WebView pdfDistinguishTV;

    /**
     * Bound as a TextView here but as an EditText in AcPdfDistinguish1Binding. EditText extends
     * TextView, so an EditText in this layout would still pass the cast, while the reverse would
     * not.
     */
    @NonNull
    public final TextView pdfDistinguishTV2;

    @NonNull
    public final TextView pdfDistinguishTipTV;

    /**
     * 构造器
     */
    private AcPdfDistinguishBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView cameraDistinguishErr,
                                    @NonNull LinearLayout llDistinguishLayout,
                                    @NonNull ImageView pdfDistinguishAdd,
                                    @NonNull TextView pdfDistinguishCopy,
                                    @NonNull ImageView pdfDistinguishIV,
                                    @NonNull TextView pdfDistinguishRemake,
                                    @NonNull TextView pdfDistinguishShare,
                                    @NonNull WebView pdfDistinguishTV,
                                    @NonNull TextView pdfDistinguishTV2,
                                    @NonNull TextView pdfDistinguishTipTV) {
        // Plain assignment only; null safety comes from the checks in bind.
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
    public static AcPdfDistinguishBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no container layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcPdfDistinguishBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params because attachToRoot is false. It must be non-null
        // when attachToParent is true, and the root is attached before bind is called.
        View root = inflater.inflate(R.layout.ac_pdf_distinguish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcPdfDistinguishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each search, so the first null breaks out with id naming that
        // view. For example, if both ll_distinguish_layout and pdf_distinguish_share are missing,
        // only ll_distinguish_layout is reported, since it is checked second.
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
            // The lookup is cast to WebView at this assignment; any unrelated view class under
            // this id throws ClassCastException.
            WebView pdfDistinguishTV = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTV == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_TV2;
            // Any TextView subclass found under pdf_distinguish_TV2 satisfies this cast.
            TextView pdfDistinguishTV2 = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTV2 == null) {
                break missingId;
            }

            id = R.id.pdf_distinguish_tipTV;
            TextView pdfDistinguishTipTV = ViewBindings.findChildViewById(rootView, id);
            if (pdfDistinguishTipTV == null) {
                break missingId;
            }

            // This point is reached only when all ten lookups return non-null. The root must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new AcPdfDistinguishBinding((LinearLayout) rootView, cameraDistinguishErr,
                    llDistinguishLayout, pdfDistinguishAdd, pdfDistinguishCopy, pdfDistinguishIV,
                    pdfDistinguishRemake, pdfDistinguishShare, pdfDistinguishTV, pdfDistinguishTV2,
                    pdfDistinguishTipTV);
        }
        // Resolves the failing id to its package:type/entry name, so the NullPointerException text
        // names the missing view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
