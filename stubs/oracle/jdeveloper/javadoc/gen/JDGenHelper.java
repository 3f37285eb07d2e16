// Stand-in for the IDE's API, not the IDE: takes part in one Javadoc generation run.
package oracle.jdeveloper.javadoc.gen;

public interface JDGenHelper {
    public void generationStarting();

    public void generationComplete();

    public void generationDisposed();
}
