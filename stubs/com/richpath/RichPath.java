// Stand-in for com.richpath.RichPath (the RichPath library): one path of a vector drawable, drawn trimmed.
package com.richpath;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import com.richpath.pathparser.PathParser;

/**
 * One <path> of a vector drawable. strokeColor and trimPathEnd (0..1, the drawn fraction of the
 * stroke) can be driven by ObjectAnimator.
 */
public class RichPath {
    private final View view;
    private final Path path = new Path();
    private final Path trimmed = new Path();
    private final PathMeasure measure = new PathMeasure();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int fillColor;
    private final float strokeWidth;
    private float length;
    private int strokeColor;
    private float trimPathEnd = 1.0f;

    RichPath(View view, String pathData, int strokeColor, float strokeWidth, int fillColor) {
        this.view = view;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.fillColor = fillColor;
        PathParser.createPathFromPathData(path, pathData);
        measure.setPath(path, false);
        do {
            length += measure.getLength();
        } while (measure.nextContour());
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        view.invalidate();
    }

    public float getTrimPathEnd() {
        return trimPathEnd;
    }

    public void setTrimPathEnd(float trimPathEnd) {
        this.trimPathEnd = trimPathEnd;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (fillColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
        }
        // the first trimPathEnd of the whole length, over the contours in order
        trimmed.reset();
        measure.setPath(path, false);
        float left = length * trimPathEnd;
        do {
            measure.getSegment(0, Math.min(left, measure.getLength()), trimmed, true);
            left -= measure.getLength();
        } while (left > 0 && measure.nextContour());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(trimmed, paint);
    }
}
