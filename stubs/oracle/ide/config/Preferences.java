// Stand-in for the IDE's API, not the IDE: the IDE-wide settings.
package oracle.ide.config;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.PropertyStorage;

public final class Preferences implements PropertyStorage {
    private static final Preferences s_preferences = new Preferences();
    private final HashStructure _properties = new HashStructure();

    public static Preferences getPreferences() {
        return s_preferences;
    }

    public HashStructure getProperties() {
        return _properties;
    }
}
