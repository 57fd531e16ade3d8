/*
 * Layout policy for the top-level diagram. A create request for a Constraint becomes a command
 * that adds it to the diagram model at the drop point. Moving or resizing a constraint's edit part
 * becomes a command that carries its new rectangle. Any other type, reparenting adds and dependant
 * deletes all produce no command.
 */
package lordavio.edit.policy;

import VOCLModel.Constraint;
import VOCLModel.VOCLDiagramm;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

import lordavio.commands.constraints.SetConstraintForConstraintCommand;
import lordavio.commands.create.CreateConstraintCommand;
import lordavio.edit.ConstraintEditPart;

public class VOCLDiagrammXYLayoutEditPolicy extends XYLayoutEditPolicy {

	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();
		Command createCommand = null;
		// The comparison is by class identity, so only exactly Constraint matches; any other type
		// leaves the command null.
		if(newObjectType == Constraint.class) {
			CreateConstraintCommand create = new CreateConstraintCommand();
			create.setConstraint((Constraint)request.getNewObject());
			create.setParent((VOCLDiagramm)getHost().getModel());
			// The drop point in the diagram figure's coordinates, whatever the scrolling.
			create.setLocation(((Rectangle) getConstraintFor(request)).getLocation());
			create.setLabel("create a constraint"); //$NON-NLS-1$
			createCommand = create;
		}
		return createCommand;
	}

	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}

	/**
	 * Delegates to the superclass, which in XYLayoutEditPolicy gives each child a
	 * ResizableEditPolicy.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		return super.createChildEditPolicy(child);
	}

	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		// Children other than constraint edit parts get null, so their moves cannot run.
		if(child instanceof ConstraintEditPart){
			SetConstraintForConstraintCommand command = new SetConstraintForConstraintCommand();
			command.setPart((Constraint)child.getModel());
			command.setLocation((Rectangle)constraint);
			return command;	
		}
		return null;
	}
}
