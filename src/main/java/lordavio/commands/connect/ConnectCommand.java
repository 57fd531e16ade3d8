/*
 * Abstract GEF command that wires an association role between two classifier nodes inside a
 * navigation expression container. Callers set the source, target, association, container, end
 * names and anchor numbers before execute. createConnection then builds the source and target end
 * roles from the model factory and links them both ways to the association and the nodes. undo
 * detaches those links and removes the association from the container; redo re-attaches the same
 * end-role objects.
 */
package lordavio.commands.connect;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;

import org.eclipse.gef.commands.Command;

import lordavio.model.VOCLModelManager;

/**
 * The ConnectCommand is responsible for connecting all ClassifierRoles et al.
 * 
 */
public abstract class ConnectCommand extends Command {
	protected int numberOfSourceAnchor;
	protected int numberOfTargetAnchor;
	protected ClassifierNode source;
	protected ClassifierNode target;
	protected AssociationRole association;
	protected NavExpContainer container;
	protected AssociationEndRoleSource assERS;
	protected AssociationEndRoleTarget assERT;
	/**
	 * The factory is taken from the model manager when the command is constructed.
	 */
	protected VOCLModel4Factory mfc = VOCLModelManager.getFactory();
	protected String sourceName;
	protected String targetName;

	public ConnectCommand() {
		super();
	}

	public ConnectCommand(String label) {
		super(label);
	}

	public void execute() {
		createConnection();
	}

	/**
	 * Creates the connection
	 */
	protected void createConnection() {
		assERS = mfc.createAssociationEndRoleSource();
		assERT = mfc.createAssociationEndRoleTarget();

		container.getAssociationRole().add(association);

		assERS.setName(sourceName);
		association.setSource(assERS);
		assERS.setAssociationRole(association);
		assERS.setNumberOfAnchor(numberOfSourceAnchor);

		assERT.setName(targetName);
		association.setTarget(assERT);
		assERT.setAssociationRole(association);
		assERT.setNumberOfAnchor(numberOfTargetAnchor);

		source.getSource().add(assERS);
		target.getTarget().add(assERT);

		assERS.setType(source);
		assERT.setType(target);
	}

	/**
	 * Re-links the end roles made by the first execute instead of calling createConnection, which
	 * would create new ones. Names and anchor numbers are not set again because they stay on the
	 * existing end-role objects.
	 */
	public void redo() {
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

	/**
	 * Runs roughly in reverse order: the end roles leave the nodes' lists and lose their type
	 * before the association's ends are cleared and it is removed from the container. The end
	 * roles keep their back-reference to the association, and redo sets it again.
	 */
	public void undo() {
		target.getTarget().remove(assERT);
		source.getSource().remove(assERS);
		assERS.setType(null);
		assERT.setType(null);
		association.setSource(null);
		association.setTarget(null);
		container.getAssociationRole().remove(association);
	}

	public ClassifierNode getSource() {
		return source;
	}

	public AssociationRole getAssociation() {
		return association;
	}

	public ClassifierNode getTarget() {
		return target;
	}

	public void setSource(ClassifierNode newSource) {
		source = newSource;
	}

	public void setTarget(ClassifierNode newTarget) {
		target = newTarget;
	}

	public void setAssociation(AssociationRole newArc) {
		association = newArc;
	}

	public NavExpContainer getContainer() {
		return container;
	}

	public void setContainer(NavExpContainer container) {
		this.container = container;
	}

	public int getNumberOfSourceAnchor() {
		return numberOfSourceAnchor;
	}

	public int getNumberOfTargetAnchor() {
		return numberOfTargetAnchor;
	}

	public void setNumberOfSourceAnchor(int anchor) {
		numberOfSourceAnchor = anchor;
	}

	public void setNumberOfTargetAnchor(int anchor) {
		numberOfTargetAnchor = anchor;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setSourceName(String name) {
		sourceName = name;
	}

	public void setTargetName(String name) {
		targetName = name;
	}

}
