// Stand-in for the IDE's API, not the IDE: an add-in the host loads and initializes.
package oracle.ide;

public interface Addin {
    public void initialize();
}
