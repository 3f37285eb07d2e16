// Stand-in for the IDE's API, not the IDE: the hooks of the manifest elements, each extension's
// system folder and the extension log.
package oracle.ide;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import javax.ide.extension.ElementName;

import oracle.ide.extension.HashStructureHook;
import oracle.ide.net.URLFactory;

public final class ExtensionRegistry {
    private static final ExtensionRegistry s_registry = new ExtensionRegistry();
    private final Map<ElementName, HashStructureHook> _hooks = new HashMap<ElementName, HashStructureHook>();
    private final Logger _logger = Logger.getLogger(ExtensionRegistry.class.getName());

    public static ExtensionRegistry getExtensionRegistry() {
        return s_registry;
    }

    /**
     * Creates the hook of an element from its class, as the host does from a manifest, and keeps
     * it in place of any earlier one.
     */
    public HashStructureHook registerHook(ElementName element,
                                          Class<? extends HashStructureHook> hookClass) throws ReflectiveOperationException {
        Constructor<? extends HashStructureHook> constructor = hookClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        HashStructureHook hook = constructor.newInstance();
        _hooks.put(element, hook);
        return hook;
    }

    public HashStructureHook getHook(ElementName element) {
        return _hooks.get(element);
    }

    /**
     * The folder id under the system property ide.system.dir, default "system".
     */
    public URL getSystemDirectory(String id) {
        return URLFactory.newDirURL(URLFactory.newURL(System.getProperty("ide.system.dir", "system")), id);
    }

    public Logger getLogger() {
        return _logger;
    }
}
