// Stand-in for the IDE's API, not the IDE: a combo box model whose selection is never null.
package oracle.ide.controls;

import javax.swing.DefaultComboBoxModel;

public class NonNullableComboBoxModel extends DefaultComboBoxModel {
    public NonNullableComboBoxModel(Object[] items) {
        super(items);
    }

    public void setSelectedItem(Object item) {
        if (item != null)
            super.setSelectedItem(item);
    }
}
