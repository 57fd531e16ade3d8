package VOCLModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>Method</b>, see VOCLModel.ecore for its features.
 */
public interface Method extends EObject {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	VariableDeclaration getRReturn();

	void setRReturn(VariableDeclaration value);

	EList getCall();
}
