/*
 * Describes one generated documentation entry: its section, name, package and relative URL.
 */
package oracle.diagram.javadoc;

public interface ContentItem {
    public String getSection();    
    public String getName();
    public String getPackageName();
    public String getRelativeURL();
}
