/*
 * Changes a view's top margin and keeps its left, right and bottom margins.
 */
package com.bc.gbz.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * 统一管理UI组件的帮助类
 */
public class UIunity {


    /**
     * 修改View的上边距
     *
     * @param view
     * @param top  上边距
     */
    public static void setTopMargin(View view, int top) {
        // The view's layout params must be MarginLayoutParams or the cast throws; setLayoutParams
        // then requests a new layout.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, top, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }
}
