// Part of the RichPath library (com.richpath.pathparser), kept with its stand-ins.
package com.richpath.pathparser;

import android.graphics.Path;

/**
 * Utility class that converts string representations of vector paths into {@link Path} objects
 */
public class PathParser {

    /**
     * Converts string representation of a path into a {@link Path} object.
     *
     * @param pathData string representation of the path
     * @return {@link Path} object
     */
    public static Path createPathFromPathData(String pathData) {
        // Parsing is handed to the AndroidX parser, which builds and returns a new Path.
        return androidx.core.graphics.PathParser.createPathFromPathData(pathData);
    }

    /**
     * Converts string representation of a path into {@link Path} object.
     *
     * @param path     {@link Path} to be filled
     * @param pathData string representation of a path
     */
    public static void createPathFromPathData(Path path, String pathData) {
        // Unlike the overload above, this writes into the caller's Path, so an existing instance
        // can be reused.
        PathParserCompat.createPathFromPathData(path, pathData);
    }
}
