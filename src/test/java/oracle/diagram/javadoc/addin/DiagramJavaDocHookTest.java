/*
 * Tests how DiagramJavaDocHook turns registry entries into settings pages and generator instances,
 * each test working on a freshly registered hook. A handler on the registry's shared logger
 * collects SEVERE records, so the tests count the faulty entries the hook logs and skips. The
 * handler is added in setUp and removed in tearDown so that records do not carry over between
 * tests.
 */
package oracle.diagram.javadoc.addin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JPanel;

import oracle.diagram.javadoc.DiagramJavaDocGenerator;
import oracle.diagram.javadoc.Fixtures;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.panels.Navigable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DiagramJavaDocHookTest {
    private final List<LogRecord> _severe = new ArrayList<LogRecord>();
    private final Handler _handler = new Handler() {
        public void publish(LogRecord record) {
            // Only SEVERE records are counted; lower levels are ignored.
            if (record.getLevel() == Level.SEVERE)
                _severe.add(record);
        }
        public void flush() {
        }
        public void close() {
        }
    };
    private final Logger _logger = ExtensionRegistry.getExtensionRegistry().getLogger();
    private HashStructureHook _hook;

    /**
     * A page given in the class form.
     */
    public static final class MiddlePage extends Navigable {
        /**
         * The class form: the entry names a Navigable subclass that is built with no arguments and
         * supplies its own label, "Middle".
         */
        public MiddlePage() {
            super("Middle", JPanel.class);
        }
    }

    @Before
    public void setUp() throws Exception {
        _hook = Fixtures.registerHook();
        _logger.addHandler(_handler);
    }

    @After
    public void tearDown() {
        _logger.removeHandler(_handler);
    }

    /**
     * Pages from either form, sorted by label; neither, both or an unloadable class is
     * logged and skipped.
     */
    @Test
    public void navigablesOfBothFormsSortedAndFaultyOnesSkipped() {
        // A fresh hook with no entries yields no pages.
        assertTrue(DiagramJavaDocHook.getHook().getNavigables().isEmpty());

        // The traversable-class form takes a panel class and a title. Neither holds neither key,
        // Both holds both, and no.such.Page and no.such.Panel cannot be loaded.
        Fixtures.entry(_hook, "navigable", "traversable-class", JPanel.class.getName(), "title", "Zeta");
        Fixtures.entry(_hook, "navigable", "class", MiddlePage.class.getName());
        Fixtures.entry(_hook, "navigable", "traversable-class", JPanel.class.getName(), "title", "Alpha");
        Fixtures.entry(_hook, "navigable", "title", "Neither");
        Fixtures.entry(_hook, "navigable", "class", MiddlePage.class.getName(),
                       "traversable-class", JPanel.class.getName(), "title", "Both");
        Fixtures.entry(_hook, "navigable", "class", "no.such.Page");
        Fixtures.entry(_hook, "navigable", "traversable-class", "no.such.Panel", "title", "Lost");

        List<String> labels = new ArrayList<String>();
        for (Navigable n : DiagramJavaDocHook.getHook().getNavigables())
            labels.add(n.getShortLabel());

        // The labels come out sorted, not in registration order; the four faulty entries (Neither,
        // Both, no.such.Page, Lost) each log one SEVERE record.
        assertEquals(List.of("Alpha", "Middle", "Zeta"), labels);
        assertEquals(4, _severe.size());
    }

    /**
     * A new generator for each call; an unloadable class is logged and skipped.
     */
    @Test
    public void generatorsAreNewEachCallAndUnloadableOnesSkipped() {
        assertTrue(DiagramJavaDocHook.getHook().getGenerators().isEmpty());

        // The unloadable class is registered first, to show that it does not stop the entry after
        // it.
        Fixtures.entry(_hook, "generator", "class", "no.such.Generator");
        Fixtures.entry(_hook, "generator", "class", Fixtures.FixedGenerator.class.getName());

        Collection<DiagramJavaDocGenerator> first = DiagramJavaDocHook.getHook().getGenerators();
        Collection<DiagramJavaDocGenerator> second = DiagramJavaDocHook.getHook().getGenerators();

        assertEquals(1, first.size());
        assertTrue(first.iterator().next() instanceof Fixtures.FixedGenerator);
        // Two calls return different instances, so each call builds its generators anew.
        assertNotSame(first.iterator().next(), second.iterator().next());
        // Two SEVERE records, because the unloadable class is logged on each of the two calls.
        assertEquals(2, _severe.size());
        assertTrue(_severe.get(0).getMessage().contains("no.such.Generator"));
    }
}
