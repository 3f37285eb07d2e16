// Stand-in for the IDE's API, not the IDE: a page of a settings dialog, with its child pages.
package oracle.ide.panels;

import java.util.ArrayList;
import java.util.List;

public class Navigable {
    private final String _shortLabel;
    private final Class _traversableClass;
    private final List<Navigable> _children = new ArrayList<Navigable>();

    public Navigable(String shortLabel, Class traversableClass) {
        _shortLabel = shortLabel;
        _traversableClass = traversableClass;
    }

    public String getShortLabel() {
        return _shortLabel;
    }

    public Class getTraversableClass() {
        return _traversableClass;
    }

    public void addChildNavigable(Navigable child) {
        _children.add(child);
    }

    public List<Navigable> getChildNavigables() {
        return _children;
    }
}
