// Stand-in for the IDE's API, not the IDE: file operations on file: URLs.
package oracle.ide.net;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class URLFileSystem {
    private URLFileSystem() {
    }

    public static boolean exists(URL url) {
        return toFile(url).exists();
    }

    public static URL getParent(URL url) {
        return URLFactory.newURL(toFile(url).getParent());
    }

    public static String getFileName(URL url) {
        return toFile(url).getName();
    }

    public static String getPlatformPathName(URL url) {
        return toFile(url).getPath();
    }

    /**
     * The path of url relative to the folder of base, such as "src/a/Flow.diagram"; when url is
     * not under that folder, null if mustBeUnderBase, else url's own spec.
     */
    public static String toRelativeSpec(URL url, URL base, boolean mustBeUnderBase) {
        String spec = url.toExternalForm();
        String baseSpec = base.toExternalForm();
        String baseDir = baseSpec.substring(0, baseSpec.lastIndexOf('/') + 1);
        if (spec.startsWith(baseDir))
            return spec.substring(baseDir.length());
        return mustBeUnderBase ? null : spec;
    }

    /**
     * Copies any readable URL to a file, making its missing folders. A URL ending with "/" names
     * a folder, which is not copied.
     */
    public static void copy(URL source, URL target) throws IOException {
        if (source.getPath().endsWith("/"))
            throw new FileNotFoundException("Not a file: " + source);
        File targetFile = toFile(target);
        targetFile.getParentFile().mkdirs();
        try (InputStream in = source.openStream()) {
            Files.copy(in, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Opens the file for writing, making its missing folders.
     */
    public static OutputStream openOutputStream(URL url) throws IOException {
        File file = toFile(url);
        file.getParentFile().mkdirs();
        return new FileOutputStream(file);
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (URISyntaxException ex) {
            throw new IllegalArgumentException(ex);
        }
    }
}
