// Stand-in for the IDE's API, not the IDE: anything that can be selected in a project.
package oracle.ide.model;

public interface Element {
}
