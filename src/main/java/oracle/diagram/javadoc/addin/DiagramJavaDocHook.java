/*
 * Extension hook for the diagram-javadoc element; the add-in fetches the registered instance
 * through getHook and asks it for the navigables and generators declared in extension manifests.
 * getNavigables turns each navigable entry either into an instance of the class given under
 * "class" or into a new Navigable that pairs the "title" label with the class given under
 * "traversable-class", and returns the results sorted by short label. getGenerators instantiates
 * the "class" of each generator entry in declared order. Entries that fail validation or
 * instantiation are logged at SEVERE and left out, and both methods return an empty list when no
 * entries exist.
 */
package oracle.diagram.javadoc.addin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.logging.Level;

import javax.ide.extension.ElementName;
import javax.ide.util.MetaClass;

import oracle.diagram.javadoc.DiagramJavaDocGenerator;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.extension.LazyClassAdapter;
import oracle.ide.panels.Navigable;
import oracle.javatools.data.HashStructure;

/**
 *  Reads the diagram-javadoc extension deployment configuration to ascertain
 *  which classes from which to nominate for generators and panel content.
 *
 */
public final class DiagramJavaDocHook extends HashStructureHook {

    /**
     * Namespace and element name under which manifests declare this hook; getHook looks the
     * instance up by this key.
     */
    public static final ElementName ELEMENT =
        new ElementName("http://xmlns.oracle.com/jdeveloper/1013/extension", "diagram-javadoc");
    /**
     * Keys read from each entry's HashStructure: the "generator" and "navigable" entry lists, and
     * the "class", "traversable-class" and "title" fields within them.
     */
    private static String GENERATOR_TAG = "generator";
    private static String CLASS_TAG = "class";
    private static String NAVIGABLE_TAG = "navigable";
    private static String TRAVERSABLE_TAG = "traversable-class";
    private static String LABEL_TAG = "title";

    private DiagramJavaDocHook() {
    }

    // =========================================================================
    // Convenience accessor

    static DiagramJavaDocHook getHook() {
        // The cast relies on the registry having created this hook type for ELEMENT.
        return (DiagramJavaDocHook)ExtensionRegistry.getExtensionRegistry().getHook(ELEMENT);
    }

    public Collection<Navigable> getNavigables() {
        // Null when the manifests declare no navigable entries.
        List navigables = getHashStructure().getAsList(NAVIGABLE_TAG);
        if (navigables == null)
            return Collections.emptyList();

        List<Navigable> result = new ArrayList<Navigable>(navigables.size());
        for (Object n : navigables) {
            HashStructure hs = (HashStructure)n;
            String navigableClass = hs.getString(CLASS_TAG);
            String traversableClass = hs.getString(TRAVERSABLE_TAG);
            // The "<no-label>" default matters only for traversable entries, since class entries
            // supply their own Navigable.
            String label = hs.getString(LABEL_TAG, "<no-label>");
            // Exactly one of class or traversable-class must be given; an entry with neither or
            // with both is logged and skipped.
            if (navigableClass == null && traversableClass == null) {
                ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                         "Must supply one of class or traversable-class");
            } else if (navigableClass != null && traversableClass != null) {
                ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                         "Must supply only one of class or traversable-class");
            } else if (navigableClass != null) {
                // The class is resolved lazily from the entry; when no MetaClass is returned the
                // entry is dropped without a log message.
                MetaClass mc =
                    LazyClassAdapter.getInstance(hs).getMetaClass(CLASS_TAG);
                if (mc != null) {
                    try {
                        Navigable navigable = (Navigable)mc.newInstance();
                        result.add(navigable);
                    } catch (InstantiationException ex) {
                        ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                                 "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                    } catch (IllegalAccessException ex) {
                        ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                                 "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                    } catch (ClassNotFoundException ex) {
                        ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                                 "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                    }
                }
            } else if (traversableClass != null) {
                MetaClass mc =
                    LazyClassAdapter.getInstance(hs).getMetaClass(TRAVERSABLE_TAG);
                try {
                    // The traversable class is only loaded here, not instantiated; the new
                    // Navigable carries the title as its label.
                    Navigable navigable = new Navigable(label, mc.toClass());
                    result.add(navigable);
                } catch (ClassNotFoundException ex) {
                    ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                             "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                }
            }
        }
        // Sorted by getShortLabel with String.compareTo, so the order is case-sensitive and
        // independent of manifest order.
        Collections.sort(result,
                         new Comparator<Navigable>() {
            public int compare(Navigable o1, Navigable o2) {
                return o1.getShortLabel().compareTo(o2.getShortLabel());
            }
        });
        return result;
    }

    public Collection<DiagramJavaDocGenerator> getGenerators() {
        // Unlike navigables, generators are returned in the order the entries are listed, and that
        // order is the order in which the engine calls them.
        List generators = getHashStructure().getAsList(GENERATOR_TAG);
        if (generators == null)
            return Collections.emptyList();

        Collection<DiagramJavaDocGenerator> result =
            new ArrayList<DiagramJavaDocGenerator>(generators.size());
        for (Object p : generators) {
            HashStructure hs = (HashStructure)p;
            // Generators are instantiated from their class on each call, so every engine receives
            // fresh instances.
            MetaClass mc =
                LazyClassAdapter.getInstance(hs).getMetaClass(CLASS_TAG);
            if (mc != null) {
                try {
                    DiagramJavaDocGenerator generator =
                        (DiagramJavaDocGenerator)mc.newInstance();
                    result.add(generator);
                } catch (InstantiationException ex) {
                    ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                             "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                } catch (IllegalAccessException ex) {
                    ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                             "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                } catch (ClassNotFoundException ex) {
                    ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                             "Unable to instantiate: "  + mc.getClassName() + " due to: " + ex.getMessage());
                }
            }
        }
        return result;
    }
}
