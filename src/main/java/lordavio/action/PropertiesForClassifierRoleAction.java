package lordavio.action;

import VOCLModel.ClassifierRole;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

import lordavio.action.request.ClassifierRolePropertiesRequest;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.edit.ClassifierRoleEditPart;
import lordavio.edit.NavExpContainerEditPart;

/**
 * PropertiesForClassifierRoleAction creates a ClassifierPropsCommand for the
 * selected ClassifierRole by clicking on this action
 * 
 * 
 */
public class PropertiesForClassifierRoleAction extends SelectionAction  {
	// The command type, used as id, label and request type
	private final String commandType;
	/** ID for the commandType: "Properties" */
	public static final String CLASSIFIER_PROPERTY = "Properties";

	/**
	 * @param part IWorkbenchPart represents a visual part of a window, with no menu and no layout
	 * @param commandType the command type of this action
	 */
	public PropertiesForClassifierRoleAction(IWorkbenchPart part,String commandType) {
		// The superclass constructor already calls init() before commandType is assigned, so id
		// and text are set again here from the field. The same string later names the request, so
		// the edit part only answers if it knows this type.
		super(part);
		this.commandType = commandType;
		setId(commandType);
		setText(commandType);
		setImageDescriptor(ImageDescriptor.createFromFile(PropertiesForClassifierRoleAction.class, "gif/simplecl.gif"));
	}
	protected boolean calculateEnabled() {
		// A full command is built just to decide enablement. No selection, several selected parts
		// or a non-matching edit part all yield null and disable the action.
		Command cmd = createAddPropertiesCommand(getSelectedObjects());
		//Enables the action, calls the CanExecute Method of the Command which returns a boolean value indicating if one 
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
		ClassifierRoleEditPart ep = null;
			if (selectedEditParts.get(0) instanceof ClassifierRoleEditPart) {
				ep = (ClassifierRoleEditPart) selectedEditParts.get(0);
			} else {
			return null; // if this command cannot be handled, hence return
							// null
		}
		
		// In dem Moment, in dem dieser Action-Button geklickt wird, starten
		// wir einen Request, der mit einem bestimmten String identifiziert wird
		ClassifierRolePropertiesRequest attributeReq = new ClassifierRolePropertiesRequest(getCommandType());
		// Das Prinzip ist folgendes: Wird eine Action aktiviert, so startet sie
		// einen Request an das aktive EditPart.
		// Das EditPart" kann den Request verstehen oder nicht.
		// Wenn das EditPart diesen erwarteten Request versteht, so generiert es
		// ein entsprechendes Command.
		// Wenn nicht, ist die Result gleich Null.
		ClassifierPropsCommand cmd = null;
		// Hier wird die Generierung des Commands tatsaechlich durchgefuehrt
		// In how far can a request be understood by a EditPart?
		if (ep.understandsRequest(attributeReq)) { 
			// Returns a command that can execute this Request or null if no Command wants to participate.
			Command c = ep.getCommand(attributeReq);
			// Any other command type returned by the edit part is ignored, leaving cmd null.
			if (c instanceof ClassifierPropsCommand) {
				cmd = (ClassifierPropsCommand) c;
				//Die Source wird fuer alle ClassifierRoleProperties-Kommandos (AddAttrCmd,
				// RemAttrCmd, ...) gesetzt
				cmd.setSource((ClassifierRole)ep.getClassifierNode());
				// The selected role's parent edit part must be a NavExpContainerEditPart,
				// otherwise this cast fails.
				cmd.setContainer(((NavExpContainerEditPart)ep.getParent()).getNavExpContainer());
	
			}			
		}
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
