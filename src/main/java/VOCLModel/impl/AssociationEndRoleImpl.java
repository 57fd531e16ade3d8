/*
 * Abstract base for both association ends: each getter passes a feature-name string to the
 * inherited get and casts the result, and each setter passes the same string with the value to
 * set. AssociationEndRoleSourceImpl and AssociationEndRoleTargetImpl add nothing, so both kinds of
 * end store exactly these six features.
 */
package VOCLModel.impl;

import VOCLModel.AssociationEndRole;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;

/**
 * Implementation of <b>AssociationEndRole</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public abstract class AssociationEndRoleImpl extends VOCLObjectImpl implements AssociationEndRole {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public int getX() {
		// x, y and numberOfAnchor travel as boxed Integer values. A null from get throws
		// NullPointerException on unboxing, and each setter autoboxes its int before the call to
		// set.
		return (Integer) get("x");
	}

	public void setX(int value) {
		set("x", value);
	}

	public int getY() {
		return (Integer) get("y");
	}

	public void setY(int value) {
		set("y", value);
	}

	public ClassifierNode getType() {
		return (ClassifierNode) get("type");
	}

	public void setType(ClassifierNode value) {
		set("type", value);
	}

	public int getNumberOfAnchor() {
		return (Integer) get("numberOfAnchor");
	}

	public void setNumberOfAnchor(int value) {
		set("numberOfAnchor", value);
	}

	public AssociationRole getAssociationRole() {
		return (AssociationRole) get("associationRole");
	}

	public void setAssociationRole(AssociationRole value) {
		set("associationRole", value);
	}
}
