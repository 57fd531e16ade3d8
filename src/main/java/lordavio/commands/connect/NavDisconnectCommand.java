/*
 * Removes an association role from its navigation expression container and detaches its two end
 * roles from the classifier nodes. Callers supply the association, container, nodes and both end
 * roles; canExecute checks only the nodes and the association. undo re-links everything the same
 * way ConnectCommand.redo does, and redo simply deletes again.
 */
package lordavio.commands.connect;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.NavExpContainer;

import org.eclipse.gef.commands.Command;

public class NavDisconnectCommand extends Command {

	protected AssociationRole association;
	protected NavExpContainer container;
	
	protected ClassifierNode source = null;
	protected ClassifierNode target = null;
	protected AssociationEndRoleSource assERS = null;
	protected AssociationEndRoleTarget assERT = null;
	
	public NavDisconnectCommand() {
		super();
	}

	/**
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	public boolean canExecute() {	
		if(source != null && target != null && association != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		deleteConnection();
	}
	
	/**
	 * Delete the Connection
	 *
	 */
	protected void deleteConnection() {
		// The end roles leave the nodes' lists and lose their types before the association's ends
		// are cleared. The end roles keep their association back-reference, which undo sets again.
		target.getTarget().remove(assERT);
		source.getSource().remove(assERS);
		assERS.setType(null);
		assERT.setType(null);
		association.setSource(null);
		association.setTarget(null);
		
		container.getAssociationRole().remove(association);
	}
	
	public AssociationRole getAssociation() {
		return association;
	}
	
	/**
	 * Goes through deleteConnection, so subclasses that override it take part in redo as well.
	 */
	public void redo() {
		deleteConnection();
	}

	/**
	 * @param arc the AssociationRole to set
	 */
	public void setAssociation(AssociationRole arc) {
		this.association = arc;
	}


	/**
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		container.getAssociationRole().add(association);
		association.setSource(assERS);
		assERS.setAssociationRole(association);
		association.setTarget(assERT);
		assERT.setAssociationRole(association);
		source.getSource().add(assERS);
		target.getTarget().add(assERT);
		assERS.setType(source);
		assERT.setType(target);
	}

	public NavExpContainer getContainer() {
		return container;
	}

	public void setContainer(NavExpContainer container) {
		this.container = container;
	}

	public AssociationEndRoleSource getAssERS() {
		return assERS;
	}

	public AssociationEndRoleTarget getAssERT() {
		return assERT;
	}

	public ClassifierNode getSource() {
		return source;
	}

	public ClassifierNode getTarget() {
		return target;
	}

	public void setAssERS(AssociationEndRoleSource source) {
		assERS = source;
	}

	public void setAssERT(AssociationEndRoleTarget target) {
		assERT = target;
	}

	public void setSource(ClassifierNode role) {
		source = role;
	}

	public void setTarget(ClassifierNode role) {
		target = role;
	}



}
