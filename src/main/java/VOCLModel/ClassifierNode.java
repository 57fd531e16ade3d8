/*
 * Declares a diagram node for a classifier, with a type name, a call variable and an x and y
 * position, plus three lists (target, source and attribute) for which only getters are declared.
 */
package VOCLModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>ClassifierNode</b>, see VOCLModel.ecore for its features.
 */
public interface ClassifierNode extends EObject {

	String getType();

	void setType(String value);

	VariableDeclaration getCallVar();

	void setCallVar(VariableDeclaration value);

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	EList getTarget();

	EList getSource();

	EList getAttribute();
}
