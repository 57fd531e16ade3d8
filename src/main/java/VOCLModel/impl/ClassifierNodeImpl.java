/*
 * Abstract base that ClassifierRoleImpl extends. It keeps a node's type name, call variable, x and
 * y position and three lists as named features, casting whatever get returns to the declared type.
 */
package VOCLModel.impl;

import VOCLModel.ClassifierNode;
import VOCLModel.VariableDeclaration;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>ClassifierNode</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public abstract class ClassifierNodeImpl extends VOCLObjectImpl implements ClassifierNode {

	public String getType() {
		return (String) get("type");
	}

	public void setType(String value) {
		set("type", value);
	}

	public VariableDeclaration getCallVar() {
		return (VariableDeclaration) get("callVar");
	}

	public void setCallVar(VariableDeclaration value) {
		set("callVar", value);
	}

	public int getX() {
		// x and y are unboxed from Integer, so a null from get fails with NullPointerException.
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

	/**
	 * target, source and attribute have getters only. The raw EList type gives elements typed as
	 * Object, so callers must cast each entry they read.
	 */
	public EList getTarget() {
		return (EList) get("target");
	}

	public EList getSource() {
		return (EList) get("source");
	}

	public EList getAttribute() {
		return (EList) get("attribute");
	}
}
