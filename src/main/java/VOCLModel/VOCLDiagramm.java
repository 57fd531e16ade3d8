package VOCLModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>VOCLDiagramm</b>, see VOCLModel.ecore for its features.
 */
public interface VOCLDiagramm extends EObject {

	EList getConstraint();
}
