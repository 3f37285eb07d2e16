// Stand-in for the IDE's API, not the IDE: an open editor.
package oracle.ide.editor;

public abstract class Editor {
}
