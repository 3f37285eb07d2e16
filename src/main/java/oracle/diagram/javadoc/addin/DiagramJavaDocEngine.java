/*
 * Runs once the core Javadoc generation completes: generationComplete reads the project's diagram
 * options, calls each contributed generator with a GenerationContext listing the editors open at
 * that moment, and groups the returned content items by section. When any items come back, it
 * writes alldiagrams-frame.html, copies an index.html template chosen from the Javadoc frame files
 * already present and the embed option, and then makes sure stylesheet.css exists and appends the
 * extension styles to it. The other lifecycle callbacks do nothing. The resource bundle and a
 * single HTMLFragments instance are shared by every context built here and by the contents page.
 */
package oracle.diagram.javadoc.addin;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.SwingUtilities;

import oracle.bm.javatools.util.MultivaluedMap;
import oracle.diagram.javadoc.ContentItem;
import oracle.diagram.javadoc.DiagramJavaDocConstants;
import oracle.diagram.javadoc.DiagramJavaDocGenerator;
import oracle.diagram.javadoc.DiagramJavaDocOptions;
import oracle.diagram.javadoc.GenerationContext;
import oracle.diagram.javadoc.util.HTMLFragments;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.config.EnvironOptions;
import oracle.ide.config.GlobalIgnoreList;
import oracle.ide.config.Preferences;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFilter;
import oracle.ide.util.Encodings;
import oracle.javatools.data.HashStructure;
import oracle.javatools.util.BundleLoader;
import oracle.jdeveloper.javadoc.JProjectJavadoc;
import oracle.jdeveloper.javadoc.gen.JDGenHelper;

/**
 * Engine used to generate javadoc for the available diagram textual and visual content.
 */
@SuppressWarnings("unchecked")
public final class DiagramJavaDocEngine implements JDGenHelper {

    /**
     * Context whose project holds the diagram options read in generationComplete.
     */
    private final Context _context;
    private final JProjectJavadoc _coreOptions;
    private final PrintWriter _logWriter;

    /**
     * Generators handed in by the add-in from the hook; each one is called once per completed run,
     * in iteration order.
     */
    private final Collection<DiagramJavaDocGenerator> _generators;
    private URLFilter _ignore = GlobalIgnoreList.getURLFilter();

    // Shared Resource Bundle
    private final ResourceBundle _rb;
    /**
     * One fragment builder shared by all GenerationContexts and by the contents page, so every
     * page uses the same header, footer and section markup.
     */
    private final HTMLFragments _htmlFragments;

    public DiagramJavaDocEngine(Context context, JProjectJavadoc coreOptions,
                                PrintWriter logWriter, Collection<DiagramJavaDocGenerator> generators) {
        _context = context;
        _coreOptions = coreOptions;
        _logWriter = logWriter;
        _generators = generators;
        _rb =
            BundleLoader.getBundle("oracle.diagram.javadoc.res.JavaDocResource");
        _htmlFragments = new HTMLFragments();
    }

    // ==================================================================
    // Lifecycle operations for Javadoc
    // ==================================================================

    public void generationStarting() {
    }

