package lordavio.edit.policy;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * Direct edit policy for association end roles. It shows no edit feedback and builds no command.
 */
public class AssociationEndRoleDirectEditPolicy extends DirectEditPolicy {

	/**
	 * React to a direct edit request in the edit policy, typically (although not always)
	 * an {@link org.eclipse.gef.RequestConstants#REQ_DIRECT_EDIT}.  The edit policy should
	 * return an appropriate command that can be placed on the command stack.
	 * @param request the direct edit request
	 */
	protected Command getDirectEditCommand(DirectEditRequest request) {
		// A null command leaves the model unchanged for every direct edit request.
		return null;
	}

	/**
	 * Update the feedback for the host's visual parts, typically label
	 * text. The result should show what the host will be edited to.
	 * @param request the direct edit request
	 */
	protected void showCurrentEditValue(DirectEditRequest request) {
	}

}
