/*
 * Declares no members, so it inherits all of its content from JDExtResources.
 */
package oracle.diagram.javadoc.res;

public class JDExtResources_en extends JDExtResources {
}