    /**
     * Does all of the work; nothing is written when diagram generation is switched off or no
     * generator returns an item.
     */
    public void generationComplete() {
        // Now we need to configure the Encoding and the options
        EnvironOptions environOptions =
            EnvironOptions.getInstance(Preferences.getPreferences());
        // Falls back to the JVM default encoding when the IDE setting is null. The converted IANA
        // name is used both as the context encoding and as the charset for writing the contents
        // page.
        String encoding = environOptions.getEncoding();
        if (encoding == null)
            encoding = System.getProperty("file.encoding");

        String encodingType =
            Encodings.convertJdk2IanaEncoding(encoding);

        Project project = _context.getProject();
        // Diagram options live in the same project property structure as the core Javadoc options;
        // getOrCreate means a project without stored options still yields an options object rather
        // than null.
        HashStructure hs =
            project.getProperties().getOrCreateHashStructure(JProjectJavadoc.DATA_KEY);
        DiagramJavaDocOptions options = new DiagramJavaDocOptions(hs);
        if (!options.isGenDiagramDoc())
            return;

        // This context has an empty editor list and is used after the generators run, only for the
        // output directory, encoding and option lookups.
        GenerationContext gc =
            new GenerationContext(_context, _coreOptions, _logWriter,
                                  encodingType, options,
                                  _htmlFragments,
                                  Collections.<Editor>emptyList());

        //  Allocate a map for holding each of the different contributions to the contents
        //  of the content list under the diagrams
        MultivaluedMap<String,ContentItem> results =
            new MultivaluedMap<String,ContentItem>(HashMap.class, HashSet.class);
        // Values are kept in HashSets, so equal items in one section collapse into one entry, and
        // sections come out in hash order rather than generator order.
        for (DiagramJavaDocGenerator generator : _generators) {
            // The editor list is gathered on the Swing event thread with invokeAndWait before each
            // generator, so each generator sees the editors open at its own turn. If the wait is
            // interrupted or the runnable throws, the list may be empty or partial and generation
            // still goes on.
            final List<Editor> openEditors = new ArrayList<Editor>();
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        openEditors.addAll(EditorManager.getEditorManager().getAllEditors());
                    }
                }
                );
            } catch (InterruptedException ex) {
                // Swallow it for now
            } catch (InvocationTargetException ex) {
                // Swallow it for now
            }
            GenerationContext tmpGC =
                new GenerationContext(_context, _coreOptions, _logWriter,
                                      encodingType, options,
                                      _htmlFragments,
                                      openEditors);
            // A null result adds nothing; each item is filed under the section it reports.
            Collection<ContentItem> content = generator.generate(tmpGC);
            if (content != null) {
                for (ContentItem item : content)
                    results.put(item.getSection(), item);
            }
        }

        //  Put the results of the cumulative generators into the contents list.
        if (results.isEmpty())
            return;

        // All output files (contents page, index.html, stylesheet.css) are placed directly under
        // this directory.
        URL javadocRoot = gc.getOutputDirectory();
        boolean anyJavaDoc = true;
        String resourceToCopy;
        // Picks the index template: overview-frame.html means multi-package Javadoc output
        // (s_N_PACKAGE), only allclasses-noframe.html means a single package (s_1_PACKAGE), and
        // neither means no Javadoc output (s_0_PACKAGE). In the last case anyJavaDoc becomes
        // false, which makes publishStyleSheet supply a full stylesheet.
        if (URLFileSystem.exists(URLFactory.newURL(javadocRoot, "overview-frame.html")))
            resourceToCopy = DiagramJavaDocConstants.s_N_PACKAGE;
        else if (URLFileSystem.exists(URLFactory.newURL(javadocRoot,
                                                        "allclasses-noframe.html")))
            resourceToCopy = DiagramJavaDocConstants.s_1_PACKAGE;
        else {
            resourceToCopy = DiagramJavaDocConstants.s_0_PACKAGE;
            anyJavaDoc = false;
        }
        if (anyJavaDoc || !results.isEmpty() ||
            URLFileSystem.exists(URLFactory.newURL(javadocRoot, "alldiagrams-frame.html")) || URLFileSystem.exists(URLFactory.newURL(javadocRoot,
                                                                                                                                 "index.html"))) {
            // The contents page is written before index.html; an exception in either is reported
            // and skips whatever remains of this block.
            try {
                publishContentsList(gc, results, javadocRoot);
                publishIndexDotHtml(gc, javadocRoot, resourceToCopy);
            } catch (Exception e) {
                FeedbackManager.reportException(e);
            }
            // Runs even when the contents page or index.html failed, since its own errors are
            // reported inside it.
            publishStyleSheet(gc, anyJavaDoc, javadocRoot);
        }
    }

    public void generationDisposed() {
        // No interesting operations
    }

    public void generationCanceled() {
    }

    /**
     * Returning true asks the Javadoc run to wait for this helper to finish.
     */
    public boolean waitForFinish() {
        return true;
    }

    protected final boolean isEmbedInline(GenerationContext gc) {
        // Only EMBED_DIAGRAM_INLINE selects the inline "embed" templates; any other value uses
        // the "framed" templates.
        return (gc.getDiagramOptions().getEmbedDiagram() == DiagramJavaDocOptions.EMBED_DIAGRAM_INLINE);
    }

    /**
     * Copies <extension system dir>/s_JAVADOC/<embed or framed>/<resourceToCopy> over
     * javadocRoot/index.html, replacing any index.html written by Javadoc. Existence is checked
     * before the copy so the log line says Updating or Generating according to the earlier state.
     */
    private void publishIndexDotHtml(GenerationContext gc, URL javadocRoot,
                                     String resourceToCopy) throws Exception {
        String resourceDirectory =
            (isEmbedInline(gc)) ? DiagramJavaDocConstants.s_EMBED_TYPE : DiagramJavaDocConstants.s_FRAMED_TYPE;
        ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
        URL extensionUserHome =
            er.getSystemDirectory("oracle.diagram.javadoc");
        URL templatesURL =
            URLFactory.newDirURL(extensionUserHome, DiagramJavaDocConstants.s_JAVADOC);
        URL resourceURL =
            URLFactory.newDirURL(templatesURL, resourceDirectory);
        URL sourceURL = URLFactory.newURL(resourceURL, resourceToCopy);
        URL targetURL = URLFactory.newURL(javadocRoot, "index.html");
        boolean exists = URLFileSystem.exists(targetURL);
        if (exists)
            logUpdatingFile(gc.getLogWriter(), targetURL);
        else
            logGeneratingFile(gc.getLogWriter(), targetURL);
        URLFileSystem.copy(sourceURL, targetURL);
    }

    @SuppressWarnings("unchecked")
    private void publishStyleSheet(GenerationContext gc, boolean anyJavaDoc,
                                   URL javadocRoot) {
        // stylesheet.css in the output root, which receives both the optional full stylesheet and
        // the appended extension styles.
        URL javaDocRootStyleSheet =
            URLFactory.newURL(javadocRoot, "stylesheet.css");

        // Only when no Javadoc frame files were found. The last "-stylesheetfile" value in the
        // misc options wins: "-stylesheetfile a.css -stylesheetfile b.css" yields b.css, while a
        // trailing flag with no value is ignored. When no path is given or the file does not
        // exist, the bundled javadoc-stylesheet.css is used.
        if (!anyJavaDoc) {
            try {
                String miscOptions = gc.getJavaDocOptions().getMiscOptions();
                StringTokenizer st = new StringTokenizer(miscOptions);
                String stylesheetPath = null;

                while (st.hasMoreTokens()) {
                    String nextToken = st.nextToken();

                    if (nextToken.equals("-stylesheetfile") &&
                        st.hasMoreTokens()) {
                        stylesheetPath = st.nextToken();
                    }
                }

                URL stylesheetURL = null;

                if (stylesheetPath != null) {
                    stylesheetURL = URLFactory.newURL(stylesheetPath);
                }

                if ((stylesheetURL == null) ||
                    !URLFileSystem.exists(stylesheetURL)) {
                    stylesheetURL =
                            getClass().getResource("/oracle/diagram/javadoc/res/javadoc-stylesheet.css");
                }

                // Captured before the copy so the log reflects whether the file was there
                // beforehand.
                boolean exists =
                    URLFileSystem.exists(javaDocRootStyleSheet);

                URLFileSystem.copy(stylesheetURL, javaDocRootStyleSheet);

                if (exists) {
                    logUpdatingFile(gc.getLogWriter(), javaDocRootStyleSheet);
                } else {
                    logGeneratingFile(gc.getLogWriter(),
                                      javaDocRootStyleSheet);
                }
            } catch (Exception ex) {
                FeedbackManager.reportException(ex);
            }
        }

        // Always runs. The file is opened in append mode, so the extension rules follow any
        // existing Javadoc or copied stylesheet rules; the File is built from the URL path, so the
        // output root is treated as a local file.
        try {
            File javaDocRootStyleSheetFile =
                new File(javaDocRootStyleSheet.getPath());
            OutputStream os =
                new BufferedOutputStream(new FileOutputStream(javaDocRootStyleSheetFile,
                                                              true));
            InputStream is =
                getClass().getResourceAsStream("/oracle/diagram/javadoc/res/extensions-stylesheet.css");

            try {
                // Copies the bundled extension stylesheet in 255-byte chunks until read returns
                // -1; any error during the copy is swallowed, leaving whatever was appended so
                // far.
                byte[] buffer = new byte[255];
                int count;

                while ((count = is.read(buffer)) > -1) {
                    os.write(buffer, 0, count);
                }
            } catch (Throwable t) {
                // Failures while appending the extension styles are ignored
            } finally {
                // The output is closed first; the input is closed only when the resource was
                // found. If getResourceAsStream returned null, the copy loop's error is swallowed,
                // nothing is appended, and the file is still logged as updated.
                os.close();

                if (is != null) {
                    is.close();
                }
            }

            logUpdatingFile(gc.getLogWriter(), javaDocRootStyleSheet);
        } catch (Exception ex) {
            FeedbackManager.reportException(ex);
        }
    }

    /**
     * Writes alldiagrams-frame.html: a header titled from MainTitle.text, one block per section in
     * the map's key order, then the footer. Links target s_DIAGRAM_FRAME for the framed layout and
     * s_CLASS_FRAME when diagrams are embedded inline.
     */
    private void publishContentsList(GenerationContext gc, MultivaluedMap<String, ContentItem> results,
                                     URL javadocRoot) throws Exception {
        // Now generate a content page listing all of the diagrams
        URL contentsURL =
            URLFactory.newURL(javadocRoot, "alldiagrams-frame.html");
        // Written in the same encoding that is passed to the header block, so the page content and
        // its declared encoding agree.
        PrintWriter pw =
            new PrintWriter(new BufferedWriter(new OutputStreamWriter(URLFileSystem.openOutputStream(contentsURL),
                                                                      gc.getEncodingType())));
        logGeneratingFile(gc.getLogWriter(), contentsURL);
        pw.println(_htmlFragments.getHeaderBlock(_rb.getString("MainTitle.text"),
                                                 "", gc.getEncodingType()));
        for (String section : results.keySet())
            traceOutSection(pw, results.get(section), section,
                            (!isEmbedInline(gc)) ? DiagramJavaDocConstants.s_DIAGRAM_FRAME :
                            DiagramJavaDocConstants.s_CLASS_FRAME);
        pw.println(_htmlFragments.getFooterBlock());
        pw.flush();
        pw.close();
    }

    /**
     * Emits one section: items are grouped by package and keyed by name within a package, so of
     * two items with the same package and name only the one seen last in the HashSet's order is
     * listed.
     */
    private void traceOutSection(PrintWriter pw, Collection<ContentItem> items,
                                 String sectionKey, String target) {
        pw.println(_htmlFragments.getAllContentPrologue(sectionKey));
        //  Sort the entries first by package name then by item name.
        Map<String,Map<String, String>> packageMap = new HashMap<String,Map<String,String>>();
        for (ContentItem item : items) {
            String name = item.getName();
            String relative = item.getRelativeURL();
            // Each entry becomes <a href="relativeURL" TARGET="target">name</a><br />, with the
            // URL and name inserted as given.
            StringBuffer sb = new StringBuffer();
            sb.append("<a href=\"");
            sb.append(relative);
            sb.append("\" TARGET=\"");
            sb.append(target);
            sb.append("\">");
            sb.append(name);
            sb.append("</a>");
            sb.append("<br />");
            String packageName = item.getPackageName();
            // See if there is such a package that we've already registered
            Map<String, String> packageContents = packageMap.get(packageName);
            if (packageContents == null) {
                packageContents = new HashMap<String,String>();
                packageMap.put(packageName, packageContents);
            }
            packageContents.put(name, sb.toString());
        }
        // Packages and then names are sorted with String natural order, which is case-sensitive
        // (uppercase before lowercase).
        List<String> sortedPackageList = new ArrayList<String>(packageMap.keySet());
        Collections.sort(sortedPackageList);
        for (String packageName : sortedPackageList) {
            // A small package heading is printed only when the section spans several packages:
            // items in packages "b" and "a" print heading "a", its links, then heading "b" and its
            // links, while a single package prints its links with no heading.
            if (sortedPackageList.size() > 1) {
                StringBuffer sb = new StringBuffer();
                sb.append("<font size='-2'>");
                sb.append(packageName);
                sb.append("</font>");
                sb.append("<br />");
                pw.println(sb);
            }
            // Sort the names within the package
            Map<String, String> nameMap = packageMap.get(packageName);
            List<String> sortedNameList = new ArrayList<String>(nameMap.keySet());
            Collections.sort(sortedNameList);
            for (String name : sortedNameList) {
                pw.println(nameMap.get(name));
            }
        }
        pw.println(_htmlFragments.getAllContentEpilogue());
    }

    /**
     * Logs a file generating message to the log writer. The default implementation:
     * <pre>
     * printWriter.println(java.text.MessageFormat.format(_rb.getString("Generating.text"), URLFileSystem.getPlatformPathName(url)));
     * </pre>
     *
     * @param printWriter the writer to log to
     * @param url         the URL for which the information will be logged.
     */
    protected void logGeneratingFile(PrintWriter printWriter, URL url) {
        // Takes the message pattern from Generating.text in the shared bundle and fills it with
        // the platform path of the URL.
        printWriter.println(MessageFormat.format(_rb.getString("Generating.text"),
                                                 URLFileSystem.getPlatformPathName(url)));
    }

    /**
     * Logs a file updating message to the log writer. The default implementation:
     * <pre>
     * printWriter.println(java.text.MessageFormat.format(_rb.getString("Updating.text"), URLFileSystem.getPlatformPathName(url)));
     * </pre>
     *
     * @param printWriter the writer to log to
     * @param url         the URL for which the information will be logged.
     */
    protected void logUpdatingFile(PrintWriter printWriter, URL url) {
        // Takes the message pattern from Updating.text and fills it with the platform path of the
        // URL; used when the target file existed before it was written.
        printWriter.println(MessageFormat.format(_rb.getString("Updating.text"),
                                                 URLFileSystem.getPlatformPathName(url)));
    }
}
