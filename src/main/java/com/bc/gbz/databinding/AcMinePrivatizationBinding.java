/*
 * Inflates or wraps the layout R.layout.ac_mine_privatization and exposes its root LinearLayout
 * plus thirteen required child views: five ImageViews and eight TextViews. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. As a result, every instance
 * holds a non-null reference for each of the thirteen views. A missing view makes bind throw
 * instead of returning an instance. Instances keep no other state; each field is final and set
 * once.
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

/**
 * Each field is final and assigned once in the private constructor, so an instance always points
 * at the exact views that bind found at creation time.
 */
public final class AcMinePrivatizationBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The views are grouped by prefix (email, location, peron, phone), each with one ImageView and
     * two TextViews, plus a lone syIcon. Adding a view means extending the field list, the
     * constructor parameters and the lookup sequence in bind together.
     */
    @NonNull
    public final ImageView syEmail;

    @NonNull
    public final TextView syEmailTv;

    @NonNull
    public final TextView syEmailTv1;

    @NonNull
    public final ImageView syIcon;

    @NonNull
    public final ImageView syLocation;

    @NonNull
    public final TextView syLocationTv;

    @NonNull
    public final TextView syLocationTv1;

    @NonNull
    public final ImageView syPeron;

    @NonNull
    public final TextView syPeronTv;

    @NonNull
    public final TextView syPeronTv1;

    @NonNull
    public final ImageView syPhone;

    @NonNull
    public final TextView syPhoneTv;

    @NonNull
    public final TextView syPhoneTv1;

    /**
     * 构造器
     */
    private AcMinePrivatizationBinding(@NonNull LinearLayout rootView, @NonNull ImageView syEmail,
                                       @NonNull TextView syEmailTv, @NonNull TextView syEmailTv1,
                                       @NonNull ImageView syIcon, @NonNull ImageView syLocation,
                                       @NonNull TextView syLocationTv, @NonNull TextView syLocationTv1,
                                       @NonNull ImageView syPeron, @NonNull TextView syPeronTv,
                                       @NonNull TextView syPeronTv1, @NonNull ImageView syPhone,
                                       @NonNull TextView syPhoneTv, @NonNull TextView syPhoneTv1) {
        // The constructor only copies references and checks nothing itself; it relies on bind
        // having already rejected any null lookup.
        this.rootView = rootView;
        this.syEmail = syEmail;
        this.syEmailTv = syEmailTv;
        this.syEmailTv1 = syEmailTv1;
        this.syIcon = syIcon;
        this.syLocation = syLocation;
        this.syLocationTv = syLocationTv;
        this.syLocationTv1 = syLocationTv1;
        this.syPeron = syPeron;
        this.syPeronTv = syPeronTv;
        this.syPeronTv1 = syPeronTv1;
        this.syPhone = syPhone;
        this.syPhoneTv = syPhoneTv;
        this.syPhoneTv1 = syPhoneTv1;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same object bind received, typed as LinearLayout because bind cast it on the
        // way in.
        return rootView;
    }

    @NonNull
    public static AcMinePrivatizationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached; this is exactly inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcMinePrivatizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent while leaving attachment to the explicit step below, so a null parent is accepted
        // whenever attachToParent is false.
        View root = inflater.inflate(R.layout.ac_mine_privatization, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        // The root is attached before bind runs, so if bind throws, the view is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcMinePrivatizationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id in id before searching, so a break on the first null exits the
        // labeled block with id still naming the absent view. Lookups run in field order and stop
        // at the first gap, so only one missing id is ever reported.
        missingId: {
            id = R.id.sy_email;
            // findChildViewById returns a generic type that is cast to ImageView at this
            // assignment. A view of an unrelated class under this id therefore throws
            // ClassCastException rather than yielding null.
            ImageView syEmail = ViewBindings.findChildViewById(rootView, id);
            if (syEmail == null) {
                break missingId;
            }

            id = R.id.sy_email_tv;
            TextView syEmailTv = ViewBindings.findChildViewById(rootView, id);
            if (syEmailTv == null) {
                break missingId;
            }

            id = R.id.sy_email_tv1;
            TextView syEmailTv1 = ViewBindings.findChildViewById(rootView, id);
            if (syEmailTv1 == null) {
                break missingId;
            }

            id = R.id.sy_icon;
            ImageView syIcon = ViewBindings.findChildViewById(rootView, id);
            if (syIcon == null) {
                break missingId;
            }

            id = R.id.sy_location;
            ImageView syLocation = ViewBindings.findChildViewById(rootView, id);
            if (syLocation == null) {
                break missingId;
            }

            id = R.id.sy_location_tv;
            TextView syLocationTv = ViewBindings.findChildViewById(rootView, id);
            if (syLocationTv == null) {
                break missingId;
            }

            id = R.id.sy_location_tv1;
            TextView syLocationTv1 = ViewBindings.findChildViewById(rootView, id);
            if (syLocationTv1 == null) {
                break missingId;
            }

            id = R.id.sy_peron;
            ImageView syPeron = ViewBindings.findChildViewById(rootView, id);
            if (syPeron == null) {
                break missingId;
            }

            id = R.id.sy_peron_tv;
            TextView syPeronTv = ViewBindings.findChildViewById(rootView, id);
            if (syPeronTv == null) {
                break missingId;
            }

            id = R.id.sy_peron_tv1;
            TextView syPeronTv1 = ViewBindings.findChildViewById(rootView, id);
            if (syPeronTv1 == null) {
                break missingId;
            }

            id = R.id.sy_phone;
            ImageView syPhone = ViewBindings.findChildViewById(rootView, id);
            if (syPhone == null) {
                break missingId;
            }

            id = R.id.sy_phone_tv;
            TextView syPhoneTv = ViewBindings.findChildViewById(rootView, id);
            if (syPhoneTv == null) {
                break missingId;
            }

            id = R.id.sy_phone_tv1;
            TextView syPhoneTv1 = ViewBindings.findChildViewById(rootView, id);
            if (syPhoneTv1 == null) {
                break missingId;
            }

            // This point is reached only when all thirteen lookups succeeded. The cast requires
            // rootView itself to be a LinearLayout; any other root type throws ClassCastException
            // here.
            return new AcMinePrivatizationBinding((LinearLayout) rootView, syEmail, syEmailTv,
                    syEmailTv1, syIcon, syLocation, syLocationTv, syLocationTv1, syPeron, syPeronTv,
                    syPeronTv1, syPhone, syPhoneTv, syPhoneTv1);
        }
        // Turns the failing numeric id into its package:type/entry name. For example, if
        // sy_location is absent, the lookups for sy_email through sy_icon pass, id is left as
        // R.id.sy_location, and the message ends in id/sy_location.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
