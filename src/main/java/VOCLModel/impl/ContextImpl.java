package VOCLModel.impl;

import VOCLModel.Context;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>Context</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class ContextImpl extends VOCLObjectImpl implements Context {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	public String getType() {
		return (String) get("type");
	}

	public void setType(String value) {
		set("type", value);
	}

	public boolean isIsClassifier() {
		return (Boolean) get("isClassifier");
	}

	public void setIsClassifier(boolean value) {
		set("isClassifier", value);
	}

	public EList getVariableDeclaration() {
		return (EList) get("variableDeclaration");
	}
}
