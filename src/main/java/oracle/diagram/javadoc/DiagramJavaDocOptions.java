package oracle.diagram.javadoc;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.javadoc.JProjectJavadoc;

/**
 * Diagram JavaDoc options for a particular project
 */
public final  class DiagramJavaDocOptions
    extends HashStructureAdapter        
{


    /**
     * Diagram options live in the project's property data under the JProjectJavadoc class name.
     */
    public static final String DATA_KEY = JProjectJavadoc.class.getName();

    /**
     * Possible values for the image type the javadoc uses
     */
    public static final int IMAGE_FORMAT_JPG = 0;

    /**
     * Format codes 0 to 3 map to suffixes in GenerationContext.getImageSuffix. Any other code
     * yields ".svg" there.
     */
    public static final int IMAGE_FORMAT_PNG = 1;

    public static final int IMAGE_FORMAT_SVG = 2;

    public static final int IMAGE_FORMAT_SVGZ = 3;

    /**
     * Possible values for the javadoc diagrams framing type.
     */
    public static final int EMBED_DIAGRAM_IN_FRAME = 4;

    /**
     * Framing codes 4 and 5 do not overlap the image format codes.
     */
    public static final int EMBED_DIAGRAM_INLINE = 5;

    // property names
    public static final String GEN_DIAGRAM_DOC = "genDiagramDoc";

    public static final String IMAGE_FORMAT = "imageFormat";

    public static final String EMBED_DIAGRAM = "embedDiagram";
    
 
    public DiagramJavaDocOptions( HashStructure hash )
    {
        super(hash);
    }
 
  /** 
   * Returns the diagram javadoc options stored in the given property data.
   */
  public static DiagramJavaDocOptions getInstance( PropertyStorage propertyData ) 
  {
      // Returns a new wrapper on each call, over the hash found or created under DATA_KEY.
      return new DiagramJavaDocOptions(findOrCreate( propertyData, DATA_KEY ));
  }



    /**
     * Sets whether diagram documentation should be generated
     */
    public void setGenDiagramDoc( boolean bGenDiagramDoc )
    {
        _hash.putBoolean(GEN_DIAGRAM_DOC, bGenDiagramDoc);
    }

    /**
     * return whether or not we should generate the diagram images and add them
     * to the javadoc.
     *
     * @return true or false
     */
    public boolean isGenDiagramDoc()
    {
        // An unset value counts as true, so generation is on by default.
        return _hash.getBoolean(GEN_DIAGRAM_DOC, true /* default */);
    }

    /**
     * Sets the image format to use for the image type
     */
    public void setImageFormat( int imageFormat )
    {
        _hash.putInt(IMAGE_FORMAT, imageFormat);
    }

    /**
     * Returns the image format to use for the image type
     */
    public int getImageFormat()
    {
        int format;
        
        try 
        {
            // PNG is the default when no value is stored. A stored value that cannot be parsed as
            // an int throws NumberFormatException.
            format = _hash.getInt( IMAGE_FORMAT, IMAGE_FORMAT_PNG );
        }
        catch (NumberFormatException nfe)
        {
            // something is screwy with the previous value - just nuke it
            // and move on
            format = IMAGE_FORMAT_PNG;
            // Writing the default back replaces the unreadable value, so later reads no longer
            // throw. A getter can therefore modify the stored options.
            setImageFormat(format);
        }
        
        return format;
    }

    /**
     * Whether the diagrams should be embedded in a frame or inline
     * in the page.
     */
    public int getEmbedDiagram()
    {
        int embed;
        try
        {
            // Inline is the default. An unparsable value is handled as in getImageFormat.
            embed =  _hash.getInt(EMBED_DIAGRAM, EMBED_DIAGRAM_INLINE);
        }
        catch (NumberFormatException nfe)
        {
            // something is screwy with the previous value - just nuke it
            // and move on
            embed = EMBED_DIAGRAM_INLINE;
            setEmbedDiagram(embed);
        }
        
        return embed;
    }

    public void setEmbedDiagram(int embed)
    {
        _hash.putInt(EMBED_DIAGRAM, embed);
    }
}
