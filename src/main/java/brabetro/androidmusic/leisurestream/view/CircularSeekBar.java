/*
 * Draws a grey ring, a green arc and a round thumb, and maps touches to 24 steps, 0 to MAX. Step p
 * fills (p+1)/24 of the circle, so even step 0 shows one slice. onTouchEvent reverses that
 * mapping, and setProgress clamps the value, notifies only on a change and marks touch input as
 * fromUser.
 */
package brabetro.androidmusic.leisurestream.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring with a progress arc from the top, clockwise, and a thumb at its end; a touch on the ring
 * sets the progress, 0 to MAX, each step an equal slice of the circle.
 */
public class CircularSeekBar extends View {
    private static final int MAX = 23;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private OnCircularSeekBarChangeListener mListener;

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Tells the listener only when the value changes.
     */
    private void setProgress(int progress, boolean fromUser) {
        progress = Math.max(0, Math.min(MAX, progress));
        // Returns early on an equal value, so setProgress(0) on a new view, where mProgress
        // already starts at 0, sends no callback.
        if (progress == mProgress) return;
        mProgress = progress;
        invalidate();
        if (mListener != null) mListener.onProgressChanged(this, progress, fromUser);
    }

    private float sweep() {
        // Step p ends at (p+1)*15 degrees: p=0 sweeps 15 degrees and p=23 sweeps the full 360.
        return 360f * (mProgress + 1) / (MAX + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The radius leaves one stroke of margin, which keeps the thumb, whose radius equals the
        // stroke, inside the view.
        float stroke = size / 12;
        float radius = size / 2 - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, mPaint);
        mPaint.setColor(Color.rgb(0x34, 0xA8, 0x53));
        canvas.drawArc(mRect, -90, sweep(), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        double angle = Math.toRadians(sweep());
        // sin and cos measure the angle clockwise from the top, matching drawArc's start at -90;
        // at 90 degrees the thumb sits at (cx + radius, cy).
        canvas.drawCircle(cx + radius * (float) Math.sin(angle), cy - radius * (float) Math.cos(angle), stroke, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) mListener.onStartTrackingTouch(this);
                // The touch down already sets the progress, as a move does.
            case MotionEvent.ACTION_MOVE:
                // atan2(dx, -dy) gives degrees clockwise from the top, from -180 to 180.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
                // Moves the range to (0, 360], so a touch straight up gives 360 and therefore MAX.
                if (angle <= 0) angle += 360;
                // Reverses sweep: a touch at 100 degrees gives ceil(6.67) - 1 = 6, whose arc ends
                // at 105, the first step end at or past the touch.
                setProgress((int) Math.ceil(angle * (MAX + 1) / 360) - 1, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
