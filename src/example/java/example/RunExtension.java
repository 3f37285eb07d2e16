/*
 * Runs the add-in outside the IDE. It loads the Javadoc add-in and adds a hook entry naming
 * SampleDiagramGenerator, then initialises DiagramJavaDocAddin. It builds a project whose single
 * content set is rooted at the folder's src directory, offers the Diagrams settings page in a
 * dialog, and finally runs Javadoc generation for the whole project. The order matters:
 * DiagramJavaDocAddinTest shows that initialize() registers nothing while no Javadoc add-in is
 * loaded, and the generator entry has to be in the hook before generation reads it.
 */
package example;

import java.io.File;
import java.io.PrintWriter;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import oracle.diagram.javadoc.addin.DiagramJavaDocAddin;
import oracle.diagram.javadoc.addin.DiagramJavaDocHook;
import oracle.diagram.javadoc.res.JDExtResources;
import oracle.diagram.javadoc.res.JavaDocResource;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.data.HashStructure;
import oracle.jdevimpl.javadoc.JavadocAddin;

/**
 * Plays the host for the add-in: <code>RunExtension &lt;project folder&gt;</code> loads it, shows
 * its "Diagrams" page for a project whose sources are <code>&lt;project folder&gt;/src</code>,
 * then runs a Javadoc generation pass into <code>&lt;project folder&gt;/javadoc</code>.
 */
public final class RunExtension
{
    public static void main(String[] args) throws Exception
    {
        // Exactly one argument is accepted; anything else prints the usage line and exits with
        // status 2.
        if (args.length != 1)
        {
            System.err.println("Usage: RunExtension <project folder>");
            System.exit(2);
        }
        // Made absolute so the project file and source root built from it become full paths before
        // they are turned into URLs.
        File folder = new File(args[0]).getAbsoluteFile();

        // Load the Javadoc add-in and register the diagram-javadoc hook with the sample generator.
        JavadocAddin javadoc = new JavadocAddin();
        // This must happen before DiagramJavaDocAddin.initialize(), which looks for a loaded
        // Javadoc add-in to attach its page and listener to.
        AddinManager.getAddinManager().addAddin(javadoc);
        // A hook entry under the "generator" list whose "class" key names the generator; the hook
        // loads that class and makes a new instance each time generators are asked for.
        HashStructure generator = new HashStructure();
        generator.putString("class", SampleDiagramGenerator.class.getName());
        ExtensionRegistry.getExtensionRegistry().registerHook(DiagramJavaDocHook.ELEMENT, DiagramJavaDocHook.class)
            .getHashStructure().getOrCreateListStructure("generator").add(generator);

        new DiagramJavaDocAddin().initialize();
        // Looked up for the default locale, so an English locale prints "Diagram Javadoc
        // Extension" and a Japanese one prints the _ja text.
        System.out.println(ResourceBundle.getBundle(JDExtResources.class.getName()).getString(JDExtResources.EXTENSION_NAME));

        // The project file is named after the folder, so a folder /work/demo gives
        // /work/demo/demo.jpr.
        Project project = new Project(URLFactory.newURL(new File(folder, folder.getName() + ".jpr").getPath()));
        // The "contentSets" list names the "sourcePath" structure, and the ContentSet wrapped
        // around that structure receives src as its root; this is the same setup as
        // Fixtures.project, but rooted at src.
        project.getProperties().getOrCreateListStructure("contentSets").add("sourcePath");
        new ContentSet(project.getProperties().getOrCreateHashStructure("sourcePath"))
            .addRoot(URLFactory.newURL(new File(folder, "src").getPath()));

        // Only the navigable labelled with the localised Diagrams text is shown. Its page class is
        // built through its no-argument constructor, onEntry loads the project's settings into it,
        // and onExit stores them only when OK is pressed.
        for (Navigable navigable : javadoc.getNavigables())
        {
            if (navigable.getShortLabel().equals(JavaDocResource.get(JavaDocResource.DIAGRAMS_TEXT)))
            {
                ProjectSettingsTraversablePanel page =
                    (ProjectSettingsTraversablePanel)navigable.getTraversableClass().getDeclaredConstructor().newInstance();
                TraversableContext tc = new TraversableContext(project);
                page.onEntry(tc);
                if (JOptionPane.showConfirmDialog(null, page, navigable.getShortLabel(), JOptionPane.OK_CANCEL_OPTION,
                                                  JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
                    page.onExit(tc);
            }
        }

        // The project serves as both project and selection, so the whole content set is
        // documented; the log goes to standard output.
        javadoc.generate(new Context(project, project), new PrintWriter(System.out));
    }
}
