// Stand-in for com.richpath.pathparser.PathParserCompat (the RichPath library): parses path data.
package com.richpath.pathparser;

import android.graphics.Path;

/**
 * Fills a given Path from path data, through the AndroidX parser.
 */
public class PathParserCompat {

    public static void createPathFromPathData(Path path, String pathData) {
        path.reset();
        path.addPath(androidx.core.graphics.PathParser.createPathFromPathData(pathData));
    }
}
