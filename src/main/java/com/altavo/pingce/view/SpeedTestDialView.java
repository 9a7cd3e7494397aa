/*
 * setRoundColor and setCurrentStatus store a value and invalidate the view, and onDraw works out
 * every size again from the view's shorter side on each frame.
 */
package com.altavo.pingce.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Speed gauge: a grey ring, an arc in the set colour for the current value (full at 100 Mbps),
 * and the value in its centre.
 */
public class SpeedTestDialView extends View {
    private static final float MAX_VALUE = 100f;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.DKGRAY;
    private float currentStatus;

    public SpeedTestDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setRoundColor(int color) {
        roundColor = color;
        invalidate();
    }

    public void setCurrentStatus(float value) {
        currentStatus = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke and the text scale with the view: a 240-pixel side gives a 20-pixel stroke
        // and 40-pixel text.
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The oval is inset by a full stroke so that the stroke, centred on the oval's edge, stays
        // inside the view.
        oval.set(cx - size / 2 + stroke, cy - size / 2 + stroke, cx + size / 2 - stroke, cy + size / 2 - stroke);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        // Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 leaves the
        // gap at the bottom.
        canvas.drawArc(oval, 135, 270, false, ringPaint);
        ringPaint.setColor(roundColor);
        // The sweep is clamped: 50 gives 135 degrees, 150 draws the full 270, and a negative value
        // draws nothing.
        canvas.drawArc(oval, 135, 270 * Math.max(0, Math.min(currentStatus, MAX_VALUE)) / MAX_VALUE, false, ringPaint);
        textPaint.setColor(roundColor);
        textPaint.setTextSize(stroke * 2);
        // The text shows the unclamped value, so 150 reads "150.00" while the arc stays full.
        canvas.drawText(String.format(Locale.US, "%.2f", currentStatus), cx, cy + stroke, textPaint);
    }
}
