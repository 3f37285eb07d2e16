package oracle.diagram.javadoc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class URLUtilsTest {

    @Test
    public void pathToRootCountsFoldersOnly() {
        assertEquals("../../", URLUtils.createRelativePathToRoot("/a//b/c.html"));
        assertEquals("", URLUtils.createRelativePathToRoot("c.html"));
        assertEquals("", URLUtils.createRelativePathToRoot(""));
    }

    @Test
    public void suffixGoesBeforeTheFirstMarker() {
        assertEquals("a.html-x", URLUtils.appendSuffix("a.html", "-x"));
        assertEquals("a.html-x?q#h", URLUtils.appendSuffix("a.html?q#h", "-x"));
        assertEquals("a.html-x#h?q", URLUtils.appendSuffix("a.html#h?q", "-x"));
    }
}
