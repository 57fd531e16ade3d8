package lordavio.edit.policy;

import VOCLModel.ClassifierNode;
import VOCLModel.NavExpContainer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import lordavio.commands.delete.DeleteClassifierNodeCommand;

public class ClassifierRoleComponentEditPolicy extends ComponentEditPolicy{
    /**
     * Returns a command to delete this ClassifierNode, or <code>null</code>
     * if it cannot be deleted.
     *
     * @param deleteRequest The delete request
     * @return The delete command
     */
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
    	// The parent is cast to NavExpContainer before the type check, so any other parent type
    	// throws.
    	NavExpContainer parent =  (NavExpContainer)getHost().getParent().getModel();
    	Command result = null;
    	// A host that is not a ClassifierNode yields null, so the delete is not executable.
    	if (getHost().getModel() instanceof ClassifierNode) {
    		DeleteClassifierNodeCommand deleteCmd = new DeleteClassifierNodeCommand();
    		deleteCmd.setParent(parent);
    		deleteCmd.setClassifierNode((ClassifierNode)getHost().getModel());
    		result = deleteCmd;
    	}
    	return result;
    }
}
