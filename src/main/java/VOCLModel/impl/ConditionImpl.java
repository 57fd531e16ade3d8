/*
 * Stores a condition as named features: an op string, a value string, left and right
 * VariableDeclaration links and a link to a NavExpContainer that can only be read.
 */
package VOCLModel.impl;

import VOCLModel.Condition;
import VOCLModel.NavExpContainer;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>Condition</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class ConditionImpl extends VOCLObjectImpl implements Condition {

	public String getOp() {
		return (String) get("op");
	}

	public void setOp(String value) {
		set("op", value);
	}

	public String getValue() {
		return (String) get("value");
	}

	public void setValue(String value) {
		set("value", value);
	}

	public VariableDeclaration getLeft() {
		return (VariableDeclaration) get("left");
	}

	public void setLeft(VariableDeclaration value) {
		set("left", value);
	}

	public VariableDeclaration getRight() {
		return (VariableDeclaration) get("right");
	}

	public void setRight(VariableDeclaration value) {
		set("right", value);
	}

	/**
	 * Condition declares no setter for navExpContainer, so code typed against the interface can
	 * read this link but cannot change it.
	 */
	public NavExpContainer getNavExpContainer() {
		return (NavExpContainer) get("navExpContainer");
	}
}
