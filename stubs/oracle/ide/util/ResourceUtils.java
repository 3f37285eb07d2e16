// Stand-in for the IDE's API, not the IDE: sets a control's text, where "&" marks the mnemonic.
package oracle.ide.util;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static void resButton(AbstractButton button, String text) {
        button.setText(text.replaceFirst("&", ""));
        button.setMnemonic(mnemonic(text));
    }

    public static void resLabel(JLabel label, Component component, String text) {
        label.setText(text.replaceFirst("&", ""));
        label.setDisplayedMnemonic(mnemonic(text));
        label.setLabelFor(component);
    }

    /**
     * The key code of the letter after "&", or 0 when there is none.
     */
    private static int mnemonic(String text) {
        int mark = text.indexOf('&');
        return (mark >= 0 && mark + 1 < text.length()) ? Character.toUpperCase(text.charAt(mark + 1)) : 0;
    }
}
