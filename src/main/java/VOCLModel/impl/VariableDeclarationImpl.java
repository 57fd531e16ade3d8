package VOCLModel.impl;

import VOCLModel.PredicateContainer;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>VariableDeclaration</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class VariableDeclarationImpl extends VOCLObjectImpl implements VariableDeclaration {

	public String getVarName() {
		return (String) get("varName");
	}

	public void setVarName(String value) {
		set("varName", value);
	}

	public String getType() {
		return (String) get("type");
	}

	public void setType(String value) {
		set("type", value);
	}

	public PredicateContainer getPredicateContainer() {
		return (PredicateContainer) get("predicateContainer");
	}
}
