package lordavio.commands.create;

import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

import lordavio.model.VOCLModelManager;

/**
 * Creates a new ClassifierRole to the Diagramm
 * 
 * 
 */
public class CreateClassifierNodeCommand extends Command {

	private static final String CreateCommand_LabelSimple = "CreateClassifierRoleCommand";

	private static final String CreateCommand_LabelColl = "CreateCollClassifierRoleCommand";

	private ClassifierNode classifiernode;

	private Rectangle loc;

	private NavExpContainer parent;
	
	private VariableDeclaration vdcl;
	
	private Constraint constraint;
	
	private String nameOfClassifierNode;
	
	private String typeOfClassifierNode;

	/**
	 * Creates a new ClassifierRole
	 */
	public CreateClassifierNodeCommand() {
	}

	/**
	 * Creates a new ClassifierRole to the Diagramm. See createDiagramm().
	 */
	public void execute() {
		// The node is built before the location is set. A null location keeps the node's own
		// coordinates.
		createDiagramm();
		if (loc != null) {
			classifiernode.setX(loc.x);
			classifiernode.setY(loc.y);
		}
	}

	/**
	 * Creates the ClassifierRoles and set the properties and the relations to
	 * the diagramm and other model elements.
	 */
	private void createDiagramm() {
		// The node, parent and type must be set before execute. The constraint is needed only when
		// a name is given.
		classifiernode.setType(getTypeOfClassifierRole());
		// A variable declaration is made only for a non-blank name. The name must not be null.
		// With a blank name vdcl stays null, and undo and redo touch only the node.
		if(getNameOfClassifierRole().trim().length()>0){
			VOCLModel4Factory mfc = VOCLModelManager.getFactory();
			vdcl = mfc.createVariableDeclaration();
			vdcl.setVarName(getNameOfClassifierRole());
			vdcl.setType(getTypeOfClassifierRole());
			classifiernode.setCallVar(vdcl);
			constraint.getVariableDeclaration().add(vdcl);
		}
		// Added last, as in redo, so the node's figure is built with its variable.
		parent.getClassifierNode().add(classifiernode);
	}

	public NavExpContainer getParent() {
		return parent;
	}

	/**
	 * Sets the ClassifierRole to the diagramm. See createDiagramm().
	 */
	public void redo() {
		// Reuses the declaration made by the first execute rather than creating a new one.
		if(vdcl != null){
			classifiernode.setCallVar(vdcl);
			constraint.getVariableDeclaration().add(vdcl);
		}
		parent.getClassifierNode().add(classifiernode);
	}

	public void setClassiefierNode(ClassifierNode classifierNode) {
		this.classifiernode = classifierNode;
	}

	public void setLocation(Rectangle loc) {
		this.loc = loc;
	}

	/**
	 * Set the parent of the ClassifierRole
	 * 
	 * @param newParent
	 *            the new parent for the ClassifierRole
	 */
	public void setParent(NavExpContainer newParent) {
		this.parent = newParent;
	}

	/**
	 * Removes the ClassifierRole from the diagramm. See createDiagramm().
	 */
	public void undo() {
		// The call variable and its declaration are removed before the node is detached. The
		// node's coordinates are not reverted.
		if(vdcl != null){
			classifiernode.setCallVar(null);
			constraint.getVariableDeclaration().remove(vdcl);
		}
		parent.getClassifierNode().remove(classifiernode);
	}

	/**
	 * Get the name of the new ClassifierRole.
	 * 
	 * @return the name of the new ClassifierRole
	 */
	public String getNameOfClassifierRole() {
		return nameOfClassifierNode;
	}

	/**
	 * Get the type  of the new ClassifierRole.
	 * 
	 * @return the type of the new ClassifierRole
	 */
	public String getTypeOfClassifierRole() {
		return typeOfClassifierNode;
	}

	/**
	 * Set the name of the new ClassifierRole.
	 * 
	 * @param nameOfClassifierNode the name of the new ClassifierRole
	 */
	public void setNameOfClassifierNode(String nameOfClassifierNode) {
		this.nameOfClassifierNode = nameOfClassifierNode;
	}

	/**
	 * Set the type of the new ClassifierRole.
	 * 
	 * @param typeOfClassifierNode the type of the new ClassifierRole
	 */
	public void setTypeOfClassifierNode(String typeOfClassifierNode) {
		this.typeOfClassifierNode = typeOfClassifierNode;
	}

	public Constraint getConstraint() {
		return constraint;
	}

	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}
}
