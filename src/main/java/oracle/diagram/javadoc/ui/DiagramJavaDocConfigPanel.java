/*
 * Project-settings page that switches diagram Javadoc generation on or off and picks an image
 * format and an embedding mode. On entry, the page reads a DiagramJavaDocOptions view built from
 * the context's property storage and loads it into the checkbox and the two combos. On exit it
 * writes the widget state back to a fresh view of the same storage. Each combo holds
 * PropertyHolder items, so a stored int id maps to display text and back. A checkbox listener
 * enables or disables the dependent controls.
 */
package oracle.diagram.javadoc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bm.util.ResourcePicker;
import oracle.diagram.javadoc.DiagramJavaDocOptions;
import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.model.panels.ProjectSettingsTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.data.PropertyStorage;

public final class DiagramJavaDocConfigPanel
  extends ProjectSettingsTraversablePanel {
  /**
   * The same layout object serves pnlGenerate and this panel, set in jbInit.
   */
  GridBagLayout gbLayout = new GridBagLayout();
  JCheckBox chkGenDiagramDoc = new JCheckBox();
  JComboBox cmbImageFormat = new JComboBox();
  JComboBox cmbEmbedDiagrams = new JComboBox();
  JLabel lblImageFormat = new JLabel();
  JLabel lblEmbedDiagrams = new JLabel();

  JPanel pnlGenerate = new JPanel();
  /**
   * Resolved with the default locale when the panel is constructed.
   */
  ResourcePicker m_resource = new ResourcePicker(ResourceBundle.getBundle("oracle.diagram.javadoc.res.JavaDocResource"));

  /**
   * Binds each label to its combo through resLabel and then lays out the inner panel inside this
   * one.
   */
  private void jbInit() throws Exception {
    ResourceUtils.resButton(chkGenDiagramDoc, m_resource.getStringResource("DocumentDiagram", "text"));
    ResourceUtils.resLabel(lblImageFormat, cmbImageFormat, m_resource.getStringResource("ImageFormat",
      "text"));
    ResourceUtils.resLabel(lblEmbedDiagrams, cmbEmbedDiagrams, m_resource.getStringResource("IntegrateDiagrams",
      "text"));
    // Runs only on user clicks, because setSelected fires no ActionEvent; loadFrom therefore sets
    // the same enablement itself.
    chkGenDiagramDoc.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          boolean enable = chkGenDiagramDoc.isSelected();

          lblImageFormat.setEnabled(enable);
          cmbImageFormat.setEnabled(enable);
          lblEmbedDiagrams.setEnabled(enable);
          cmbEmbedDiagrams.setEnabled(enable);
        }
      });
    this.pnlGenerate.setLayout(this.gbLayout);

    // gridy RELATIVE places each component below the last one in its columns. The checkbox
    // takes row 0 across columns 0–1. Labels then fill column 0 at rows 1 and 2, and combos fill
    // column 1 at rows 1 and 2, so add order within a column decides which label pairs with which
    // combo.
    this.pnlGenerate.add(this.chkGenDiagramDoc,
                         new GridBagConstraints(0, GridBagConstraints.RELATIVE, 2, 1, 0.0D, 0.0D,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.HORIZONTAL,
                                                new Insets(0, 0, 4, 0), 0, 0));


    this.pnlGenerate.add(this.lblImageFormat,
                         new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0D, 0.0D,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 20, 4, 8), 0,
                                                0));
    this.pnlGenerate.add(this.lblEmbedDiagrams,
                         new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 0.0D, 0.0D,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 20, 4, 8), 0,
                                                0));

    // An ipadx of 10 widens each combo beyond its preferred size.
    this.pnlGenerate.add(this.cmbImageFormat,
                         new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 0.0D, 0.0D,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 4, 0), 10,
                                                0));
    // Weights of 1.0 on the last cell take up the spare space, which keeps the grid packed at
    // top-left.
    this.pnlGenerate.add(this.cmbEmbedDiagrams,
                         new GridBagConstraints(1, GridBagConstraints.RELATIVE, 1, 1, 1.0D, 1.0D,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 0, 0, 0), 10,
                                                0));

    this.setLayout(this.gbLayout);
    // The inner panel fills horizontally and is anchored NORTHWEST with 8-pixel top and bottom
    // insets.
    this.add(this.pnlGenerate,
             new GridBagConstraints(2, GridBagConstraints.RELATIVE, 2, 1, 1.0D, 1.0D,
                                    GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.HORIZONTAL,
                                    new Insets(8, 0, 8, 0), 0, 0));
  }

  /**
   * Lists the options properties this page reads and writes, reported to the base panel through
   * getPropertyKeys.
   */
  private static final String[] PROPERTY_KEYS =
  { DiagramJavaDocOptions.GEN_DIAGRAM_DOC, DiagramJavaDocOptions.EMBED_DIAGRAM,
    DiagramJavaDocOptions.IMAGE_FORMAT };

  /**
   * Layout errors are printed rather than thrown, so the panel is still constructed.
   */
  public DiagramJavaDocConfigPanel() {
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getDataKey() {
    return DiagramJavaDocOptions.DATA_KEY;
  }

  public String[] getPropertyKeys() {
    return PROPERTY_KEYS;
  }

  /**
   * Picks a help topic by default-project status, then loads the stored options into the widgets.
   */
  public void onProjectPanelEntry(TraversableContext tc) {
    boolean isUserProperties = editingUserProperties(tc);
    boolean isDefaultProject = isDefaultProject(tc);

    if (isDefaultProject) {
      setHelpID("f1_idedprojsetjavadocdiagdpp_html");
    } else {
      setHelpID("f1_idedprojsetjavadocdiag_html");
    }

    DiagramJavaDocOptions javadocSettings = getDiagramJavadocOptions(tc);

    loadFrom(javadocSettings, isDefaultProject, isUserProperties);
  }

  /**
   * Commits the widget state to the options built from the exiting context.
   */
  public void onExit(TraversableContext tc) throws TraversalException {
    boolean isDefaultProject = isDefaultProject(tc);
    boolean isUserProperties = editingUserProperties(tc);

    DiagramJavaDocOptions doc = getDiagramJavadocOptions(tc);
    commitTo(doc, isDefaultProject, isUserProperties);
  }

  /**
   * Builds the options object over the property storage of the given context.
   */
  private static DiagramJavaDocOptions
    getDiagramJavadocOptions(TraversableContext tc) {
    PropertyStorage propertyData = getPropertyData(tc);
    return DiagramJavaDocOptions.getInstance(propertyData);
  }


  /**
   * The combo models are rebuilt on each entry. If a stored id matches no option, the loop makes
   * no setSelectedItem call and the model's own initial selection stays.
   */
  private void loadFrom(DiagramJavaDocOptions doc, boolean isDefaultProject,
                        boolean editingUserData) {
      boolean genDiagramDoc = doc.isGenDiagramDoc();
      chkGenDiagramDoc.setSelected(genDiagramDoc);
      lblImageFormat.setEnabled(genDiagramDoc);
      cmbImageFormat.setEnabled(genDiagramDoc);
      lblEmbedDiagrams.setEnabled(genDiagramDoc);
      cmbEmbedDiagrams.setEnabled(genDiagramDoc);

      cmbImageFormat.setEnabled(genDiagramDoc);
      cmbEmbedDiagrams.setEnabled(genDiagramDoc);

    NonNullableComboBoxModel imgModel =
      new NonNullableComboBoxModel(IMAGE_FORMAT_OPTIONS);
    cmbImageFormat.setModel(imgModel);
    int imageOption = doc.getImageFormat();
    // Matches by id, not position: a stored IMAGE_FORMAT_PNG selects the second entry.
    for (int i = 0; i < IMAGE_FORMAT_OPTIONS.length; i++) {
      if (IMAGE_FORMAT_OPTIONS[i].getId() == imageOption) {
        cmbImageFormat.setSelectedItem(IMAGE_FORMAT_OPTIONS[i]);
        break;
      }
    }

    NonNullableComboBoxModel embedModel =
      new NonNullableComboBoxModel(EMBED_DIAGRAM_OPTIONS);
    cmbEmbedDiagrams.setModel(embedModel);
    int embedOption = doc.getEmbedDiagram();
    for (int i = 0; i < EMBED_DIAGRAM_OPTIONS.length; i++) {
      if (EMBED_DIAGRAM_OPTIONS[i].getId() == embedOption) {
        cmbEmbedDiagrams.setSelectedItem(EMBED_DIAGRAM_OPTIONS[i]);
        break;
      }
    }

  }

  /**
   * Casts the selected items to PropertyHolder, which holds only after loadFrom has installed the
   * models, so entry must come before exit.
   */
  private void commitTo(DiagramJavaDocOptions doc, boolean isDefaultProject,
                        boolean userData) throws TraversalException {
      doc.setGenDiagramDoc(chkGenDiagramDoc.isSelected());

      PropertyHolder embedProperty =
        (PropertyHolder)cmbEmbedDiagrams.getSelectedItem();
      doc.setEmbedDiagram(embedProperty.getId());

      PropertyHolder imageProperty =
        (PropertyHolder)cmbImageFormat.getSelectedItem();
      doc.setImageFormat(imageProperty.getId());
    }


  /**
   * Pairs a stored option id with its display text; the combo shows the item through toString.
   */
  private static class PropertyHolder {

    int id;
    String name;

    public PropertyHolder(int id) {
      this.id = id;
      ResourcePicker resource =
        new ResourcePicker(ResourceBundle.getBundle("oracle.diagram.javadoc.res.JavaDocResource"));
      // Case labels must be distinct compile-time constants, so image and embed ids cannot share a
      // value. Image names are fixed, embed names are localized, and any other id shows as empty
      // text.
      switch (id) {
        //Image format properties
        case DiagramJavaDocOptions.IMAGE_FORMAT_JPG:
          name = "JPEG";
          break;
        case DiagramJavaDocOptions.IMAGE_FORMAT_PNG:
          name = "PNG";
          break;
        case DiagramJavaDocOptions.IMAGE_FORMAT_SVG:
          name = "SVG";
          break;
        case DiagramJavaDocOptions.IMAGE_FORMAT_SVGZ:
          name = "SVGZ";
          break;

          //Embed Option properties
        case DiagramJavaDocOptions.EMBED_DIAGRAM_IN_FRAME:
          name = resource.getStringResource("EmbedInFrame", "text");
          break;

        case DiagramJavaDocOptions.EMBED_DIAGRAM_INLINE:
          name = resource.getStringResource("EmbedInLine", "text");
          break;

        default:
          name = "";
          break;
      }
    }

    public int getId() {
      return this.id;
    }

    public String toString() {
      return name;
    }

  }

  /**
   * Array order is the combo's display order; only the id of the chosen entry is stored.
   */
  private static final PropertyHolder IMAGE_FORMAT_OPTIONS [] = {

    new PropertyHolder(DiagramJavaDocOptions.IMAGE_FORMAT_JPG),
    new PropertyHolder(DiagramJavaDocOptions.IMAGE_FORMAT_PNG),
    new PropertyHolder(DiagramJavaDocOptions.IMAGE_FORMAT_SVG),
    new PropertyHolder(DiagramJavaDocOptions.IMAGE_FORMAT_SVGZ)
  };

  /**
   * EMBED_DIAGRAM_INLINE is listed first so that "In Javadoc" appears first. Only the id is
   * stored, not the position.
   */
  private static final PropertyHolder EMBED_DIAGRAM_OPTIONS [] = {

    new PropertyHolder(DiagramJavaDocOptions.EMBED_DIAGRAM_INLINE),
    new PropertyHolder(DiagramJavaDocOptions.EMBED_DIAGRAM_IN_FRAME)
  };

}
