package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>VOCLSash</b>, see VOCLModel.ecore for its features.
 */
public interface VOCLSash extends EObject {

	boolean isVertikal();

	void setVertikal(boolean value);
}
