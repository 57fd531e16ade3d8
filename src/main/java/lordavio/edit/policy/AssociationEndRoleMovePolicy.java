/*
 * Move policy for an association end role that cannot be resized. A drag yields a
 * MoveAssociationEndRoleCommand carrying the end's model, the move delta and the figure of the
 * enclosing association connection.
 */
package lordavio.edit.policy;

import VOCLModel.AssociationEndRole;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;

import lordavio.commands.connect.MoveAssociationEndRoleCommand;
import lordavio.edit.AssociationEndRoleEditPart;
import lordavio.edit.AssociationRoleEditPart;

public class AssociationEndRoleMovePolicy extends NonResizableEditPolicy {
	public Command getMoveCommand(ChangeBoundsRequest request) {
		// Only the first edit part in the request is checked; for any other kind null is returned,
		// so the move is refused.
		if (request.getEditParts().get(0) instanceof AssociationEndRoleEditPart) {
			AssociationEndRole model = 
				(AssociationEndRole)getHost().getModel();
			Point delta = request.getMoveDelta();
			MoveAssociationEndRoleCommand command = 
				new MoveAssociationEndRoleCommand(model, getParentFigure(), delta);
			return command;
		}
		return null;
	}
	
	public Figure getParentFigure(){
		AssociationRoleEditPart edge = 
			(AssociationRoleEditPart)getHost().getParent();
		return (Figure)edge.getFigure();
	}

}
