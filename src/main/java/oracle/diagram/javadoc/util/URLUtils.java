package oracle.diagram.javadoc.util;

import java.util.StringTokenizer;

/**
 * Static helpers for relative links. The private constructor prevents instances.
 */
public final class URLUtils {

    private URLUtils() {
        super();
    }

    /*
     * Builds a "../" prefix for each directory level of the given
     * slash-separated relative name.
     */
    public static String createRelativePathToRoot(String relativeName) {
        StringBuffer sb = new StringBuffer();
        // The last token is the file itself, so only the tokens before it count: "a/b/c.html"
        // gives 3 tokens, depth 2, "../../". Empty tokens are skipped, so leading or doubled
        // slashes add no level. A name without a slash, or an empty one, gives "".
        int depth = new StringTokenizer(relativeName, "/").countTokens() - 1;
        for (int i = 0; i < depth; i++)
            sb.append("../");

        return sb.toString();
    }

    /**
     * Appends a suffix to a resource name.
     * <p>
     * The suffix is inserted before the first anchor or query marker
     * ('#' or '?') if there is one, otherwise it is appended at the end.
     * @param fileName resource name to have suffix appended e.g. <em>"package.html#anchor"</em>
     * @param suffix text to append
     * @return fileName with the suffix inserted
     */    
    public static String appendSuffix(String fileName, String suffix) {
        /*
         Cases:
         "package.html"
         "package.html#anchor"
         */
        int hNmark = hashNMarkIndex(fileName);
        // Inserting before the marker keeps the suffix in the path: "package.html#top" with "-x"
        // gives "package.html-x#top".
        if (hNmark != -1) {
            return fileName.substring(0, hNmark) + suffix +
                   fileName.substring(hNmark, fileName.length());
        } else {
            return fileName + suffix;
        }
    }

    private static int hashNMarkIndex(String s) {
        // Index of the first '#' or '?' in s, or -1 if neither occurs.
        int indexOfHashMark = s.indexOf('#');
        int indexOfQueryMark = s.indexOf('?');

        // The earlier marker wins, so the suffix goes ahead of both. In "a.html?q#h" the index is
        // 6.
        if (indexOfHashMark != -1) {
            if (indexOfQueryMark != -1)
                return Math.min(indexOfHashMark, indexOfQueryMark);
            else
                return indexOfHashMark;
        } else {
            if (indexOfQueryMark != -1)
                return indexOfQueryMark;
            else
                return -1;
        }
    }
}
