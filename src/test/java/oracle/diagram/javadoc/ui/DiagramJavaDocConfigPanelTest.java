/*
 * Drives the diagram Javadoc settings page through an entry, edit, exit and re-entry cycle against
 * one project's property data, checking what it shows, how its checkbox gates both combos, and
 * what it stores for DiagramJavaDocOptions to read back.
 */
package oracle.diagram.javadoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import oracle.diagram.javadoc.DiagramJavaDocOptions;
import oracle.diagram.javadoc.res.JavaDocResource;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;

import org.junit.Test;

public class DiagramJavaDocConfigPanelTest {

    /**
     * Entry shows the defaults and resets a malformed stored value, the checkbox turns the
     * combos off, and exit writes the choices where the generation pass reads them.
     */
    @Test
    public void entryLoadsCheckboxTogglesAndExitWrites() throws Exception {
        Project project = new Project(URLFactory.newURL(new File("p.jpr").getPath()));
        // The same structure the page reads and writes, as the later assertions on stored confirm.
        HashStructure stored = project.getProperties().getOrCreateHashStructure(DiagramJavaDocOptions.DATA_KEY);
        // HashStructure.getInt throws NumberFormatException on this string, so entry must handle
        // it; the test expects it rewritten to "1" while the combo shows PNG.
        stored.putString(DiagramJavaDocOptions.IMAGE_FORMAT, "png?");
        TraversableContext tc = new TraversableContext(project);
        DiagramJavaDocConfigPanel panel = new DiagramJavaDocConfigPanel();

        panel.onEntry(tc);
        assertTrue(panel.chkGenDiagramDoc.isSelected());
        assertEquals("PNG", panel.cmbImageFormat.getSelectedItem().toString());
        assertEquals(JavaDocResource.get(JavaDocResource.EMBEDINLINE_TEXT), panel.cmbEmbedDiagrams.getSelectedItem().toString());
        assertEquals("1", stored.getString(DiagramJavaDocOptions.IMAGE_FORMAT));
        assertTrue(panel.cmbImageFormat.isEnabled() && panel.cmbEmbedDiagrams.isEnabled());

        panel.chkGenDiagramDoc.doClick();
        assertFalse(panel.cmbImageFormat.isEnabled() || panel.cmbEmbedDiagrams.isEnabled());
        panel.chkGenDiagramDoc.doClick();
        assertTrue(panel.cmbImageFormat.isEnabled() && panel.cmbEmbedDiagrams.isEnabled());
        // Three clicks from selected leave the box cleared, which is why the options below report
        // no diagram docs.
        panel.chkGenDiagramDoc.doClick();

        // The test expects index 2 to map to SVG and index 1 to the in-frame embed mode.
        panel.cmbImageFormat.setSelectedIndex(2);
        panel.cmbEmbedDiagrams.setSelectedIndex(1);
        panel.onExit(tc);

        DiagramJavaDocOptions options = new DiagramJavaDocOptions(stored);
        assertFalse(options.isGenDiagramDoc());
        assertEquals(DiagramJavaDocOptions.IMAGE_FORMAT_SVG, options.getImageFormat());
        assertEquals(DiagramJavaDocOptions.EMBED_DIAGRAM_IN_FRAME, options.getEmbedDiagram());

        // Re-entry reads back what exit stored, so the combos stay disabled and show SVG.
        panel.onEntry(tc);
        assertFalse(panel.cmbImageFormat.isEnabled());
        assertEquals("SVG", panel.cmbImageFormat.getSelectedItem().toString());
    }
}
