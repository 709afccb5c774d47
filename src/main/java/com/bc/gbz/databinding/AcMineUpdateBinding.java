/*
 * Wraps the layout R.layout.ac_mine_update, exposing its root LinearLayout and five required
 * children: four TextViews and one ImageView. Both inflate overloads inflate the layout and then
 * call bind. bind checks each id in a fixed order and either builds a fully populated instance
 * through the private constructor or throws with the name of the first absent id.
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
 * Each field is final and set once, so the binding holds the exact views found by bind when it was
 * created.
 */
public final class AcMineUpdateBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final ImageView updateIcon;

    @NonNull
    public final TextView updateNew;

    @NonNull
    public final TextView updateOld;

    @NonNull
    public final TextView updateUp;

    /**
     * 构造器
     */
    private AcMineUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView updateContent,
                                @NonNull ImageView updateIcon, @NonNull TextView updateNew,
                                @NonNull TextView updateOld, @NonNull TextView updateUp) {
        // The constructor does no null checks of its own; it depends on bind having stopped at any
        // missing view.
        this.rootView = rootView;
        this.updateContent = updateContent;
        this.updateIcon = updateIcon;
        this.updateNew = updateNew;
        this.updateOld = updateOld;
        this.updateUp = updateUp;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcMineUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment; this is the same as
        // inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcMineUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, because attachToRoot is false. A non-null parent is
        // needed only when attachToParent is true, because addView is called on it and the root is
        // attached before bind can fail.
        View root = inflater.inflate(R.layout.ac_mine_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcMineUpdateBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The scan order is update_Content, update_icon, update_new, update_old, update_up. If
        // both update_new and update_up are missing, the message names update_new, because id
        // still holds that value when the first null breaks out.
        missingId: {
            // The resource id is spelled update_Content with a capital C, while the field is
            // updateContent; this reference must match the id as written in the layout.
            id = R.id.update_Content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            id = R.id.update_icon;
            ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
            if (updateIcon == null) {
                break missingId;
            }

            id = R.id.update_new;
            TextView updateNew = ViewBindings.findChildViewById(rootView, id);
            if (updateNew == null) {
                break missingId;
            }

            id = R.id.update_old;
            TextView updateOld = ViewBindings.findChildViewById(rootView, id);
            if (updateOld == null) {
                break missingId;
            }

            id = R.id.update_up;
            TextView updateUp = ViewBindings.findChildViewById(rootView, id);
            if (updateUp == null) {
                break missingId;
            }

            // The cast requires the inflated or supplied root to be a LinearLayout, or
            // ClassCastException is thrown.
            return new AcMineUpdateBinding((LinearLayout) rootView, updateContent, updateIcon,
                    updateNew, updateOld, updateUp);
        }
        // Resolves the numeric id to its package:type/entry name, so the exception text identifies
        // the absent view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
