/*
 * Default diagram-Javadoc UI strings as a ListResourceBundle, with static helpers that load the
 * bundle once and look keys up in it. The get, res and format helpers all go through getBundle. A
 * locale-specific subclass, when present, is chosen by ResourceBundle.getBundle, and keys it lacks
 * fall back to this table.
 */
package oracle.diagram.javadoc.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class JavaDocResource extends ListResourceBundle {
    
     /**
      * Holds the bundle loaded on the first getBundle call; every later call returns it.
      */
     private static ResourceBundle instance = null;

     /**
      * Loads by base name with the JVM default locale, so the locale in force at the first call
      * fixes the language for later calls.
      */
     public static final ResourceBundle getBundle()
     {
         if (instance == null) {
             instance = ResourceBundle.getBundle("oracle.diagram.javadoc.res.JavaDocResource");          
         }
          
         return instance;
     }
     
     public static String get(String key) 
     {
         // ResourceBundle.getString throws MissingResourceException for an unknown key instead of
         // returning null.
         return getBundle().getString(key);
     }
     
     /**
      * Same lookup as get under a shorter name.
      */
     public static String res(String key)
     {
       return get(key);
     }
     
     public static String format(String key, Object... arguments)
     {
       // Fills the {n} placeholders: format("Generating.text", "Foo") gives "Generating Foo" in
       // this table; quotes in the pattern follow MessageFormat rules.
       return MessageFormat.format(get(key), arguments);
     }

    public JavaDocResource()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys ending in .mnemonic hold a single letter apart from the label text.
     */
    static final Object[][] contents = 
    {
        {
            "MainTitle.text", "Diagrams"
        } ,
        {
            "AllDiagrams.text", "All Diagrams"
        } ,
        {
            "Diagrams.text", "Diagrams"
        } ,
        {
            "GenerateDocForDiagrams.text", "Generate Documentation for Diagrams"
        } ,
        {
            "GenerateDocForDiagrams.mnemonic", "G"
        } ,
        {
            "ImageFormat.text", "Image &Format:"
        } ,
        {
            "ImageFormat.mnemonic", "I"
        } ,
        {
            "EmbbedDiagrams.text", "Embed Diagrams:"
        } ,
        {
            "EmbbedDiagrams.mnemonic", "E"
        } ,
        {
            "Generating.text", "Generating {0}"
        } ,
        {
            "Updating.text", "Updating {0}"
        } ,
        {
            "DocumentDiagram.text", "Documentation for &Project Diagrams"
        } ,
        {
            "IntegrateDiagrams.text", "E&mbed Diagrams:"
        } ,
        {
            "EmbedInLine.text", "In Javadoc"
        } ,
        {
            "EmbedInFrame.text", "In Separate Frame"
        } ,
    }
    ;


    // Bundle Keys
    public static final String MAINTITLE_TEXT = "MainTitle.text";
    /**
     * Constants repeat the table keys; a renamed key needs both places changed.
     */
    public static final String ALLDIAGRAMS_TEXT = "AllDiagrams.text";
    public static final String DIAGRAMS_TEXT = "Diagrams.text";
    public static final String GENERATEDOCFORDIAGRAMS_TEXT = "GenerateDocForDiagrams.text";
    public static final String GENERATEDOCFORDIAGRAMS_MNEMONIC = "GenerateDocForDiagrams.mnemonic";
    public static final String IMAGEFORMAT_TEXT = "ImageFormat.text";
    public static final String IMAGEFORMAT_MNEMONIC = "ImageFormat.mnemonic";
    public static final String EMBBEDDIAGRAMS_TEXT = "EmbbedDiagrams.text";
    public static final String EMBBEDDIAGRAMS_MNEMONIC = "EmbbedDiagrams.mnemonic";
    public static final String GENERATING_TEXT = "Generating.text";
    public static final String UPDATING_TEXT = "Updating.text";
    public static final String DOCUMENTDIAGRAM_TEXT = "DocumentDiagram.text";
    public static final String INTEGRATEDIAGRAMS_TEXT = "IntegrateDiagrams.text";
    public static final String EMBEDINLINE_TEXT = "EmbedInLine.text";
    public static final String EMBEDINFRAME_TEXT = "EmbedInFrame.text";
}
