package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>Condition</b>, see VOCLModel.ecore for its features.
 */
public interface Condition extends EObject {

	String getOp();

	void setOp(String value);

	String getValue();

	void setValue(String value);

	VariableDeclaration getLeft();

	void setLeft(VariableDeclaration value);

	VariableDeclaration getRight();

	void setRight(VariableDeclaration value);

	NavExpContainer getNavExpContainer();
}
