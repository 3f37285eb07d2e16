/*
 * Adds a sample diagram technology to the generator framework. The base class walks a content set
 * and asks isRecognizedURL about each URL; for each URL it accepts, it calls
 * generateContentSetURL. That method writes a blank image and an HTML page at the diagram's
 * relative path under the output directory, using the base class's header, navigation, body and
 * footer writers, and returns one ContentItem that the diagram list picks up. The image format
 * comes from the context, and writeImage handles both the raster and the SVG suffixes.
 */
package example;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import oracle.diagram.javadoc.AbstractDiagramJavaDocGenerator;
import oracle.diagram.javadoc.ContentItem;
import oracle.diagram.javadoc.GenerationContext;
import oracle.ide.model.ContentSet;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

/**
 * A sample diagram technology: each <code>*.diagram</code> file gets a blank placeholder image in
 * the chosen format and a page beside it, at its package's place under the javadoc root.
 */
public final class SampleDiagramGenerator extends AbstractDiagramJavaDocGenerator
{
    /**
     * The match is case-sensitive through endsWith, so "Flow.DIAGRAM" is not recognised.
     */
    private static final String s_SUFFIX = ".diagram";
    /**
     * The same width and height size the image and the page's size attributes, so the two always
     * agree.
     */
    private static final int s_WIDTH = 400;
    private static final int s_HEIGHT = 300;

    protected boolean isRecognizedURL(GenerationContext context, ContentSet contentSet, String scopeRelPath, URL url)
    {
        return URLFileSystem.getFileName(url).endsWith(s_SUFFIX);
    }

    protected Collection<ContentItem> generateContentSetURL(GenerationContext context, ContentSet contentSet, String scopeRelPath, URL url) throws Exception
    {
        // The path is relative to the content set root. For example, "a/b/Flow.diagram" becomes
        // "a/b/Flow" after the suffix is cut off, the page becomes "a/b/Flow.html", and the name
        // becomes "Flow".
        String diagramPath = contentSet.toRelativeSpec(url);
        String basePath = diagramPath.substring(0, diagramPath.length() - s_SUFFIX.length());
        final String relativeURL = basePath + ".html";
        // A diagram at the root has no '/', so lastIndexOf gives -1, +1 makes 0, and the whole
        // base path is used as the name.
        final String name = basePath.substring(basePath.lastIndexOf('/') + 1);
        // The package name comes from the page path; the base-class test shows "src/a/One.diagram"
        // giving "src.a" when the root is the project folder.
        final String packageName = getFullyQualifiedPackageName(context, contentSet, scopeRelPath, relativeURL);

        URL root = context.getOutputDirectory();
        String suffix = context.getImageSuffix();
        // The image sits beside the page, for example "a/b/Flow.png", so the body can refer to it
        // by a path relative to the page.
        URL imageURL = URLFactory.newURL(root, basePath + suffix);
        writeImage(suffix, imageURL);

        URL pageURL = URLFactory.newURL(root, relativeURL);
        logGeneratingFile(context.getLogWriter(), pageURL);
        // The encoding comes from the context; the header writes the same charset into the page
        // (the test sees charset=UTF-8).
        PrintWriter pw = new PrintWriter(new BufferedWriter(new OutputStreamWriter(URLFileSystem.openOutputStream(pageURL),
                                                                                   context.getEncodingType())));
        writeHeader(context, pw, name, relativeURL);
        // The navigation bar writes nothing unless the output already holds standard Javadoc,
        // marked by overview-frame.html.
        writeNavigationBar(context, pw, name, relativeURL);
        // An empty map string means no clickable areas; for raster formats the string would be
        // written inside the page's <MAP> element.
        writeBody(context, pw, packageName, name, imageURL, s_WIDTH, s_HEIGHT, "");
        writeFooter(context, pw, name, relativeURL);
        // Closing flushes the buffered writer; without it the page could be left truncated.
        pw.close();

        ContentItem item = new ContentItem()
        {
            // The section groups items in the diagram list, where they are sorted by package and
            // then by name.
            public String getSection() { return "Sample Diagrams"; }
            public String getName() { return name; }
            public String getPackageName() { return packageName; }
            public String getRelativeURL() { return relativeURL; }
        };
        return Collections.singletonList(item);
    }

    /**
     * A blank image: a white raster for ".png" and ".jpg", an empty drawing for ".svg" and ".svgz".
     */
    private static void writeImage(String suffix, URL imageURL) throws Exception
    {
        // The stream is closed in the finally block, so it is released even when encoding fails.
        OutputStream os = URLFileSystem.openOutputStream(imageURL);
        try
        {
            // The suffix must match exactly; any other suffix falls through to the SVG branch.
            if (suffix.equals(".png") || suffix.equals(".jpg"))
            {
                // An opaque RGB image with no alpha channel, a type that both the PNG and the JPEG
                // writers accept.
                BufferedImage image = new BufferedImage(s_WIDTH, s_HEIGHT, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, s_WIDTH, s_HEIGHT);
                g.dispose();
                // The format name is the suffix without its dot: "png" or "jpg".
                ImageIO.write(image, suffix.substring(1), os);
            }
            else
            {
                // For ".svgz" the text goes through a gzip stream; closing the writer writes the
                // gzip trailer, without which the compressed file would be incomplete.
                Writer w = new OutputStreamWriter(suffix.equals(".svgz") ? new GZIPOutputStream(os) : os, "UTF-8");
                w.write("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"" + s_WIDTH + "\" height=\"" + s_HEIGHT + "\"/>\n");
                w.close();
            }
        }
        finally
        {
            os.close();
        }
    }
}
