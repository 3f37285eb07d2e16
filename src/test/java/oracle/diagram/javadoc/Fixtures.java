package oracle.diagram.javadoc;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;

import oracle.diagram.javadoc.addin.DiagramJavaDocHook;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.data.HashStructure;

/**
 * What the tests hand in as the host and the diagram technologies would.
 */
public final class Fixtures {

    /**
     * A project file in folder, whose one content set is rooted at folder.
     */
    public static Project project(File folder) {
        Project project = new Project(URLFactory.newURL(new File(folder, "p.jpr").getPath()));
        project.getProperties().getOrCreateListStructure("contentSets").add("sourcePath");
        new ContentSet(project.getProperties().getOrCreateHashStructure("sourcePath"))
            .addRoot(URLFactory.newURL(folder.getPath()));
        return project;
    }

    /**
     * A new diagram-javadoc hook in the registry, in place of any earlier one.
     */
    public static HashStructureHook registerHook() throws Exception {
        return ExtensionRegistry.getExtensionRegistry().registerHook(DiagramJavaDocHook.ELEMENT, DiagramJavaDocHook.class);
    }

    /**
     * Adds an entry of tag to the hook, from key and value pairs.
     */
    public static void entry(HashStructureHook hook, String tag, String... keysAndValues) {
        HashStructure entry = new HashStructure();
        for (int i = 0; i < keysAndValues.length; i += 2)
            entry.putString(keysAndValues[i], keysAndValues[i + 1]);
        hook.getHashStructure().getOrCreateListStructure(tag).add(entry);
    }

    public static ContentItem item(final String section, final String packageName, final String name) {
        return new ContentItem() {
            public String getSection() { return section; }
            public String getName() { return name; }
            public String getPackageName() { return packageName; }
            public String getRelativeURL() { return packageName.replace('.', '/') + "/" + name + ".html"; }
        };
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A generator handing in the items the test set.
     */
    public static final class FixedGenerator implements DiagramJavaDocGenerator {
        public static Collection<ContentItem> s_items = Collections.emptyList();

        public Collection<ContentItem> generate(GenerationContext gc) {
            return s_items;
        }
    }
}
