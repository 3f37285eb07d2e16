package oracle.diagram.javadoc;

import java.io.PrintWriter;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.diagram.javadoc.util.HTMLFragments;
import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

/**
 * A container object to store the context in which
 * diagram javadoc generation is being performed.
 *
 */
public final class GenerationContext
{

    /**
     * openEditors must not be null. It is kept as a read-only view, so later changes the caller
     * makes to it still show through.
     */
    public GenerationContext( Context                      context,
                              JProjectJavadoc              coreOptions,
                              PrintWriter                  logWriter,
                              String                       encodingType,
                              DiagramJavaDocOptions  diagramOptions,
                              HTMLFragments                fragments,
                              Collection<Editor>           openEditors )
    {
        _context            = context;
        _coreOptions        = coreOptions;
        _logWriter          = logWriter;
        _encodingType       = encodingType;
        _diagramOptions     = diagramOptions;
        _fragments          = fragments;
        _openEditors        = Collections.unmodifiableCollection(openEditors);
    }

    /**
     * Returns the executable context in which javadoc generation is being
     * performed.
     */
    public final Context getContext()
    {
        return _context;
    }

    /**
     * Returns the core JDeveloper javadoc options associated with the project
     * being documented.
     */
    public final JProjectJavadoc getJavaDocOptions()
    {
        return _coreOptions;
    }

    /**
     * Returns a PrintWriter that can be used to log information while generating
     * javadoc.
     */
    public final PrintWriter getLogWriter()
    {
        return _logWriter;
    }

    /**
     * The encoding type to use while generating html.
     */
    public final String getEncodingType()
    {
        return _encodingType;
    }

    
    /**
     * Returns a set of javadoc options to configure the javadoc generation
     * process.
     */
    public final DiagramJavaDocOptions getDiagramOptions()
    {
        return _diagramOptions;
    }

    /**
     * Returns the file suffix of whatever image format javadoc is configured
     * to use.
     */
    public final String getImageSuffix()
    {
        // Reading the format may rewrite a malformed stored value, as getImageFormat does.
        switch(_diagramOptions.getImageFormat())
        {
            case(DiagramJavaDocOptions.IMAGE_FORMAT_JPG  ):
                return ".jpg";
            case(DiagramJavaDocOptions.IMAGE_FORMAT_PNG  ):
                return ".png";
            case(DiagramJavaDocOptions.IMAGE_FORMAT_SVG  ):
                return ".svg";                
            case(DiagramJavaDocOptions.IMAGE_FORMAT_SVGZ  ):
                return ".svgz";                 
            default:
                return ".svg";
        }
    }

    /**
     * Returns the root folder of the javadoc.
     */
    public final URL getOutputDirectory()
    {
        Project project = getContext().getProject();
                
        // When the core options give no output directory, it falls back to a "javadoc" directory
        // beside the project file. For example, /work/app/App.jpr gives /work/app/javadoc/.
        URL javadocRoot = getJavaDocOptions().getOutputDirectory();
        

        if ( javadocRoot == null )
        {
            URL dir = URLFileSystem.getParent(project.getURL());
            javadocRoot = URLFactory.newDirURL(dir, "javadoc");
            
        }
        
        return javadocRoot;
        
    }

    /**
     * Returns a boolean indicating whether standard javadoc was generated
     * or not.
     */
    public final boolean wasStandardJavaDocGenerated()
    {
        // Standard javadoc counts as generated if either overview-frame.html or
        // allclasses-noframe.html exists in the output root. The file system is checked on every
        // call.
        URL root = getOutputDirectory();

        if (URLFileSystem.exists(URLFactory.newURL(root,"overview-frame.html")))
        {
            return true;
        }

        if (URLFileSystem.exists(URLFactory.newURL(root,"allclasses-noframe.html")))
        {
            return true;
        }

        return false;
    }

    /**
     * Returns whether the given editor is among the editors this context
     * was created with.
     */
    public final boolean wasEditorAlreadyOpen(Editor editor)
    {
        // Membership uses the collection's contains, so it depends on Editor equality.
        return _openEditors.contains(editor);
    }

    /**
     * Returns the editors this context was created with.
     */
    public final Collection<Editor> getOpenedEditors()
    {
        return _openEditors;
    }
    /**
     * HTML fragments for use in this javadoc generation pass
     */
    public final HTMLFragments getFragments()
    {
        return _fragments;
    }
   

    private final Context                 _context;
    private final JProjectJavadoc         _coreOptions;
    private final PrintWriter             _logWriter;
    private final String                  _encodingType;
    private final DiagramJavaDocOptions   _diagramOptions;
    private final Collection<Editor>      _openEditors;
    private final HTMLFragments           _fragments;
}
