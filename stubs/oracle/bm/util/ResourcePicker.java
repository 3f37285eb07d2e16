// Stand-in for the IDE's API, not the IDE: reads "key.suffix" entries of a bundle.
package oracle.bm.util;

import java.util.ResourceBundle;

public class ResourcePicker {
    private final ResourceBundle _bundle;

    public ResourcePicker(ResourceBundle bundle) {
        _bundle = bundle;
    }

    public String getStringResource(String key, String suffix) {
        return _bundle.getString(key + "." + suffix);
    }
}
