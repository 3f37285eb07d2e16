/*
 * Adds nothing, so English lookups use JavaDocResource's table unchanged.
 */
package oracle.diagram.javadoc.res;

public class JavaDocResource_en extends JavaDocResource {
}
