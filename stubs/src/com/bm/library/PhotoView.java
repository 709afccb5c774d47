// Stand-in for com.bm.library.PhotoView (bm-x PhotoView), which Maven Central does not serve: an
// ImageView whose enable() switches zooming on. This stand-in keeps that switch but has no zoom
// gestures, so the picture is shown as a plain ImageView shows it. Only the members that the app
// calls.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean isEnable;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Turns zooming on. */
    public void enable() {
        isEnable = true;
    }
}
