package com.bc.gbz.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay above CameraPreview that draws the touch-focus frame. setTouchFoucusRect focuses the
 * camera on the touched spot and draws the frame there; the screen clears the frame with
 * disDrawTouchFocusRect when focusing ends or times out.
 */
public class OverCameraView extends View {

    /**
     * Side of the frame, in dp.
     */
    private static final int FOCUS_SIZE_DP = 70;

    private final Paint touchFocusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect touchFocusRect;
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        touchFocusPaint.setColor(Color.WHITE);
        touchFocusPaint.setStyle(Paint.Style.STROKE);
        touchFocusPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param x, y the touch in the activity's window coordinates (Activity.onTouchEvent)
     */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback autoFocusCallback, float x, float y) {
        // One focus at a time: the screen calls setFoucuing(false) when it ends.
        if (isFoucuing) {
            return;
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        int cx = (int) x - location[0];
        int cy = (int) y - location[1];
        int half = (int) (FOCUS_SIZE_DP * getResources().getDisplayMetrics().density / 2);
        touchFocusRect = new Rect(cx - half, cy - half, cx + half, cy + half);

        if (getWidth() > 0 && getHeight() > 0) {
            // Camera areas run from -1000 to 1000 over the sensor, whose long side is the
            // screen's height because CameraPreview turns the preview by 90 degrees:
            // sensor x follows the screen's y, sensor y the screen's x reversed.
            Rect area = new Rect(
                    clamp(touchFocusRect.top * 2000 / getHeight() - 1000),
                    clamp(1000 - touchFocusRect.right * 2000 / getWidth()),
                    clamp(touchFocusRect.bottom * 2000 / getHeight() - 1000),
                    clamp(1000 - touchFocusRect.left * 2000 / getWidth()));
            if (area.width() > 0 && area.height() > 0) {
                List<Camera.Area> areas = new ArrayList<Camera.Area>();
                areas.add(new Camera.Area(area, 1000));
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(areas);
                }
                if (parameters.getMaxNumMeteringAreas() > 0) {
                    parameters.setMeteringAreas(areas);
                }
                camera.setParameters(parameters);
            }
        }
        isFoucuing = true;
        camera.cancelAutoFocus();
        camera.autoFocus(autoFocusCallback);
        invalidate();
    }

    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    /**
     * 清除对焦框
     */
    public void disDrawTouchFocusRect() {
        touchFocusRect = null;
        invalidate();
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchFocusRect != null) {
            canvas.drawRect(touchFocusRect, touchFocusPaint);
        }
    }
}
