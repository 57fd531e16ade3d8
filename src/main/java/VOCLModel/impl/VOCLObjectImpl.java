package VOCLModel.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Base of all model objects. The features live in EMF's dynamic settings, so notifications,
 * containment and opposites come from EMF; the feature IDs are the indexes in
 * eClass().getEAllStructuralFeatures(), as VOCLModel.ecore orders them.
 */
public abstract class VOCLObjectImpl extends DynamicEObjectImpl {

	protected Object get(String feature) {
		return eGet(eClass().getEStructuralFeature(feature));
	}

	protected void set(String feature, Object value) {
		eSet(eClass().getEStructuralFeature(feature), value);
	}
}
