// Stand-in for the IDE's API, not the IDE: builds file: URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory {
    private URLFactory() {
    }

    /**
     * The URL of a platform path.
     */
    public static URL newURL(String path) {
        try {
            return new File(path).getAbsoluteFile().toURI().toURL();
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * The URL of relativeSpec inside the folder directory.
     */
    public static URL newURL(URL directory, String relativeSpec) {
        String dir = directory.toExternalForm();
        try {
            return new URL(new URL(dir.endsWith("/") ? dir : dir + "/"), relativeSpec);
        } catch (MalformedURLException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    /**
     * As newURL, for a folder: the URL ends with "/".
     */
    public static URL newDirURL(URL directory, String relativeSpec) {
        return newURL(directory, relativeSpec.endsWith("/") ? relativeSpec : relativeSpec + "/");
    }
}
