// Stand-in for the IDE's API, not the IDE: a project file and its property data.
package oracle.ide.model;

import java.net.URL;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public class Project extends Node implements PropertyStorage {
    private final HashStructure _properties = new HashStructure();

    public Project(URL url) {
        super(url);
    }

    public HashStructure getProperties() {
        return _properties;
    }
}
