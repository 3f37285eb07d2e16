/*
 * Japanese bundle for the extension's name, owner and description. ResourceBundle lookups reach
 * the table through getContents, and each key constant repeats a key from the table's first
 * column.
 */
package oracle.diagram.javadoc.res;

import java.util.ListResourceBundle;

public class JDExtResources_ja extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row pairs a key with its Japanese text; a key that differs from its constant below
     * makes lookup by that constant fail.
     */
    static final Object[][] contents = {
            {"EXTENSION_NAME", "ダイアグラムJavadoc拡張機能"} ,
            {"EXTENSION_OWNER", "Oracle"} ,
            {"EXTENSION_DESCRIPTION", "JDeveloperでサポートされるダイアグラムのJavadocドキュメントを生成します"} ,
    };
    
    // Extension Bundle Keys
    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";

}
