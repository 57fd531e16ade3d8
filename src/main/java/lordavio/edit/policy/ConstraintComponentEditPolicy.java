package lordavio.edit.policy;

import VOCLModel.Constraint;
import VOCLModel.VOCLDiagramm;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

import lordavio.commands.delete.DeleteConstraintCommand;

public class ConstraintComponentEditPolicy extends ComponentEditPolicy {
    /**
     * Returns a command to delete this Constraint from its VOCLDiagramm.
     *
     * @param deleteRequest The delete request
     * @return The delete command
     */
    protected Command createDeleteCommand(GroupRequest deleteRequest) {
    	// The parent model must be a VOCLDiagramm. This policy never returns null, so every
    	// constraint host can be deleted.
    	VOCLDiagramm diagramm = (VOCLDiagramm)getHost().getParent().getModel();
    	DeleteConstraintCommand deleteCmd = new DeleteConstraintCommand();
		Constraint constraint = (Constraint)getHost().getModel();
		deleteCmd.setVOCLDiagramm(diagramm);
		deleteCmd.setConstraint(constraint);
	
		return deleteCmd;
    }

}
