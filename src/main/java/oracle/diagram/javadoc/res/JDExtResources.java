/*
 * Supplies the extension's display texts as a list resource bundle; callers look them up with
 * ResourceBundle.getBundle using this class's name and the key constants below, and the locale
 * selects this base bundle or the _ja bundle, which must hold the same keys.
 */
package oracle.diagram.javadoc.res;

import java.util.ListResourceBundle;

/**
 * The extension's name, owner and description; JDExtResources_ja holds the same keys.
 */
public class JDExtResources extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
            {"EXTENSION_NAME", "Diagram Javadoc Extension"} ,
            {"EXTENSION_OWNER", "Oracle"} ,
            {"EXTENSION_DESCRIPTION", "Generates Javadoc documentation for the supported diagrams"} ,
    };

    // Extension Bundle Keys
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";

}
