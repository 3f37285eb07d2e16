/*
 * Japanese translations of the diagram-Javadoc UI strings, served through getContents.
 * ResourceBundle.getBundle picks this class for a Japanese locale, and any key missing here falls
 * back to the base JavaDocResource table. The class extends ListResourceBundle directly, so it
 * does not inherit the base class's static helpers.
 */
package oracle.diagram.javadoc.res;

import java.util.ListResourceBundle;

public class JavaDocResource_ja extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys match the base table one for one. The {0} placeholder moves to the front to fit
     * Japanese word order, so MessageFormat puts the argument before the verb. Mnemonic rows keep
     * Latin letters, and the & markers sit in parentheses after the text.
     */
    static final Object[][] contents = {
            {"MainTitle.text", "ダイアグラム"} ,
            {"AllDiagrams.text", "すべてのダイアグラム"} ,
            {"Diagrams.text", "ダイアグラム"} ,
            {"GenerateDocForDiagrams.text", "ダイアグラムのドキュメントの生成"} ,
            {"GenerateDocForDiagrams.mnemonic", "G"} ,
            {"ImageFormat.text", "イメージ形式(&F):"} ,
            {"ImageFormat.mnemonic", "I"} ,
            {"EmbbedDiagrams.text", "埋込みダイアグラム:"} ,
            {"EmbbedDiagrams.mnemonic", "E"} ,
            {"Generating.text", "{0}の生成中"} ,
            {"Updating.text", "{0}の更新中"} ,
            {"DocumentDiagram.text", "プロジェクト・ダイアグラムのドキュメント(&P)"} ,
            {"IntegrateDiagrams.text", "埋込みダイアグラム(&M):"} ,
            {"EmbedInLine.text", "Javadoc内"} ,
            {"EmbedInFrame.text", "別のフレーム内"} ,
       };

    // Bundle Keys
    public static final String MAINTITLE_TEXT = "MainTitle.text";
    /**
     * Same key strings as JavaDocResource; both must change together with the table.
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
