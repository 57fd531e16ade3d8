/*
 * Abstract base layout policy for expression containers. Create, add, change-constraint and
 * dependant-delete requests all return no command. A move goes to the superclass only when its
 * first part is a sash, and the superclass then builds it through createChangeConstraintCommand,
 * which returns null here unless a subclass overrides it.
 */
package lordavio.edit.policy;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

import lordavio.commands.create.CreateExpressionCommand;
import lordavio.edit.VOCLSashEditPart;

public abstract class VOCLExpressionXYLayoutEditPolicy extends XYLayoutEditPolicy {

	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}	

    protected CreateExpressionCommand create = null;

    protected Command createChangeConstraintCommand(EditPart child,
            Object constraint) {
        return null;
    }

	@Override
	protected Command getCreateCommand(CreateRequest request) {
		return null;
	}
	@Override
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}
	
	protected Command getAddCommand(Request generic) {
		if(generic instanceof ChangeBoundsRequest){
			return null; 
		}
		return super.getAddCommand(generic);
	}

	
	/**
	 * Only moves of sash children are allowed.
	 */
	@Override
	protected Command getMoveChildrenCommand(Request request) {
		// Only the first moved part is checked. Any request that is not a ChangeBoundsRequest also
		// returns null.
		if(request instanceof ChangeBoundsRequest){
			ChangeBoundsRequest cbreq = (ChangeBoundsRequest) request;
			if(cbreq.getEditParts().get(0) instanceof VOCLSashEditPart) {
				return super.getMoveChildrenCommand(request);
			}
			return null;
		}
		return null;
	}
	
}
