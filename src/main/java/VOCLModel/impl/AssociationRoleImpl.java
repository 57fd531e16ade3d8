package VOCLModel.impl;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationRole;

/**
 * Implementation of <b>AssociationRole</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public abstract class AssociationRoleImpl extends VOCLObjectImpl implements AssociationRole {

	public AssociationEndRoleSource getSource() {
		return (AssociationEndRoleSource) get("source");
	}

	public void setSource(AssociationEndRoleSource value) {
		set("source", value);
	}

	public AssociationEndRoleTarget getTarget() {
		return (AssociationEndRoleTarget) get("target");
	}

	public void setTarget(AssociationEndRoleTarget value) {
		set("target", value);
	}
}
