/*
 * Checks that DiagramJavaDocAddin.initialize attaches to the Javadoc add-in only once one is
 * loaded. It then adds a single Diagrams page, whose children are the hook's navigables in label
 * order, and a listener through which a Javadoc run writes the diagram list.
 */
package oracle.diagram.javadoc.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

import oracle.diagram.javadoc.Fixtures;
import oracle.diagram.javadoc.res.JavaDocResource;
import oracle.diagram.javadoc.ui.DiagramJavaDocConfigPanel;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.model.Project;
import oracle.ide.panels.Navigable;
import oracle.jdevimpl.javadoc.JavadocAddin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DiagramJavaDocAddinTest {
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    /**
     * With no Javadoc add-in loaded nothing is registered; once it is, the "Diagrams" page
     * with the hook's pages as children, and the listener that a Javadoc run calls.
     */
    @Test
    public void initializeRegistersWithTheJavadocAddinOnly() throws Exception {
        HashStructureHook hook = Fixtures.registerHook();
        // Zeta is registered before Alpha so that the children's order proves they are sorted.
        Fixtures.entry(hook, "navigable", "traversable-class", JPanel.class.getName(), "title", "Zeta");
        Fixtures.entry(hook, "navigable", "traversable-class", JPanel.class.getName(), "title", "Alpha");
        Fixtures.entry(hook, "generator", "class", Fixtures.FixedGenerator.class.getName());
        // s_items is static, so it stays set for any later test in the same JVM that uses
        // FixedGenerator.
        Fixtures.FixedGenerator.s_items = Arrays.asList(Fixtures.item("Classes", "a", "One"));
        JavadocAddin javadoc = new JavadocAddin();

        new DiagramJavaDocAddin().initialize();
        // The JavadocAddin exists but has not been added to the AddinManager, so initialize()
        // leaves it untouched.
        assertTrue(javadoc.getNavigables().isEmpty());

        AddinManager.getAddinManager().addAddin(javadoc);
        // A fresh DiagramJavaDocAddin is initialised now that the Javadoc add-in is loaded.
        new DiagramJavaDocAddin().initialize();

        List<Navigable> pages = javadoc.getNavigables();
        assertEquals(1, pages.size());
        assertEquals(JavaDocResource.get(JavaDocResource.DIAGRAMS_TEXT), pages.get(0).getShortLabel());
        assertEquals(DiagramJavaDocConfigPanel.class, pages.get(0).getTraversableClass());
        assertEquals("Alpha", pages.get(0).getChildNavigables().get(0).getShortLabel());
        assertEquals("Zeta", pages.get(0).getChildNavigables().get(1).getShortLabel());

        File folder = _tmp.getRoot();
        Project project = Fixtures.project(folder);
        StringWriter log = new StringWriter();
        // The run writes javadoc/alldiagrams-frame.html listing FixedGenerator's item, which shows
        // that the registered listener took part; index.html appears in the log as well.
        javadoc.generate(new Context(project, project), new PrintWriter(log));
        assertTrue(Fixtures.read(new File(folder, "javadoc/alldiagrams-frame.html")).contains(">One</a>"));
        assertTrue(log.toString().contains("index.html"));
    }
}
