// Stand-in for the IDE's API, not the IDE: anything that keeps property data.
package oracle.javatools.data;

public interface PropertyStorage {
    public HashStructure getProperties();
}
