package VOCLModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>Context</b>, see VOCLModel.ecore for its features.
 */
public interface Context extends EObject {

	String getName();

	void setName(String value);

	String getType();

	void setType(String value);

	boolean isIsClassifier();

	void setIsClassifier(boolean value);

	EList getVariableDeclaration();
}
