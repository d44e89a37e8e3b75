/*
 * Reads a whole file into memory at once; a missing or unreadable file raises IOException instead
 * of returning null.
 */
package app.roster.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File helpers.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The whole content of the file at the path (for example a photo the camera just saved). */
    public static byte[] readAllBytes(String path) throws IOException {
        return Files.readAllBytes(new File(path).toPath());
    }
}
