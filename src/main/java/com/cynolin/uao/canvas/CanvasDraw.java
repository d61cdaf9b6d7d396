package com.cynolin.uao.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pad the customer signs on with a finger: each touch draws a stroke in the pen colour, and the
 * drawing can be read back as a bitmap or wiped.
 */
public class CanvasDraw extends View {

    private static final float STROKE_WIDTH = 6f;

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean empty = true;

    public CanvasDraw(Context context) {
        this(context, null);
    }

    public CanvasDraw(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    /** The pen colour of the strokes. */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** True until something is drawn, and again after clear. */
    public boolean isViewEmpty() {
        return empty;
    }

    /** Wipes the drawing. */
    public void clear() {
        path.reset();
        empty = true;
        invalidate();
    }

    /** The pad as it shows now, background included. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // A tap leaves a dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        empty = false;
        invalidate();
        return true;
    }
}
