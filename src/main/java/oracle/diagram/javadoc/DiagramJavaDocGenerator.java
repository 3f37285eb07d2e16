package oracle.diagram.javadoc;

import java.util.Collection;

/**
 * Interface between the diagramming javadoc logic and each of the individual
 * diagram technologies.
 */
public interface DiagramJavaDocGenerator
{
    /**
     * The method we call to trigger javadoc generation.
     *
     * @param gc the context of this javadoc generation pass
     */
    public Collection<ContentItem> generate( GenerationContext gc );

 
}
