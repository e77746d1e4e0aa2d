/*
 * Draws the image of its NetImageView parent clipped to the largest circle that fits in the view,
 * then strokes an optional ring on top. The ring starts white with zero width, so it appears only
 * after setBorderWidth receives a positive value.
 */
package com.zq.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/** 圆形头像，带边框 */
public class CircleImageView extends NetImageView {

    /**
     * The path is reused and reset on every draw, so onDraw allocates nothing.
     */
    private final Path clip = new Path();

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderWidth;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(int px) {
        borderWidth = px;
        borderPaint.setStrokeWidth(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore limit the circular clip to the image, so the border drawn afterwards is
        // not clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // The radius shrinks by half the stroke because a stroke is centered on its path. In a
            // 100 px view with a 4 px border the ring is drawn at radius 48 and covers 46 to 50,
            // so it stays inside the view.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
