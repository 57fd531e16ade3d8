/*
 * Declares one end of an association role in a diagram: a name, an x and y position, the
 * ClassifierNode it attaches to, an anchor number and a link to an AssociationRole;
 * AssociationEndRoleSource and AssociationEndRoleTarget extend it unchanged.
 */
package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>AssociationEndRole</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationEndRole extends EObject {

	String getName();

	void setName(String value);

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	ClassifierNode getType();

	void setType(ClassifierNode value);

	int getNumberOfAnchor();

	void setNumberOfAnchor(int value);

	AssociationRole getAssociationRole();

	void setAssociationRole(AssociationRole value);
}
