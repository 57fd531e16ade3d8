package lordavio.edit.policy;

import VOCLModel.NavExpContainer;
import VOCLModel.VOCLExpression;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import lordavio.commands.delete.DeleteVOCLExpressionCommand;

public class ExpressionComponentEditPolicy extends ComponentEditPolicy{
    /**
     * Returns a command to delete this VOCLExpression, or <code>null</code>
     * if it cannot be deleted.
     *
     * @param deleteRequest The delete request
     * @return The delete command
     */
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
//    	VOCLExpression container ist eigentlich eine VOCLExpression, nicht
//    	unbedingt der Container
    	VOCLExpression container =  (VOCLExpression)getHost().getParent().getModel();
    	// Stays null when the host is not a VOCLExpression, so the delete is not executable.
    	Command result = null;
    	if (getHost().getModel() instanceof VOCLExpression) {
    		DeleteVOCLExpressionCommand deleteCmd = new DeleteVOCLExpressionCommand();
// 			hängt der Container wiederum direkt am NavExpContainer, muss eine Ebene höher gelöscht werden
    		VOCLExpression exp = (VOCLExpression)getHost().getModel();
    		// A host that is a NavExpContainer is deleted one level up: its eContainer is removed
    		// from the eContainer of the parent's expression.
    		if (exp instanceof NavExpContainer){
	    		deleteCmd.setContainer(container.eContainer());
	    		deleteCmd.setExpression((VOCLExpression)exp.eContainer());
    		}
    		else {
    			// Otherwise the host is removed directly from its parent's expression.
    			deleteCmd.setContainer(container);
	    		deleteCmd.setExpression(exp);
    		}
    		result = deleteCmd;
    	}
    	return result;
    }
}
