/*
 * A Checkable view that keeps its state in one boolean and draws itself. performClick flips the
 * state, setChecked redraws only on a real change, and onDraw sizes either a ring or a disc plus a
 * hook path from the padded area. The hook's three points are fractions of the radius, so the mark
 * scales with the view.
 */
package com.bc.gbz.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.ContextCompat;

import com.bc.gbz.R;

/**
 * Round check box that draws a hook (tick) when checked; a tap toggles it. Unchecked it is a ring in
 * gray_dark, checked a back_blue disc with a white hook.
 */
public class HookCheckBox extends View implements Checkable {

    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across draws and reset before each hook is built.
     */
    private final Path hook = new Path();

    public HookCheckBox(Context context) {
        this(context, null);
    }

    public HookCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // Toggling before super.performClick means a click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        // Stroke and radius follow the smaller padded side: at 48 by 48 with no padding, stroke is
        // 4 and r is 22, so the circle's outer edge lands exactly on the bounds; the stroke never
        // drops under 1 px.
        float stroke = Math.max(1f, size / 12f);
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float r = size / 2f - stroke / 2f;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.back_blue));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(Color.WHITE);
            hook.reset();
            // With r at 22 the hook runs from about (cx-9.9, cy) down to (cx-2.2, cy+7.7) and up
            // to (cx+11, cy-6.6).
            hook.moveTo(cx - r * 0.45f, cy);
            hook.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            hook.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            canvas.drawPath(hook, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
