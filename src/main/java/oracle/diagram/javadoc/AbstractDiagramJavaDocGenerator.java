/*
 * Generates diagram documentation for a project, scoped to the IDE's current selection. generate
 * works out the selection's path relative to the project, reads the content sets listed in the
 * project properties, and walks each set's URLs under that path. Each URL that the subclass's
 * isRecognizedURL accepts goes to generateContentSetURL, and every returned ContentItem is
 * gathered into one flat list. A failure on one URL is printed to the context's log writer and the
 * walk moves on. The protected write methods emit the header, navigation bar, diagram body and
 * footer HTML that subclasses use to build pages.
 */
package oracle.diagram.javadoc;

import java.io.PrintWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.ResourceBundle;

import oracle.diagram.javadoc.util.URLUtils;
import oracle.ide.model.ContentSet;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryElement;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;
import oracle.javatools.util.BundleLoader;

public abstract  class AbstractDiagramJavaDocGenerator
implements DiagramJavaDocGenerator 
{
 	/**
 	 * Results from every content set are flattened into one list in set order. Null or empty
 	 * per-set results are skipped, so a project with no content sets yields an empty list, never
 	 * null.
 	 */
 	public Collection<ContentItem> generate( GenerationContext context )
    {
        String relPath = getRelativePath(context);
        Collection<ContentItem> allResults = new ArrayList<ContentItem>(256);
        Collection<ContentSet> contentSets = getContentSets(context);
        if(contentSets != null)
        {
            for(ContentSet s : contentSets)
            {
                Collection<ContentItem> results = generateContentSet(context, s, relPath);
                if(results != null && !results.isEmpty())
                {
                    allResults.addAll(results);
                }                
            }
        }
        return allResults;
    }



	protected Collection<ContentSet> getContentSets(GenerationContext gc)
    {
		Collection<ContentSet> results = new ArrayList<ContentSet>();
        // The project's "contentSets" list is fetched through getOrCreateListStructure. Each
        // String entry names another property hash that is wrapped as a ContentSet; entries of any
        // other type are ignored.
        ListStructure contentSets = gc.getContext().getProject().getProperties().getOrCreateListStructure("contentSets");

        for (Iterator i = contentSets.iterator(); i.hasNext();)
        {
            Object value = i.next();
            if (value instanceof String)
            {
                HashStructure contentSetHash = gc.getContext().getProject().getProperties().getOrCreateHashStructure((String)value);
                ContentSet contentSet = new ContentSet(contentSetHash);
                results.add(contentSet);
            }
        }
        return results;
    }

    /**
     * A null result means the whole project is in scope. That happens when nothing is selected or
     * the project itself is selected, and also for selections that are neither a relative
     * directory nor a node.
     */
    protected String getRelativePath(GenerationContext context)
    {
        String relPath = null;
        Element selection = context.getContext().getElement();
        if ( selection != null && !(selection instanceof Project) )
        {
            if(selection instanceof RelativeDirectoryElement)                        
            {
                relPath = ((RelativeDirectoryElement)selection).getRelativePath();                
            }
            else if (selection instanceof Node)
            {
                URL nodeURL = ((Node)selection).getURL();
                // A node's scope is its own URL expressed relative to the project's URL.
                relPath = URLFileSystem.toRelativeSpec(nodeURL, context.getContext().getProject().getURL(), true);                
            }            
        }
        return relPath;
    }
    /**
     * Only URLs that the content set yields for the given scope path are visited. Any that
     * isRecognizedURL rejects are skipped without logging.
     */
    protected Collection<ContentItem> generateContentSet(GenerationContext context, ContentSet contentSet, String scopeRelPath)
    {
        Collection<ContentItem> allResults = new ArrayList<ContentItem>();
        for(Iterator i = contentSet.urlIterator(scopeRelPath);i.hasNext();)
        {
            URL url = (URL)i.next();
            if(this.isRecognizedURL(context, contentSet, scopeRelPath, url))
            {
                try
                {
                    Collection<ContentItem> result = generateContentSetURL(context, contentSet, scopeRelPath, url);
                    if (result != null && !result.isEmpty() )
                    {
                        allResults.addAll(result);
                    }                    
                }
                catch (Exception ex)
                {
                    // Catching per URL keeps one bad file from aborting generation for the rest of
                    // the set. The stack trace goes to the log writer instead of being rethrown.
                    ex.printStackTrace( context.getLogWriter() );
                }
                
            }
        }
        return allResults;
        
    }
    /**
     * The default only logs the "Generating" message with the file's platform path and returns an
     * empty list. Subclasses override it to write pages and report the items they produced.
     */
    protected Collection<ContentItem> generateContentSetURL(GenerationContext context, ContentSet contentSet, String scopeRelPath, URL url) throws Exception
    {
        context.getLogWriter().println( MessageFormat.format( RESOURCES.getString("Generating.text"), URLFileSystem.getPlatformPathName(url) ));
        return Collections.EMPTY_LIST;
    }
    
    /**
     * Decides which URLs in a content set this generator handles. It is called once per URL before
     * generateContentSetURL.
     */
    protected abstract boolean isRecognizedURL(GenerationContext context, ContentSet contentSet, String scopeRelPath, URL url);
    
 	
    /**
     * Writes out a header.
     *
     * @param pw PrintWriter
     */
    protected void writeHeader( GenerationContext gc, 
                                PrintWriter       pw,
                                String            name,
                                String            relURL )
    {
        // The header fragment receives a path derived from relURL, not relURL itself, along with
        // the page name and the context's encoding.
        String pathToRoot = URLUtils.createRelativePathToRoot(relURL);

        pw.println( gc.getFragments().getHeaderBlock(name,
                                                     pathToRoot,
                                                     gc.getEncodingType()) );
    }

    /**
     * Writes out the footer.
     *
     * @param pw PrintWriter
     */
    protected void writeFooter(GenerationContext gc, 
                               PrintWriter pw,
                               String      name,
                               String      relURL)
    {
        pw.println( gc.getFragments().getFooterBlock() );
    }

    /**
     * Writes out the navigation bar.
     */
    protected void writeNavigationBar( GenerationContext gc, 
                                       PrintWriter pw,
                                       String      name,
                                       String      relURL )
    {
        String pathToRoot     = URLUtils.createRelativePathToRoot(relURL);
        boolean anyJavaDoc = gc.wasStandardJavaDocGenerated();

        // The whole navigation bar is left out unless the output directory holds
        // overview-frame.html or allclasses-noframe.html, as checked by
        // wasStandardJavaDocGenerated.
        if ( !anyJavaDoc )
        {
            return;
        }

        pw.println( gc.getFragments().getNavigationBarTop(name, pathToRoot) );
        pw.println( anyJavaDoc ?
                    gc.getFragments().getNavigationBarMiddleNPackage(name, pathToRoot) :
                    gc.getFragments().getNavigationBarMiddle0Package(name, pathToRoot) );
        pw.println( gc.getFragments().getNavigationBarBottom(name, pathToRoot) );
    }

	protected void writeBody( GenerationContext context, 
                             PrintWriter      pw,
                             String           packageName,
                             String           name,
                             URL              diagramImageURL,
                             int              imageWidth,
                             int              imageHeight,
                             String           imageMap )
    {
        pw.print( "<h2><font SIZE=\"-1\">" 
                 +packageName 
                 +"</font><br>"
                 +name+"</h2>" );
        pw.print("<p align=\"center\">");

        String imageType = context.getImageSuffix();
        // The suffix comes from the configured image format. For ".svg" and ".svgz" the diagram is
        // placed with an embed tag of type image/svg+xml and gets no image map. ".jpg" and ".png"
        // get an img tag tied to a clickable map.
        if ( !(imageType.equals(".svg") || imageType.equals(".svgz")))
        {
            pw.print("<img name=\"diagram\" src=\"");
            // Only the image's file name is written, so the image must sit in the same directory
            // as the page.
            pw.print(URLFileSystem.getFileName(diagramImageURL));
            pw.print("\" height=\"");
            pw.print(imageHeight);
            pw.print("\" width=\"");
            pw.print(imageWidth);
            pw.print("\" border=0 usemap=\"#diagram\">");

            pw.println("<MAP name=\"diagram\">");
            // The map markup is written as passed. Its MAP name "diagram" matches the img's usemap
            // "#diagram", which links the clickable areas to the picture.
            pw.println(imageMap);
            pw.println("</MAP>"); 
        }
        else
        {
            pw.print("<embed src=\"");
            pw.print(URLFileSystem.getFileName(diagramImageURL));
            pw.print("\" height=\"");
            pw.print(imageHeight);
            pw.print("\" width=\"");
            pw.print(imageWidth);
            pw.print("\" type=\"image/svg+xml\" " +
                     "pluginspage=\"http://www.adobe.com/svg/viewer/install/\" >" );   
        }
        
        pw.print("</p>");
        pw.println("<hr>");
    }

    /**
     * Writes the same "Generating" message that generateContentSetURL logs, but to any writer the
     * caller supplies.
     */
    protected void logGeneratingFile( PrintWriter printWriter, URL url )
    {
        printWriter.println(MessageFormat.format( RESOURCES.getString("Generating.text"), URLFileSystem.getPlatformPathName(url)));
    }
    
    
    protected String getFullyQualifiedPackageName(GenerationContext gc, ContentSet contentSet, String scopeRelPath, String relativeURL)
    {
        String packageName;
        if (relativeURL == null)
        {
            packageName = "";
        }
        else
        {
            // The text before the last slash becomes the package, with slashes turned into dots.
            // For example, "a/b/Diagram.html" gives "a.b", while "Diagram.html" with no slash
            // gives "".
            int lastIndexOfSlash = relativeURL.lastIndexOf( '/' );
            packageName = (lastIndexOfSlash != -1) ? relativeURL.substring( 0, lastIndexOfSlash ).replace( '/', '.' ) : "";
        }
        
        return packageName;
    }
    
    /**
     * Supplies the "Generating.text" pattern, whose first argument is the file's platform path
     * name.
     */
    protected static final ResourceBundle RESOURCES = BundleLoader.getBundle("oracle.diagram.javadoc.res.JavaDocResource");    
    
        
}
