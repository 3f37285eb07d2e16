// Stand-in for the IDE's API, not the IDE: reads class names of a hash structure as MetaClasses.
package oracle.ide.extension;

import javax.ide.util.MetaClass;

import oracle.javatools.data.HashStructure;

public final class LazyClassAdapter {
    private final HashStructure _hash;

    private LazyClassAdapter(HashStructure hash) {
        _hash = hash;
    }

    public static LazyClassAdapter getInstance(HashStructure hash) {
        return new LazyClassAdapter(hash);
    }

    /**
     * Null when the key names no class.
     */
    public MetaClass getMetaClass(String key) {
        String className = _hash.getString(key);
        return className == null ? null : new MetaClass(LazyClassAdapter.class.getClassLoader(), className);
    }
}
