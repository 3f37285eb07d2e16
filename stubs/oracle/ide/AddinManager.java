// Stand-in for the IDE's API, not the IDE: keeps the add-ins the host loaded.
package oracle.ide;

import java.util.ArrayList;
import java.util.List;

public final class AddinManager {
    private static final AddinManager s_manager = new AddinManager();
    private final List<Addin> _addins = new ArrayList<Addin>();

    public static AddinManager getAddinManager() {
        return s_manager;
    }

    public void addAddin(Addin addin) {
        _addins.add(addin);
    }

    public Addin getAddin(Class addinClass) {
        for (Addin addin : _addins)
            if (addinClass.isInstance(addin))
                return addin;
        return null;
    }
}
