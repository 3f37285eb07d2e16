package oracle.diagram.javadoc.addin;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.ResourceBundle;

import oracle.diagram.javadoc.ui.DiagramJavaDocConfigPanel;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.panels.Navigable;
import oracle.javatools.util.BundleLoader;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.javadoc.gen.JDGenHelper;
import oracle.jdeveloper.javadoc.gen.JDGenListener;
import oracle.jdevimpl.javadoc.JavadocAddin;

/**
 * Add-in which participates in Javadoc generation (via a JDGenListener)
 * to generate diagram content, where possible.
 * <p>It registers a "Diagrams" configuration panel with the Javadoc add-in,
 * with the navigables contributed through <code>DiagramJavaDocHook</code>
 * as its children, and hands generation over to a
 * <code>DiagramJavaDocEngine</code> that fires the contributed generators.
 */
public final class DiagramJavaDocAddin implements Addin, JDGenListener {
    public DiagramJavaDocAddin() {
    }

    // ===============================================================
    // Implementation of Addin interface
    // ===============================================================

    public void initialize() {
        JavadocAddin jd =
            (JavadocAddin)AddinManager.getAddinManager().getAddin(JavadocAddin.class);
        // When the Javadoc add-in is not loaded, nothing is registered here: there is no listener
        // and no "Diagrams" panel, and the child navigables are never built.
        if (jd != null) {
            // From here on, Javadoc generation calls back into createJDGenHelperObject.
            jd.addJDGenListener(this);

            ResourceBundle rb = BundleLoader.getBundle("oracle.diagram.javadoc.res.JavaDocResource");
            //   Obtain the children panels
            final Collection<Navigable> childNavigables = DiagramJavaDocHook.getHook().getNavigables();

            // The child panels are added in the order the hook returns them, which is sorted by
            // short label.
            Navigable navigable = new Navigable(rb.getString("Diagrams.text"), DiagramJavaDocConfigPanel.class);
            for (Navigable n : childNavigables)
                navigable.addChildNavigable(n);

            jd.registerNavigable(navigable);
        }
    }

    // ===============================================================
    // Implementation of JDGenListener interface
    // ===============================================================

    /**
     * Creates the engine which generates the diagram Javadoc content.
     */

    public JDGenHelper createJDGenHelperObject(Context context, JProjectJavadoc options, PrintWriter logWriter) {
        // A new engine is built for each generation run, and the hook creates fresh generator
        // instances on every call.
        return new DiagramJavaDocEngine(context, options, logWriter,
            DiagramJavaDocHook.getHook().getGenerators());
    }
}
