package lordavio.action;

import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLExpression;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

import lordavio.action.request.VOCLContainerPropertiesRequest;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.edit.ConditionEditPart;
import lordavio.edit.NavExpContainerEditPart;

/**
 *
 * PropertiesForVOCLContainerAction creates an AddConditionCommand for the selected
 * NavExpContainer or Condition
 *
 */
public class PropertiesForVOCLContainerAction extends SelectionAction  {

	// The command type, used as id, label and request type
	private final String commandType;

	/** ID for the commandType: "conditions" */
	public static final String CLASSIFIER_PROPERTY = "conditions";

	/**
	 * @param part IWorkbenchPart represents a visual part of a window, with no menu and no layout
	 * @param commandType the command type of this action
	 */
	public PropertiesForVOCLContainerAction(IWorkbenchPart part,String commandType) {
		// The superclass constructor already calls init() before commandType is assigned, so id
		// and text are set again here from the field. The same string names the request the edit
		// part must understand.
		super(part);
		this.commandType = commandType;
		setId(commandType);
		setText(commandType);
		setImageDescriptor(ImageDescriptor.createFromFile(PropertiesForVOCLContainerAction.class, "gif/condition.gif"));
	}
	/**
	 * @return
	 * true if the PropertiesForVOCLContainer action is enabled
	 */
	protected boolean calculateEnabled() {
		// A full command is built just to decide enablement. Any selection the method cannot
		// handle yields null and disables the action.
		Command cmd = createAddConditionCommand(getSelectedObjects());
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
	protected Command createAddConditionCommand(List selectedEditParts) {

		// Es geht immer nur ein Element gleichzeitig
		if (selectedEditParts.size() != 1) {
			return null; // if this command cannot be handled, hence return null
		}
		NavExpContainerEditPart ep = null;
		ConditionEditPart conep = null;
			// Either a container or a condition may be selected. Past this point exactly one of ep
			// and conep is non-null.
			if (selectedEditParts.get(0) instanceof NavExpContainerEditPart) {
				ep = (NavExpContainerEditPart) selectedEditParts.get(0);
			} else
			if (selectedEditParts.get(0) instanceof ConditionEditPart) {
				conep = (ConditionEditPart) selectedEditParts.get(0);
			} else {
			return null; // if this command cannot be handled, hence return
							// null
		}

		// In dem Moment, in dem dieser Action-Button geklickt wird, starten
		// wir einen Request, der mit einem bestimmten String identifiziert wird
		VOCLContainerPropertiesRequest req = new VOCLContainerPropertiesRequest(getCommandType());
		// Das Prinzip ist folgendes: Wird eine Action aktiviert, so startet sie
		// einen Request an das aktive EditPart.
		// Das EditPart" kann den Request verstehen oder nicht.
		// Wenn das EditPart diesen erwarteten Request versteht, so generiert es
		// ein entsprechendes Command.
		// Wenn nicht, ist die Result gleich Null.
		AddConditionCommand cmd = null;
		// Hier wird die Generierung des Commands tatsaechlich durchgefuehrt
		if (ep != null){
			if (ep.understandsRequest(req)) {
				// Returns a command that can execute this Request or null if no Command wants to participate.
				Command c = ep.getCommand(req);
				if (c instanceof AddConditionCommand) {
					cmd = (AddConditionCommand) c;
					VOCLExpression exp = ep.getNavExpContainer();
					// The selected container becomes the command's target. The constraint is
					// looked up separately below, since the container itself need not carry one.
					cmd.setContainer((NavExpContainer) exp);
					// walk up the containment hierarchy until an expression with a constraint is found
					Constraint constraint = null;
					// Climbs eContainer() until an expression with a constraint is found. The loop
					// ends only then, and every ancestor visited must be a VOCLExpression for the
					// cast.
					while (constraint == null) {
						constraint = exp.getConstraint();
						if (constraint == null) {
							exp = (VOCLExpression) exp.eContainer();
						}
					}
					cmd.setConstraint(constraint);
					return cmd;
				}
			}
		}else{
			if (conep.understandsRequest(req)) {
				Command c = conep.getCommand(req);
				if (c instanceof AddConditionCommand) {
					cmd = (AddConditionCommand) c;
					// For a selected condition, the target is the container the condition belongs
					// to, followed by the same upward search for the constraint.
					VOCLExpression exp = conep.getCondition().getNavExpContainer();
					cmd.setContainer((NavExpContainer) exp);
					// walk up the containment hierarchy until an expression with a constraint is found
					Constraint constraint = null;
					while (constraint == null) {
						constraint = exp.getConstraint();
						if (constraint == null) {
							exp = (VOCLExpression) exp.eContainer();
						}
					}
					cmd.setConstraint(constraint);
					return cmd;
				}
			}
		}

		// Reached only when no AddConditionCommand was produced, since both branches return once
		// they have one, so cmd is still null here.
		return cmd;
	}

	public String getCommandType() {
		return commandType;
	}
	//Method is called on execution
	public void run() {
		// The command is rebuilt from the current selection rather than reused from
		// calculateEnabled.
		execute(createAddConditionCommand(getSelectedObjects()));
	}

@Override
	protected void init() {
		super.init();
		setText(getCommandType());
		setToolTipText(getCommandType());
		setId(getCommandType());
		setEnabled(false);
	}



}
