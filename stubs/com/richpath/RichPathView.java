// Stand-in for com.richpath.RichPathView (the RichPath library): draws the paths of a vector drawable.
package com.richpath;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws the <path> elements of a vector drawable, scaled from its viewport to the view.
 */
public class RichPathView extends View {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final List<RichPath> paths = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private final RectF viewport = new RectF();
    private final RectF bounds = new RectF();
    private float viewportWidth;
    private float viewportHeight;

    public RichPathView(Context context) {
        super(context);
    }

    public RichPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVectorDrawable(int resId) {
        paths.clear();
        try (XmlResourceParser parser = getResources().getXml(resId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if (parser.getName().equals("vector")) {
                    viewportWidth = parser.getAttributeFloatValue(ANDROID, "viewportWidth", 0);
                    viewportHeight = parser.getAttributeFloatValue(ANDROID, "viewportHeight", 0);
                } else if (parser.getName().equals("path")) {
                    // Only these four attributes are read; path names, group transforms, alpha and
                    // line caps, which the real library applies, are dropped.
                    paths.add(new RichPath(this, parser.getAttributeValue(ANDROID, "pathData"),
                            parser.getAttributeIntValue(ANDROID, "strokeColor", 0),
                            parser.getAttributeFloatValue(ANDROID, "strokeWidth", 0),
                            parser.getAttributeIntValue(ANDROID, "fillColor", 0)));
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new RuntimeException(e);
        }
        invalidate();
    }

    public List<RichPath> findAllRichPaths() {
        return paths;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewportWidth <= 0 || viewportHeight <= 0) return;
        viewport.set(0, 0, viewportWidth, viewportHeight);
        bounds.set(0, 0, getWidth(), getHeight());
        matrix.setRectToRect(viewport, bounds, Matrix.ScaleToFit.CENTER);
        canvas.save();
        canvas.concat(matrix);
        for (RichPath path : paths) {
            path.draw(canvas);
        }
        canvas.restore();
    }
}
