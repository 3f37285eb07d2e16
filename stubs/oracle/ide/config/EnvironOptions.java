// Stand-in for the IDE's API, not the IDE: the environment settings of the preferences.
package oracle.ide.config;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;

public final class EnvironOptions extends HashStructureAdapter {
    private EnvironOptions(HashStructure hash) {
        super(hash);
    }

    public static EnvironOptions getInstance(PropertyStorage preferences) {
        return new EnvironOptions(findOrCreate(preferences, EnvironOptions.class.getName()));
    }

    /**
     * The IDE's encoding setting, null when unset.
     */
    public String getEncoding() {
        return _hash.getString("encoding");
    }
}
