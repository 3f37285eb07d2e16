// Stand-in for the IDE's API, not the IDE: a page refuses to be left.
package oracle.ide.panels;

public class TraversalException extends Exception {
}
