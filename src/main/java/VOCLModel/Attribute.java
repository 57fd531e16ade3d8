package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>Attribute</b>, see VOCLModel.ecore for its features.
 */
public interface Attribute extends EObject {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	String getValue();

	void setValue(String value);

	VariableDeclaration getVariableDeclaration();

	void setVariableDeclaration(VariableDeclaration value);
}
