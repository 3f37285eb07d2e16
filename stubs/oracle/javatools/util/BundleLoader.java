// Stand-in for the IDE's API, not the IDE: loads resource bundles.
package oracle.javatools.util;

import java.util.ResourceBundle;

public final class BundleLoader {
    private BundleLoader() {
    }

    public static ResourceBundle getBundle(String baseName) {
        return ResourceBundle.getBundle(baseName);
    }
}
