/*
 * Builds the delete command for an association connection. An AssociationNav gets a
 * NavDisconnectCommand and every other association gets an IsInDisconnectCommand. Both are filled
 * with the same data: the enclosing container, the association, its two end roles and the getType
 * values of those ends.
 */
package lordavio.edit.policy;

import VOCLModel.AssociationNav;
import VOCLModel.AssociationRole;
import VOCLModel.NavExpContainer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ConnectionEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import lordavio.commands.connect.IsInDisconnectCommand;
import lordavio.commands.connect.NavDisconnectCommand;

public class AssociationRoleEditPolicy extends ConnectionEditPolicy {

	protected Command getDeleteCommand(GroupRequest request) {
		AssociationRole ass = (AssociationRole)getHost().getModel();
		NavDisconnectCommand c;
		IsInDisconnectCommand i;
		if (ass instanceof AssociationNav) {
			c = new NavDisconnectCommand();
			
			// The association's EMF container must be a NavExpContainer or this cast throws.
			c.setContainer((NavExpContainer)ass.eContainer());
			c.setAssociation(ass);
			c.setAssERS(ass.getSource());
			c.setAssERT(ass.getTarget());
			c.setSource(ass.getSource().getType());
			c.setTarget(ass.getTarget().getType());
			return c;
		}
		else {
			i = new IsInDisconnectCommand();
			
			i.setContainer((NavExpContainer)ass.eContainer());
			i.setAssociation(ass);
			i.setAssERS(ass.getSource());
			i.setAssERT(ass.getTarget());
			i.setSource(ass.getSource().getType());
			i.setTarget(ass.getTarget().getType());
			return i;
		}
	}
	
}
