// Stand-in for the IDE's API, not the IDE: the Javadoc add-in, keeping the generation listeners
// and settings pages other add-ins register. Its run writes no standard Javadoc itself.
package oracle.jdevimpl.javadoc;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Addin;
import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.javadoc.gen.JDGenHelper;
import oracle.jdeveloper.javadoc.gen.JDGenListener;

public final class JavadocAddin implements Addin {
    private final List<JDGenListener> _listeners = new ArrayList<JDGenListener>();
    private final List<Navigable> _navigables = new ArrayList<Navigable>();

    public void initialize() {
    }

    public void addJDGenListener(JDGenListener listener) {
        _listeners.add(listener);
    }

    public void registerNavigable(Navigable navigable) {
        _navigables.add(navigable);
    }

    public List<Navigable> getNavigables() {
        return _navigables;
    }

    /**
     * The generation run of the context's project: each listener's helper is started, completed
     * and disposed in turn.
     */
    public void generate(Context context, PrintWriter logWriter) {
        JProjectJavadoc options = JProjectJavadoc.getInstance(context.getProject());
        for (JDGenListener listener : _listeners) {
            JDGenHelper helper = listener.createJDGenHelperObject(context, options, logWriter);
            helper.generationStarting();
            helper.generationComplete();
            helper.generationDisposed();
        }
        logWriter.flush();
    }
}
