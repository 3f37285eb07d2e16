package oracle.diagram.javadoc;

/**
 * Shared file, template and frame names for diagram javadoc. Fields of an interface are implicitly
 * public, static and final.
 */
public interface DiagramJavaDocConstants {

  /**
   * The name of the standard jdeveloper javadoc index file if class documentation was
   * generated with a package.
   */
  final String s_N_PACKAGE = "index-npackage.html";

  /**
   * The name of the standard jdeveloper javadoc index file if class documentation was
   * generated with a single package.
   */
  final String s_1_PACKAGE = "index-1package.html";

  /**
   * The name of the standard jdeveloper javadoc index file if class documentation was generated without a package.
   */
  final String s_0_PACKAGE = "index-0package.html";

  /**
   * Names for the inline and framed ways of placing a diagram in a page.
   */
  final String s_EMBED_TYPE = "embed";

  final String s_FRAMED_TYPE = "framed";

  final String s_JAVADOC = "templates/javadoc";

  /**
   * The name of the javadoc class frame
   */
  final String s_CLASS_FRAME = "classFrame";

  /**
   * The name of the frame of the diagram embedded in the javadoc
   */
  final String s_DIAGRAM_FRAME = "diagramFrame";

}
