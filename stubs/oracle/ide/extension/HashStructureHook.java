// Stand-in for the IDE's API, not the IDE: a hook holding its manifest element as a hash
// structure, which the host fills.
package oracle.ide.extension;

import oracle.javatools.data.HashStructure;

public abstract class HashStructureHook {
    private final HashStructure _hash = new HashStructure();

    public HashStructure getHashStructure() {
        return _hash;
    }
}
