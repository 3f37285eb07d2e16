// Stand-in for the IDE's API, not the IDE: a folder selected by its path under the content set
// roots, such as "a/b/".
package oracle.ide.model;

public class RelativeDirectoryElement implements Element {
    private final String _relativePath;

    public RelativeDirectoryElement(String relativePath) {
        _relativePath = relativePath;
    }

    public String getRelativePath() {
        return _relativePath;
    }
}
