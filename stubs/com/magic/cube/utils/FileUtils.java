/* Stand-in for the maker's base library com.magic.cube (not served on Maven Central): only the members this app calls. */
package com.magic.cube.utils;

import java.io.File;

/**
 * File checks.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Whether a file or folder exists at the path. */
    public static boolean isExist(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }
}
