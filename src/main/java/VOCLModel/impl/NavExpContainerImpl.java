package VOCLModel.impl;

import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>NavExpContainer</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class NavExpContainerImpl extends VOCLExpressionImpl implements NavExpContainer {

	public EList getClassifierNode() {
		return (EList) get("classifierNode");
	}

	public EList getAssociationRole() {
		return (EList) get("associationRole");
	}

	public EList getCondition() {
		return (EList) get("condition");
	}

	public PredicateContainer getPredicateContainer() {
		return (PredicateContainer) get("predicateContainer");
	}

	public void setPredicateContainer(PredicateContainer value) {
		set("predicateContainer", value);
	}
}
