// Stand-in for the IDE's API, not the IDE: what a settings dialog edits, handed to its pages.
package oracle.ide.panels;

import oracle.javatools.data.PropertyStorage;

public final class TraversableContext {
    private final PropertyStorage _propertyData;

    public TraversableContext(PropertyStorage propertyData) {
        _propertyData = propertyData;
    }

    public PropertyStorage getPropertyData() {
        return _propertyData;
    }
}
