package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>VariableDeclaration</b>, see VOCLModel.ecore for its features.
 */
public interface VariableDeclaration extends EObject {

	String getVarName();

	void setVarName(String value);

	String getType();

	void setType(String value);

	PredicateContainer getPredicateContainer();
}
