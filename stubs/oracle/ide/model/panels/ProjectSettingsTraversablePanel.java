// Stand-in for the IDE's API, not the IDE: a page of the project settings dialog.
package oracle.ide.model.panels;

import javax.swing.JPanel;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.data.PropertyStorage;

public abstract class ProjectSettingsTraversablePanel extends JPanel {
    public void onEntry(TraversableContext tc) {
        onProjectPanelEntry(tc);
    }

    public abstract void onProjectPanelEntry(TraversableContext tc);

    public abstract void onExit(TraversableContext tc) throws TraversalException;

    public void setHelpID(String helpID) {
        putClientProperty("helpID", helpID);
    }

    protected static PropertyStorage getPropertyData(TraversableContext tc) {
        return tc.getPropertyData();
    }

    /**
     * The stand-in has no default project: the dialog always edits a real one.
     */
    protected static boolean isDefaultProject(TraversableContext tc) {
        return false;
    }

    /**
     * The stand-in keeps no per-user project properties: the dialog edits the shared ones.
     */
    protected static boolean editingUserProperties(TraversableContext tc) {
        return false;
    }
}
