package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>AssociationRole</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationRole extends EObject {

	AssociationEndRoleSource getSource();

	void setSource(AssociationEndRoleSource value);

	AssociationEndRoleTarget getTarget();

	void setTarget(AssociationEndRoleTarget value);
}
