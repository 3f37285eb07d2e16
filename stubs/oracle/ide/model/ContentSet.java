// Stand-in for the IDE's API, not the IDE: root folders of a project's files, kept in a hash
// structure of the project.
package oracle.ide.model;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;

public final class ContentSet {
    private static final String ROOTS = "roots";
    private final HashStructure _hash;

    public ContentSet(HashStructure hash) {
        _hash = hash;
    }

    public void addRoot(URL root) {
        _hash.getOrCreateListStructure(ROOTS).add(URLFileSystem.getPlatformPathName(root));
    }

    /**
     * The files under the roots; when scope is given, only the file or folder at that path
     * relative to a root.
     */
    public Iterator<URL> urlIterator(String scope) {
        List<URL> urls = new ArrayList<URL>();
        for (Object root : roots()) {
            Path rootPath = Path.of((String)root);
            if (!Files.isDirectory(rootPath))
                continue;
            try (Stream<Path> files = Files.walk(rootPath)) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> {
                    String relative = relativeSpec(rootPath, file);
                    if (scope == null || relative.equals(scope) ||
                        relative.startsWith(scope.endsWith("/") ? scope : scope + "/"))
                        urls.add(URLFactory.newURL(file.toString()));
                });
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return urls.iterator();
    }

    /**
     * The path of url under the root that holds it, such as "a/b/Flow.diagram"; null when no root
     * holds it.
     */
    public String toRelativeSpec(URL url) {
        Path file = Path.of(URLFileSystem.getPlatformPathName(url));
        for (Object root : roots()) {
            Path rootPath = Path.of((String)root);
            if (file.startsWith(rootPath))
                return relativeSpec(rootPath, file);
        }
        return null;
    }

    private List roots() {
        List roots = _hash.getAsList(ROOTS);
        return roots == null ? Collections.emptyList() : roots;
    }

    private static String relativeSpec(Path root, Path file) {
        return root.relativize(file).toString().replace('\\', '/');
    }
}
