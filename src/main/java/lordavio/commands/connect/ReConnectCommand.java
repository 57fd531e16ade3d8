/*
 * Moves one end of an association role to another anchor on the same classifier node by changing
 * the end role's anchor number. canExecute requires the end role to be set and typed to the given
 * node, so the command never changes which node the end attaches to.
 */
package lordavio.commands.connect;

import VOCLModel.AssociationEndRole;
import VOCLModel.ClassifierNode;

import org.eclipse.gef.commands.Command;

public class ReConnectCommand extends Command{
	
	private int numberOfSourceAnchor;
	private int numberOfTargetAnchor;	
	private static final String ConnectionCommand_Label = 
		"associationRole"; //$NON-NLS-1$
	private static final String ConnectionCommand_Description = 
		"AssociationRole connection command"; //$NON-NLS-1$
	private ClassifierNode node;
	private AssociationEndRole assER;
	private int oldAnchorId = 0;
	private int newAnchorId = 0;

	public ReConnectCommand() {
		super(ConnectionCommand_Label);
	}

	/**
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	public boolean canExecute() {	
		if((assER != null) && (node == assER.getType())){
			return true;			
		}
		return false;
	}
	
	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		// The current anchor is recorded before any change so that undo can restore it. When the
		// new and old numbers are equal, nothing is written, and undo then writes the same value
		// back.
		oldAnchorId = assER.getNumberOfAnchor();
		if(newAnchorId == oldAnchorId){
			return;
		}
		assER.setNumberOfAnchor(newAnchorId);		
	}

	/**
	 * @see org.eclipse.gef.commands.Command#getLabel()
	 */
	public String getLabel() {
		return ConnectionCommand_Description;
	}
	
	public ClassifierNode getNode() {
		return node;
	}

	public void redo() {
		execute();
	}
	
	public void setNode(ClassifierNode node) {
		this.node = node;
	}

	/**
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		assER.setNumberOfAnchor(oldAnchorId);
	}
	
	public AssociationEndRole getAssER() {
		return assER;
	}
	
	public void setAssERS(AssociationEndRole endRole) {
		assER = endRole;
	}
	
	public int getNumberOfAnchor() {
		return newAnchorId;
	}

	public void setNumberOfAnchor(int anchor) {
		newAnchorId = anchor;
	}
}
