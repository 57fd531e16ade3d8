package lordavio.action;

import VOCLModel.SetClassifierRole;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

import lordavio.action.request.SetClassifierRolePropertiesRequest;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.edit.NavExpContainerEditPart;
import lordavio.edit.SetClassifierRoleEditPart;
import lordavio.figure.SetClassifierRoleFigure;

/**
 * 
 * PropertiesForSetClassifierRoleAction creates a SetClassifierPropsCommand for the
 * selected SetClassifierRole by clicking on this action
 * 
 *
 */
public class PropertiesForSetClassifierRoleAction extends SelectionAction {
	private final String commandType;
	/** ID for the commandType: "Set Properties" */
	public static final String CLASSIFIER_PROPERTY = "Set Properties";

	/**
	 * @param part IWorkbenchPart represents a visual part of a window, with no menu and no layout
	 * @param commandType the command type of this action
	 */
	public PropertiesForSetClassifierRoleAction(IWorkbenchPart part,String commandType) {
		// The superclass constructor already calls init() before commandType is assigned, so id
		// and text are set again here from the field. The same string names the request sent to
		// the edit part, which only answers if it knows this type.
		super(part);
		this.commandType = commandType;
		setId(commandType);
		setText(commandType);
		setImageDescriptor(ImageDescriptor.createFromFile(PropertiesForSetClassifierRoleAction.class,
						"gif/simplecl.gif"));
	}
	protected boolean calculateEnabled() {
		// A full command is built just to decide enablement. An empty or multiple selection, or a
		// part that is not a SetClassifierRoleEditPart, yields null and disables the action.
		Command cmd = createAddPropertiesCommand(getSelectedObjects());
		//Enables the action, calls the Canexecute Method of the Command which returns a boolean value indicating if one 
		//or more of the automatic carried out changes are possible
		if (cmd == null) return false;
		return cmd.canExecute();		
	}
	
	/**
	 * @param selectedEditParts
	 * 			as result of the selection in the view
	 * @return the command, or null if none can be created
	 * 
	 * Creates the specific command to modify the model
	 */
	protected Command createAddPropertiesCommand(List selectedEditParts) {
		
		// Es geht immer nur einen Classifier gleichzeitig
		if (selectedEditParts.size() != 1) {
			return null; // if this command cannot be handled, hence return null
		}
		SetClassifierRoleEditPart ccerp = null;
			if (selectedEditParts.get(0) instanceof SetClassifierRoleEditPart) {
				ccerp = (SetClassifierRoleEditPart) selectedEditParts.get(0);
			} else {
			return null; // if this command cannot be handled, hence return
							// null
		}
		
		// In dem Moment, in dem dieser Action-Button geklickt wird, starten
		// wir einen Request, der mit einem bestimmten String identifiziert wird
		SetClassifierRolePropertiesRequest attributeReq = new SetClassifierRolePropertiesRequest(getCommandType());
		// Das Prinzip ist folgendes: Wird eine Action aktiviert, so startet sie
		// einen Request an das aktive EditPart.
		// Das EditPart" kann den Request verstehen oder nicht.
		// Wenn das EditPart diesen erwarteten Request versteht, so generiert es
		// ein entsprechendes Command.
		// Wenn nicht, ist die Result gleich Null.
		SetClassifierPropsCommand cmd = null;
		// Hier wird die Generierung des Commands tatsaechlich durchgefuehrt
		// In how far can a request be understood by a EditPart?
		if (ccerp.understandsRequest(attributeReq)) { 
			// Returns a command that can execute this Request or null if no Command wants to participate.
			Command c = ccerp.getCommand(attributeReq);
			// Any other command type returned by the edit part is ignored.
			if (c instanceof SetClassifierPropsCommand) {
				cmd = (SetClassifierPropsCommand) c;
				//Die Source wird fuer alle ClassifierRoleProperties-Kommandos (AddAttrCmd,
				// RemAttrCmd, ...) gesetzt
				cmd.setSource((SetClassifierRole) ccerp.getClassifierNode());
				// The selected role's parent edit part must be a NavExpContainerEditPart,
				// otherwise this cast fails.
				cmd.setContainer(((NavExpContainerEditPart)ccerp.getParent()).getNavExpContainer());
	
			}			
		}
		// The command also receives the selected edit part's figure, which must be a
		// SetClassifierRoleFigure for this cast; without a command there is nothing to give it.
		SetClassifierRoleFigure crf =(SetClassifierRoleFigure)  ccerp.getFigure();
		if (cmd != null)
			cmd.setClassFigure(crf);
		return cmd;
	}
	public String getCommandType() {
		return commandType;
	}
	//Method is called on execution
	public void run() {
		// The command is rebuilt from the current selection rather than reused from
		// calculateEnabled.
		execute(createAddPropertiesCommand(getSelectedObjects()));
	}	
	
@Override
	protected void init() {
		super.init();
		setText(getCommandType());
		setToolTipText(getCommandType());
		setId(getCommandType());
		// Starts disabled until calculateEnabled runs for a selection.
		setEnabled(false);
	}

}
