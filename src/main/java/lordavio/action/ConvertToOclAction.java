package lordavio.action;

import VOCLModel.VOCLDiagramm;

import converter.Converter;

import org.eclipse.gef.ui.actions.EditorPartAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;

import lordavio.editors.LordaVio;

/**
 * Ruft den Converter auf. Der Converter wandelt das VOCL-Diagramm in OCL um, das Ergebnis wird in
 * einem Dialog angezeigt.
 */
public class ConvertToOclAction extends EditorPartAction {

  /**
   * constant needed for running converter
   */
  public static String RUN_CONVERTER = "Action hinzu";
  private VOCLDiagramm diagramm; // kapselt das dem Converter zu uebergebende VOCL-Diagramm

  /**
   * Konstruktor setzt die Beschreibung und das Label der ConvertToOclAction.
   * 
   * @param _editor
   *          der jeweils relevante Editor
   */
  public ConvertToOclAction(IEditorPart _editor) {
    super(_editor);
    setDescription("Convert to ocl");
    setText("Run converter");
  }

  /**
   * Ueberschreiben der Berechnung, wann die Action aktiviert sein soll (also Button enabled).
   */
  protected boolean calculateEnabled() {
    // Enabled whenever an editor part is set. The diagram's content is not checked here, so an
    // empty or incomplete diagram still reaches the converter.
    if (getEditorPart() != null) {
      return true;
    }
    return false;
  }

  /**
   * @see org.eclipse.gef.ui.actions.EditorPartAction#setEditorPart(org.eclipse.ui.IEditorPart)
   */
  @Override
  protected void setEditorPart(IEditorPart _editor) {
    super.setEditorPart(_editor);
  }

  /**
   * Initialisiert u.a. die Id und das ToolTip.
   */
  @Override
  protected void init() {
    super.init();
    setToolTipText("OCL-Converter");
    // Anything that looks this action up by id must use RUN_CONVERTER, not the label set in the
    // constructor.
    setId(RUN_CONVERTER);
  }

  /**
   * Diese Methode wird beim Klick auf den entsprechenden Button ausgefuehrt. Sie holt das
   * entsprechende VOCL-Diagramm aus dem Editor und ruft anschliessend den Converter auf.
   */
  public void run() {
    // The editor part must be a LordaVio or this cast fails. The diagram is read afresh from the
    // editor on every run.
    diagramm = ((LordaVio) getEditorPart()).getVOCLDiagramm();

    String result = Converter.convert(diagramm);
    // The converter's result string is shown unchanged in a modal information dialog.
    MessageDialog.openInformation(((LordaVio) getEditorPart()).getSite().getShell(), "Result",
        result);
  }
}
