package oracle.diagram.javadoc.util;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Supplies HTML page fragments read from a properties resource. Getters that take arguments fill
 * the entry's placeholders with MessageFormat.
 */
public class HTMLFragments {
    private Properties _properties;

    /**
     * Creates a new Fragments object.
     * <p>
     * All text fragments come from a resource containing properties.
     */
    public HTMLFragments() {
        super();
        // Loaded once here. Every getter only reads this table.
        _properties = new Properties();

        try (InputStream in = getClass().getResourceAsStream("/oracle/diagram/javadoc/res/html-fragments.properties")) {
            _properties.load(in);
        } catch (IOException e) {
            // IllegalStateException is unchecked, so the constructor declares no exception.
            // initCause keeps the IOException as the cause.
            IllegalStateException ex =
                new IllegalStateException("Unable to load html fragments");
            ex.initCause(e);
            throw ex;
        }
    }

    /**
     * Returns text 'header block' to inlude in html.
     * <p>
     * @param title text for window title
     * @param pathToJavaDocRoot path to javadoc root where stylesheet, icon, etc 
     * can be found.
     * @param encoding name of encoding scheme for html doc e.g. <em>"iso-8859-1"</em>.
     * @return html fragment string as described above
     */    
    public String getHeaderBlock(String title, String pathToJavaDocRoot,
                                 String encoding) {
        // The entry is a MessageFormat pattern where {0} is the title, {1} the root path and {2}
        // the encoding. A literal apostrophe in the entry must be written twice, since a single
        // quote starts quoted text.
        String text = _properties.getProperty("HeaderBlock.text");
        return MessageFormat.format(text, title, pathToJavaDocRoot, encoding);
    }

    /**
    * Returns text "top navigation bar" to inlude in html.
    * @param congenerDiagramName name of the diagram used in the nav bar.
    * @param pathToJavaDocRoot path to javadoc root where 
    * stylesheet, icon, etc can be found.
    * @return html fragement string as described above
    */    
    public String getNavigationBarTop(String congenerDiagramName,
                                      String pathToJavaDocRoot) {
        // {0} takes the diagram name and {1} the root path, e.g. "../../" for a page two
        // directories down.
        String text = _properties.getProperty("NavBarTop.text");
        return MessageFormat.format(text, congenerDiagramName,
                                    pathToJavaDocRoot);
    }

    /**
    * Returns text "middle navigation bar" to inlude in html, in the form
    * used for package specific documentation.
    * <p>
    * @param congenerDiagramName name of the diagram used in the nav bar.
    * @param pathToJavaDocRoot path to javadoc root where 
    * stylesheet, icon, etc can be found.
    * @return html fragement string as described above
    */    
    public String getNavigationBarMiddleNPackage(String congenerDiagramName,
                                                 String pathToJavaDocRoot) {
        String text = _properties.getProperty("NavBarMiddleNPackage.text");
        return MessageFormat.format(text, congenerDiagramName,
                                    pathToJavaDocRoot);
    }

    /**
    * Returns text "middle navigation bar" to inlude in html, in the form
    * used outside package specific documentation.
    * <p>
    * @param congenerDiagramName name of the diagram used in the nav bar.
    * @param pathToJavaDocRoot path to javadoc root where 
    * stylesheet, icon, etc can be found
    * @return html fragement string as described above
    */    
    public String getNavigationBarMiddle0Package(String congenerDiagramName,
                                                 String pathToJavaDocRoot) {
        String text = _properties.getProperty("NavBarMiddle0Package.text");
        return MessageFormat.format(text, congenerDiagramName,
                                    pathToJavaDocRoot);
    }

    /**
    * Returns text "bottom navigation bar" to inlude in html.
    * <p>
    * @param congenerDiagramName name of the diagram used in the nav bar.
    * @param pathToJavaDocRoot path to javadoc root where 
    * stylesheet, icon, etc can be found
    * @return html fragement string as described above
    */    
    public String getNavigationBarBottom(String congenerDiagramName,
                                         String pathToJavaDocRoot) {
        String text = _properties.getProperty("NavBarBottom.text");
        return MessageFormat.format(text, congenerDiagramName,
                                    pathToJavaDocRoot);
    }

    /**
    * Returns text  "footer block" to inlude in html.
    * @return html fragement string as described above
    */
    public String getFooterBlock() {
        // Returned as stored, without MessageFormat, so quotes and braces in this entry are left
        // as written.
        return _properties.getProperty("FooterBlock.text");
    }

    /**
    * Returns text  all content prologue" to inlude in html.
    * <p>@param nameOfDiagram name of diagram which will be used as part of
    * the title.
    * @return html fragement string as described above
    */    
    public String getAllContentPrologue(String nameOfDiagram) {
        // The key reads "Prelude" although the method says prologue, and it must match the
        // resource entry as spelled. The Object[] fills {0} only.
        String text = _properties.getProperty("AllContentPrelude.text");
        return MessageFormat.format(text, new Object[] { nameOfDiagram });
    }

    /**
    * Returns prologue text " all content epilogue" to inlude in html.
    * @return html fragement string as described above
    */        
    public String getAllContentEpilogue() {
        // Like the footer, this is returned unformatted. The key spelling must match the resource
        // entry.
        return _properties.getProperty("AllContentEpiloge.text");
    }
}
