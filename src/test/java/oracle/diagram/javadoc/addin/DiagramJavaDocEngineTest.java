/*
 * Runs the diagram generation pass directly and checks the files it writes under <tmp>/javadoc.
 * setUp registers a fresh hook whose only generator is FixedGenerator, handing in four unsorted
 * items over two sections and two packages, so the output shows the sorting. generate() asks the
 * add-in for its helper object and calls generationComplete, which runs the whole pass. Expected
 * files come from the classpath resources and from template files on disk, chosen by what Javadoc
 * output already exists and by the framing option.
 */
package oracle.diagram.javadoc.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import oracle.diagram.javadoc.DiagramJavaDocOptions;
import oracle.diagram.javadoc.Fixtures;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiagramJavaDocEngineTest {
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();
    private File _javadoc;
    private Project _project;
    private StringWriter _log;

    @Before
    public void setUp() throws Exception {
        Fixtures.entry(Fixtures.registerHook(), "generator", "class", Fixtures.FixedGenerator.class.getName());
        // In the Classes section, com.b comes before com.a and Zulu before Alpha; the expected
        // list reverses both orders.
        Fixtures.FixedGenerator.s_items = Arrays.asList(Fixtures.item("Classes", "com.b", "Beta"),
                                                        Fixtures.item("Classes", "com.a", "Zulu"),
                                                        Fixtures.item("Classes", "com.a", "Alpha"),
                                                        Fixtures.item("Flows", "com.a", "Checkout"));
        _project = Fixtures.project(_tmp.getRoot());
        _javadoc = new File(_tmp.getRoot(), "javadoc");
        _log = new StringWriter();
    }

    private void generate() {
        new DiagramJavaDocAddin().createJDGenHelperObject(new Context(_project, _project),
                                                          JProjectJavadoc.getInstance(_project),
                                                          new PrintWriter(_log, true)).generationComplete();
    }

    private String file(String name) throws IOException {
        return Fixtures.read(new File(_javadoc, name));
    }

    /**
     * Reads a classpath resource relative to the engine class; a missing resource makes in null,
     * and the read fails with a NullPointerException.
     */
    private static String resource(String name) throws IOException {
        try (InputStream in = DiagramJavaDocEngine.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String template(String type, String name) throws IOException {
        // The path is relative, so it resolves against the working directory and the tests must
        // run from the project root.
        return Fixtures.read(new File("system/oracle.diagram.javadoc/templates/javadoc/" + type + "/" + name));
    }

    /**
     * With no Javadoc written: the list per section with packages and names sorted and
     * links into classFrame, index.html from the inline template, the default stylesheet with the
     * extension styles, and the log.
     */
    @Test
    public void generationPassWritesListIndexAndStylesheet() throws Exception {
        generate();

        String list = file("alldiagrams-frame.html");
        // Within Classes, each package line comes before its names, and the links target
        // classFrame; the single Flows item appears with no package line.
        assertTrue(list.contains("<p class=\"DiagramSection\">Classes</p>\n" +
                                 "<font size='-2'>com.a</font><br />\n" +
                                 "<a href=\"com/a/Alpha.html\" TARGET=\"classFrame\">Alpha</a><br />\n" +
                                 "<a href=\"com/a/Zulu.html\" TARGET=\"classFrame\">Zulu</a><br />\n" +
                                 "<font size='-2'>com.b</font><br />\n" +
                                 "<a href=\"com/b/Beta.html\" TARGET=\"classFrame\">Beta</a><br />\n</div>"));
        assertTrue(list.contains("<p class=\"DiagramSection\">Flows</p>\n" +
                                 "<a href=\"com/a/Checkout.html\" TARGET=\"classFrame\">Checkout</a><br />\n</div>"));
        // With no Javadoc files present, the pass uses the inline ("embed") template for zero
        // packages.
        assertEquals(template("embed", "index-0package.html"), file("index.html"));
        // Without a Javadoc stylesheet, the default stylesheet is written first and the extension
        // styles are appended to it.
        assertEquals(resource("/oracle/diagram/javadoc/res/javadoc-stylesheet.css") +
                     resource("/oracle/diagram/javadoc/res/extensions-stylesheet.css"), file("stylesheet.css"));
        String root = _javadoc.getPath() + File.separator;
        // Each file the pass writes is logged as "Generating <path>", and the stylesheet is also
        // logged as "Updating" when the extension styles are added.
        assertTrue(_log.toString().contains("Generating " + root + "alldiagrams-frame.html"));
        assertTrue(_log.toString().contains("Generating " + root + "index.html"));
        assertTrue(_log.toString().contains("Generating " + root + "stylesheet.css"));
        assertTrue(_log.toString().contains("Updating " + root + "stylesheet.css"));
    }

    /**
     * Nothing is written when diagram documentation is off, or when no generator gave an item.
     */
    @Test
    public void nothingWrittenWhenOffOrWithoutItems() {
        DiagramJavaDocOptions.getInstance(_project).setGenDiagramDoc(false);
        generate();
        // With documentation off, not even the output directory is created.
        assertFalse(_javadoc.exists());

        DiagramJavaDocOptions.getInstance(_project).setGenDiagramDoc(true);
        Fixtures.FixedGenerator.s_items = Collections.emptyList();
        generate();
        assertFalse(_javadoc.exists());
        // With documentation on but no items, nothing is written and nothing is logged.
        assertEquals("", _log.toString());
    }

    /**
     * The index template follows what Javadoc wrote and the framing; framed links go to
     * diagramFrame; a stylesheet Javadoc wrote is kept and only extended.
     */
    @Test
    public void indexTemplateFollowsJavadocAndFraming() throws Exception {
        // Framed embedding, together with an existing allclasses-noframe.html, selects
        // framed/index-1package.html.
        DiagramJavaDocOptions.getInstance(_project).setEmbedDiagram(DiagramJavaDocOptions.EMBED_DIAGRAM_IN_FRAME);
        _javadoc.mkdirs();
        Files.writeString(new File(_javadoc, "allclasses-noframe.html").toPath(), "");
        Files.writeString(new File(_javadoc, "stylesheet.css").toPath(), "/* javadoc */\n");
        generate();
        assertEquals(template("framed", "index-1package.html"), file("index.html"));
        assertTrue(file("alldiagrams-frame.html").contains("TARGET=\"diagramFrame\""));
        // A stylesheet that Javadoc wrote keeps its text, the extension styles are appended, and
        // no "Generating" line is logged for it.
        assertEquals("/* javadoc */\n" + resource("/oracle/diagram/javadoc/res/extensions-stylesheet.css"),
                     file("stylesheet.css"));
        assertFalse(_log.toString().contains("Generating " + new File(_javadoc, "stylesheet.css").getPath()));

        // With overview-frame.html present and inline embedding, the n-package template is used;
        // index.html is reported as "Updating" this time.
        Files.writeString(new File(_javadoc, "overview-frame.html").toPath(), "");
        DiagramJavaDocOptions.getInstance(_project).setEmbedDiagram(DiagramJavaDocOptions.EMBED_DIAGRAM_INLINE);
        generate();
        assertEquals(template("embed", "index-npackage.html"), file("index.html"));
        assertTrue(_log.toString().contains("Updating " + new File(_javadoc, "index.html").getPath()));
    }

    /**
     * With no Javadoc written, the last -stylesheetfile of the misc options is copied; one that
     * does not exist gives the default.
     */
    @Test
    public void stylesheetFileOfTheMiscOptions() throws Exception {
        File own = _tmp.newFile("own.css");
        Files.writeString(own.toPath(), "/* own */\n");
        // Two -stylesheetfile flags are given, and the later one, which exists, is copied;
        // missing.css is passed over, and -nohelp does not get in the way.
        JProjectJavadoc.getInstance(_project).setMiscOptions("-stylesheetfile missing.css -stylesheetfile " +
                                                             own.getPath() + " -nohelp");
        generate();
        assertEquals("/* own */\n" + resource("/oracle/diagram/javadoc/res/extensions-stylesheet.css"), file("stylesheet.css"));

        // No space separates the path from "-gone", so the named file is "own.css-gone", which
        // does not exist, and the default stylesheet is used instead.
        JProjectJavadoc.getInstance(_project).setMiscOptions("-stylesheetfile " + own.getPath() + "-gone");
        generate();
        assertTrue(file("stylesheet.css").startsWith(resource("/oracle/diagram/javadoc/res/javadoc-stylesheet.css")));
    }
}
