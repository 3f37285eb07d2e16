/*
 * Tests the base generator's content-set walk and its page-writing helpers through a small
 * subclass over a temporary project. setUp creates four empty files under src, and the project's
 * content set is rooted at the temporary folder itself, so every relative spec starts with "src/".
 * The helper generate() turns the returned items into "package name" strings through a context
 * whose log is a StringWriter, so the tests can check both the items and the logged failure. The
 * page test uses the context's output directory and options, which it changes between steps.
 */
package oracle.diagram.javadoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.diagram.javadoc.util.HTMLFragments;
import oracle.ide.Context;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AbstractDiagramJavaDocGeneratorTest {
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();
    private Project _project;
    private StringWriter _log;

    /**
     * Takes *.diagram files, naming each item by its path; Bad.diagram fails.
     */
    private static final class PathGenerator extends AbstractDiagramJavaDocGenerator {
        /**
         * Names each item by its full relative path so the assertions show exactly which files
         * were visited; Bad.diagram throws so the test can show that the walk continues past a
         * failure.
         */
        protected boolean isRecognizedURL(GenerationContext context, ContentSet contentSet, String scopeRelPath, URL url) {
            return URLFileSystem.getFileName(url).endsWith(".diagram");
        }

        protected Collection<ContentItem> generateContentSetURL(GenerationContext context, ContentSet contentSet,
                                                                String scopeRelPath, URL url) {
            String path = contentSet.toRelativeSpec(url);
            if (path.endsWith("Bad.diagram"))
                throw new IllegalStateException("cannot draw " + path);
            // The package is derived from the diagram path itself: for example "src/a/One.diagram"
            // gives "src.a".
            return List.of(Fixtures.item("Diagrams", getFullyQualifiedPackageName(context, contentSet, scopeRelPath, path), path));
        }
    }

    @Before
    public void setUp() throws Exception {
        // notes.txt is there to show that unrecognised files are skipped, and Bad.diagram to show
        // that a failure is survived.
        for (String path : new String[] { "src/a/One.diagram", "src/a/Bad.diagram", "src/b/Two.diagram", "src/b/notes.txt" }) {
            File file = new File(_tmp.getRoot(), path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        _project = Fixtures.project(_tmp.getRoot());
        _log = new StringWriter();
    }

    private GenerationContext context(Element selection) {
        // The selection decides what the walk covers. The log writer autoflushes, so failures
        // reach _log at once. "UTF-8" is the charset the header declares. The options belong to
        // the project, so changing them through gc (as the page test does with the image format)
        // affects later writes.
        return new GenerationContext(new Context(_project, selection), JProjectJavadoc.getInstance(_project),
                                     new PrintWriter(_log, true), "UTF-8", DiagramJavaDocOptions.getInstance(_project),
                                     new HTMLFragments(), Collections.emptyList());
    }

    private List<String> generate(Element selection) {
        List<String> names = new ArrayList<String>();
        // Names keep the walk order, and the assertions expect a/ before b/.
        for (ContentItem item : new PathGenerator().generate(context(selection)))
            names.add(item.getPackageName() + " " + item.getName());
        return names;
    }

    /**
     * generate() walks the content set within the selection, only the recognised files,
     * and goes on after a URL that fails.
     */
    @Test
    public void generateWalksTheSelectionAndGoesOnAfterAFailure() {
        // Over the whole project, Bad.diagram fails and is logged, but Two.diagram is still
        // produced.
        assertEquals(List.of("src.a src/a/One.diagram", "src.b src/b/Two.diagram"), generate(_project));
        assertTrue(_log.toString().contains("cannot draw src/a/Bad.diagram"));

        // A directory element limits the walk to src/b/, and a Node for one file limits it to that
        // single file.
        assertEquals(List.of("src.b src/b/Two.diagram"), generate(new RelativeDirectoryElement("src/b/")));
        URL one = URLFactory.newURL(new File(_tmp.getRoot(), "src/a/One.diagram").getPath());
        assertEquals(List.of("src.a src/a/One.diagram"), generate(new Node(one)));
    }

    /**
     * The page parts: header links back to the root, the navigation bar only beside standard
     * Javadoc, an image with its map for raster formats and an embed for SVG.
     */
    @Test
    public void pagePartsFollowJavadocAndImageFormat() throws Exception {
        PathGenerator generator = new PathGenerator();
        GenerationContext gc = context(_project);
        StringWriter page = new StringWriter();
        PrintWriter pw = new PrintWriter(page, true);

        // "a/b/One.html" is two directories deep, so the stylesheet link climbs twice:
        // "../../stylesheet.css".
        generator.writeHeader(gc, pw, "One", "a/b/One.html");
        assertTrue(page.toString().contains("charset=UTF-8"));
        assertTrue(page.toString().contains("<title>One</title>"));
        assertTrue(page.toString().contains("href=\"../../stylesheet.css\""));

        // Clearing the buffer between parts lets each assertion see only the output of one writer.
        page.getBuffer().setLength(0);
        generator.writeNavigationBar(gc, pw, "One", "a/b/One.html");
        // The output directory has no overview-frame.html yet, so the navigation bar writes
        // nothing; after an empty one is created, the bar links to overview-summary.html with the
        // same ../../ prefix.
        assertEquals("", page.toString());
        File javadoc = new File(_tmp.getRoot(), "javadoc");
        javadoc.mkdirs();
        Files.writeString(new File(javadoc, "overview-frame.html").toPath(), "");
        generator.writeNavigationBar(gc, pw, "One", "a/b/One.html");
        assertTrue(page.toString().contains("href=\"../../overview-summary.html\""));

        page.getBuffer().setLength(0);
        URL image = URLFactory.newURL(gc.getOutputDirectory(), "a/b/One.png");
        // The default raster format gives an img whose src is relative to the page ("One.png") and
        // takes its height and width from the arguments, with the map string wrapped in <MAP
        // name="diagram">.
        generator.writeBody(gc, pw, "a.b", "One", image, 40, 30, "<area shape=\"rect\" coords=\"0,0,9,9\" href=\"A.html\">");
        assertTrue(page.toString().contains("<img name=\"diagram\" src=\"One.png\" height=\"30\" width=\"40\""));
        assertTrue(page.toString().contains("<MAP name=\"diagram\">\n<area shape=\"rect\" coords=\"0,0,9,9\" href=\"A.html\">\n</MAP>"));

        page.getBuffer().setLength(0);
        // Switching to SVG gives an embed of type image/svg+xml and drops the map entirely.
        gc.getDiagramOptions().setImageFormat(DiagramJavaDocOptions.IMAGE_FORMAT_SVG);
        generator.writeBody(gc, pw, "a.b", "One", URLFactory.newURL(gc.getOutputDirectory(), "a/b/One.svg"), 40, 30, "<area>");
        assertTrue(page.toString().contains("<embed src=\"One.svg\" height=\"30\" width=\"40\" type=\"image/svg+xml\""));
        assertFalse(page.toString().contains("<area>"));

        // A page with no directory, or no path at all, has the empty package name.
        assertEquals("", generator.getFullyQualifiedPackageName(gc, null, null, "One.html"));
        assertEquals("", generator.getFullyQualifiedPackageName(gc, null, null, null));
    }
}
