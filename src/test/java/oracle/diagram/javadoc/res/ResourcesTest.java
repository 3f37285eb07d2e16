/*
 * Checks the resource bundles: texts by key through JavaDocResource's get, res and format helpers,
 * the extension's name picked by locale in English and Japanese, and that each Japanese bundle has
 * exactly the key set of its base bundle.
 */
package oracle.diagram.javadoc.res;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TreeSet;

import org.junit.Test;

public class ResourcesTest {

    /**
     * The texts by key, formatted, and the extension's texts in English and Japanese.
     */
    @Test
    public void textsByKeyFormattedAndLocalised() {
        assertEquals("Diagrams", JavaDocResource.get(JavaDocResource.DIAGRAMS_TEXT));
        assertEquals("In Javadoc", JavaDocResource.res(JavaDocResource.EMBEDINLINE_TEXT));
        // format fills the {0} placeholder of the generating text, so "Foo" gives "Generating
        // Foo".
        assertEquals("Generating Foo", JavaDocResource.format(JavaDocResource.GENERATING_TEXT, "Foo"));

        assertEquals("Diagram Javadoc Extension",
                     ResourceBundle.getBundle(JDExtResources.class.getName(), Locale.ENGLISH).getString(JDExtResources.EXTENSION_NAME));
        // Locale.JAPANESE selects the _ja bundle class.
        ResourceBundle japanese = ResourceBundle.getBundle(JDExtResources.class.getName(), Locale.JAPANESE);
        assertEquals("ダイアグラムJavadoc拡張機能", japanese.getString(JDExtResources.EXTENSION_NAME));
        assertEquals("{0}の生成中",
                     ResourceBundle.getBundle(JavaDocResource.class.getName(), Locale.JAPANESE).getString(JavaDocResource.GENERATING_TEXT));
    }

    /**
     * Every Japanese bundle holds exactly the keys of its base bundle.
     */
    @Test
    public void japaneseBundlesHoldTheBaseKeys() {
        // The key sets are compared as sorted sets, so entry order does not matter, but a missing
        // or an extra key fails the test.
        assertEquals(new TreeSet<String>(new JavaDocResource().keySet()), new TreeSet<String>(new JavaDocResource_ja().keySet()));
        assertEquals(new TreeSet<String>(new JDExtResources().keySet()), new TreeSet<String>(new JDExtResources_ja().keySet()));
    }
}
