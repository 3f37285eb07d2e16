// Stand-in for the IDE's API, not the IDE: no editors are open in the stand-in.
package oracle.ide.editor;

import java.util.Collection;
import java.util.Collections;

public final class EditorManager {
    private static final EditorManager s_manager = new EditorManager();

    public static EditorManager getEditorManager() {
        return s_manager;
    }

    public Collection<Editor> getAllEditors() {
        return Collections.emptyList();
    }
}
