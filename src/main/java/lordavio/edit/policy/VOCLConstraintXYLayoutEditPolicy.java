/*
 * Inherits the expression policy's handling of adds, moves and dependant deletes, but refuses
 * creation and constraint changes.
 */
package lordavio.edit.policy;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

public class VOCLConstraintXYLayoutEditPolicy extends VOCLExpressionXYLayoutEditPolicy {

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}

	@Override
	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		return null;
	}
	
	/**
	 * Every moved child is given the BorderLayout CENTER placement, whatever the request says,
	 * instead of a rectangle.
	 */
	protected Object getConstraintFor(ChangeBoundsRequest request,
			GraphicalEditPart child) {
			return BorderLayout.CENTER;	
		}

}
