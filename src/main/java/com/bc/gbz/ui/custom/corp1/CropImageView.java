package com.bc.gbz.ui.custom.corp1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片: shows a drawable fitted into the view (aspect kept, centred) under a rectangular crop
 * frame. The frame starts on the whole picture; dragging one of its corners resizes it, dragging
 * inside it moves it, always within the picture. getCropImage returns the part of the picture
 * under the frame, in the bitmap's own pixels.
 */
public class CropImageView extends View {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Drawable mDrawable;
    private int mDrawableWidth;
    private int mDrawableHeight;
    /**
     * Where the picture is drawn, in view coordinates.
     */
    private final RectF mImageRect = new RectF();
    /**
     * The crop frame, in view coordinates, always inside mImageRect.
     */
    private final RectF mFrame = new RectF();

    private int mTouchMode = NONE;
    /**
     * Finger minus the dragged corner (or the frame's left-top when moving), taken at the down.
     */
    private float mOffsetX;
    private float mOffsetY;

    private final float mCornerTouch;
    private final float mCornerLength;
    private final float mMinFrameSize;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mCornerTouch = 24 * density;
        mCornerLength = 16 * density;
        mMinFrameSize = 40 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(1 * density);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStrokeWidth(3 * density);
        mShadePaint.setColor(0x88000000);
    }

    /**
     * @param drawable the picture; w and h its size (the callers pass its intrinsic size, which
     *                 for their BitmapDrawable is the bitmap's)
     */
    public void setDrawable(Drawable drawable, int w, int h) {
        // A copy with its own bounds: the screen shows the same drawable in an ImageView too.
        Drawable.ConstantState state = drawable.getConstantState();
        mDrawable = state != null ? state.newDrawable().mutate() : drawable;
        mDrawableWidth = w;
        mDrawableHeight = h;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the picture into the view and puts the frame on all of it.
     */
    private void layoutImage() {
        mTouchMode = NONE;
        if (mDrawable == null) {
            return;
        }
        float availWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (availWidth <= 0 || availHeight <= 0 || mDrawableWidth <= 0 || mDrawableHeight <= 0) {
            // Not laid out yet: onSizeChanged comes back here.
            mImageRect.setEmpty();
            mFrame.setEmpty();
            return;
        }
        float scale = Math.min(availWidth / mDrawableWidth, availHeight / mDrawableHeight);
        float width = mDrawableWidth * scale;
        float height = mDrawableHeight * scale;
        float left = getPaddingLeft() + (availWidth - width) / 2;
        float top = getPaddingTop() + (availHeight - height) / 2;
        mImageRect.set(left, top, left + width, top + height);
        mDrawable.setBounds(Math.round(mImageRect.left), Math.round(mImageRect.top),
                Math.round(mImageRect.right), Math.round(mImageRect.bottom));
        mFrame.set(mImageRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable == null || mImageRect.isEmpty()) {
            return;
        }
        mDrawable.draw(canvas);
        // The picture outside the frame is dimmed.
        canvas.drawRect(mImageRect.left, mImageRect.top, mImageRect.right, mFrame.top, mShadePaint);
        canvas.drawRect(mImageRect.left, mFrame.bottom, mImageRect.right, mImageRect.bottom, mShadePaint);
        canvas.drawRect(mImageRect.left, mFrame.top, mFrame.left, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame.right, mFrame.top, mImageRect.right, mFrame.bottom, mShadePaint);
        canvas.drawRect(mFrame, mFramePaint);
        // An L at each corner marks where to drag.
        float l = mFrame.left, t = mFrame.top, r = mFrame.right, b = mFrame.bottom;
        float len = Math.min(mCornerLength, Math.min(mFrame.width(), mFrame.height()) / 2);
        canvas.drawLine(l, t, l + len, t, mCornerPaint);
        canvas.drawLine(l, t, l, t + len, mCornerPaint);
        canvas.drawLine(r, t, r - len, t, mCornerPaint);
        canvas.drawLine(r, t, r, t + len, mCornerPaint);
        canvas.drawLine(l, b, l + len, b, mCornerPaint);
        canvas.drawLine(l, b, l, b - len, mCornerPaint);
        canvas.drawLine(r, b, r - len, b, mCornerPaint);
        canvas.drawLine(r, b, r, b - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDrawable == null || mImageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = hitTest(x, y);
                if (mTouchMode == NONE) {
                    return false;
                }
                mOffsetX = x - (mTouchMode == RIGHT_TOP || mTouchMode == RIGHT_BOTTOM ? mFrame.right : mFrame.left);
                mOffsetY = y - (mTouchMode == LEFT_BOTTOM || mTouchMode == RIGHT_BOTTOM ? mFrame.bottom : mFrame.top);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == NONE) {
                    return false;
                }
                drag(x - mOffsetX, y - mOffsetY);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                return true;
            default:
                return mTouchMode != NONE;
        }
    }

    /**
     * The corner nearest to the touch within reach, else MOVE inside the frame, else NONE.
     */
    private int hitTest(float x, float y) {
        int mode = NONE;
        float best = mCornerTouch * mCornerTouch;
        float[][] corners = {
                {mFrame.left, mFrame.top, LEFT_TOP},
                {mFrame.right, mFrame.top, RIGHT_TOP},
                {mFrame.left, mFrame.bottom, LEFT_BOTTOM},
                {mFrame.right, mFrame.bottom, RIGHT_BOTTOM}};
        for (float[] corner : corners) {
            float dx = x - corner[0];
            float dy = y - corner[1];
            float distance = dx * dx + dy * dy;
            if (distance <= best) {
                best = distance;
                mode = (int) corner[2];
            }
        }
        if (mode == NONE && mFrame.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    /**
     * Puts the dragged corner (or, when moving, the frame's left-top) at x, y, kept inside the
     * picture and with the frame no smaller than the minimum size.
     */
    private void drag(float x, float y) {
        float minWidth = Math.min(mMinFrameSize, mImageRect.width());
        float minHeight = Math.min(mMinFrameSize, mImageRect.height());
        switch (mTouchMode) {
            case MOVE:
                float left = clamp(x, mImageRect.left, mImageRect.right - mFrame.width());
                float top = clamp(y, mImageRect.top, mImageRect.bottom - mFrame.height());
                mFrame.offsetTo(left, top);
                break;
            case LEFT_TOP:
                mFrame.left = clamp(x, mImageRect.left, mFrame.right - minWidth);
                mFrame.top = clamp(y, mImageRect.top, mFrame.bottom - minHeight);
                break;
            case RIGHT_TOP:
                mFrame.right = clamp(x, mFrame.left + minWidth, mImageRect.right);
                mFrame.top = clamp(y, mImageRect.top, mFrame.bottom - minHeight);
                break;
            case LEFT_BOTTOM:
                mFrame.left = clamp(x, mImageRect.left, mFrame.right - minWidth);
                mFrame.bottom = clamp(y, mFrame.top + minHeight, mImageRect.bottom);
                break;
            case RIGHT_BOTTOM:
                mFrame.right = clamp(x, mFrame.left + minWidth, mImageRect.right);
                mFrame.bottom = clamp(y, mFrame.top + minHeight, mImageRect.bottom);
                break;
            default:
                break;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The part of the picture under the frame, in the bitmap's pixels. Before the view is laid
     * out the frame covers the whole picture, so the whole bitmap comes back.
     */
    public Bitmap getCropImage() {
        if (mDrawable == null) {
            return null;
        }
        Bitmap source = getSourceBitmap();
        int bitmapWidth = source.getWidth();
        int bitmapHeight = source.getHeight();
        if (mImageRect.isEmpty()) {
            return Bitmap.createBitmap(source, 0, 0, bitmapWidth, bitmapHeight);
        }
        float scaleX = bitmapWidth / mImageRect.width();
        float scaleY = bitmapHeight / mImageRect.height();
        int left = clampInt(Math.round((mFrame.left - mImageRect.left) * scaleX), 0, bitmapWidth - 1);
        int top = clampInt(Math.round((mFrame.top - mImageRect.top) * scaleY), 0, bitmapHeight - 1);
        int right = clampInt(Math.round((mFrame.right - mImageRect.left) * scaleX), left + 1, bitmapWidth);
        int bottom = clampInt(Math.round((mFrame.bottom - mImageRect.top) * scaleY), top + 1, bitmapHeight);
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * The bitmap of a BitmapDrawable; any other drawable is drawn at its given size.
     */
    private Bitmap getSourceBitmap() {
        if (mDrawable instanceof BitmapDrawable && ((BitmapDrawable) mDrawable).getBitmap() != null) {
            return ((BitmapDrawable) mDrawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(mDrawableWidth, mDrawableHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect bounds = new Rect(mDrawable.getBounds());
        mDrawable.setBounds(0, 0, mDrawableWidth, mDrawableHeight);
        mDrawable.draw(canvas);
        mDrawable.setBounds(bounds);
        return bitmap;
    }
}
