// Stand-in for the IDE's API, not the IDE: a class named in the manifest, loaded on first use.
package javax.ide.util;

public final class MetaClass {
    private final ClassLoader _loader;
    private final String _className;

    public MetaClass(ClassLoader loader, String className) {
        _loader = loader;
        _className = className;
    }

    public String getClassName() {
        return _className;
    }

    public Class toClass() throws ClassNotFoundException {
        return Class.forName(_className, true, _loader);
    }

    @SuppressWarnings("deprecation")
    public Object newInstance() throws InstantiationException, IllegalAccessException,
                                       ClassNotFoundException {
        return toClass().newInstance();
    }
}
