/*
 * An image view that clips its drawing to a rectangle with rounded corners, using a radius in
 * pixels. The radius comes from the first RoundImageView styleable attribute, or from the int (dp)
 * and float (px) constructors, which overwrite the attribute value after it is read. onLayout
 * records the size that onDraw uses to build the clip path.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bc.gbz.R;

public class RoundImageView extends AppCompatImageView {
    private float radius = 12;
    private float width;
    private float height;
    public RoundImageView(Context context) {
        this(context, null);
    }

    /**
     * The int is treated as dp and converted, so 8 on a density-2 screen gives a 16px radius.
     */
    public RoundImageView(Context context, int radius) {
        this(context, null);
        this.radius=dip2px(context,radius);
    }

    public RoundImageView(Context context, float radius) {
        this(context, null);
        this.radius=radius;
    }
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported on hardware-accelerated canvases, so those
        // versions draw in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        getAttribute(context,attrs,defStyleAttr);
    }

    private void getAttribute(Context context,AttributeSet attrs,int defStyleAttr){
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        if(a!=null) {
            radius=a.getDimension(0,12);
            a.recycle();
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping happens only when both sides exceed the radius: with radius 12, a 100x40 view
        // is clipped and a 100x10 one draws square. Each corner is a quadratic curve whose control
        // point is the corner itself.
        if (width > radius && height > radius) {//画出四个圆角
            Path path = new Path();
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    private int dip2px(Context context, int dpValue) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
        return px;
    }
}
