package VOCLModel.impl;

import VOCLModel.ClassifierRole;
import VOCLModel.Method;

/**
 * Implementation of <b>ClassifierRole</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class ClassifierRoleImpl extends ClassifierNodeImpl implements ClassifierRole {

	public Method getMethod() {
		return (Method) get("method");
	}

	public void setMethod(Method value) {
		set("method", value);
	}
}
