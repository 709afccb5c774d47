/*
 * Base for full-screen, focusable popups. The constructor inflates the subclass layout from
 * getViewResId and then calls init. Because this runs inside the super constructor, a subclass's
 * field initializers have not run yet when init is called. show centers the popup on the anchor's
 * window, and showDropDown places it below the anchor. Both hide the keyboard first, do nothing
 * for a null anchor or a popup already showing, and print any exception instead of throwing.
 */
package com.bc.gbz.ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bc.gbz.utils.CommonUse;

public abstract class BasePopuwindow extends PopupWindow {

    protected Context context;
    protected LayoutInflater inflater;
    private View view;

    public BasePopuwindow(Context context1) {
        super(context1);
        context = context1;
        inflater = LayoutInflater.from(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // The literal is zero, which is a fully transparent color.
        setBackgroundDrawable(new ColorDrawable(00000000));
        view = inflater.inflate(getViewResId(), null);
        setContentView(view);
        // Called last, so getView() already returns the inflated layout inside init.
        init();
    }

    public abstract void init();

    public abstract int getViewResId();

    public View getView() {
        return view;
    }


    public void show(View view) {
        try {
            if (null != view && !isShowing()) {
                CommonUse commonUse = new CommonUse();
                commonUse.hideKeyboard(view);
                showAtLocation(view, Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showDropDown(View view) {
        try {
            if (null != view && !isShowing()) {
                CommonUse commonUse = new CommonUse();
                commonUse.hideKeyboard(view);
                // On N and later the popup is placed at x 0 and y equal to the anchor's screen top
                // plus its height. For example, an anchor at y=300 with height 120 puts the
                // popup's top at 420. Earlier versions use showAsDropDown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    int[] a = new int[2];
                    view.getLocationOnScreen(a);
                    int x = a[0];
                    showAtLocation(view, Gravity.NO_GRAVITY, 0, a[1] + view.getHeight());
                } else {
                    showAsDropDown(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when the popup is showing.
     */
    public void miss() {
        if (isShowing())
            dismiss();
    }
}
