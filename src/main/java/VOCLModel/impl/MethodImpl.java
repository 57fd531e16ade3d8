package VOCLModel.impl;

import VOCLModel.Method;
import VOCLModel.VariableDeclaration;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>Method</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class MethodImpl extends VOCLObjectImpl implements Method {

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

	public VariableDeclaration getRReturn() {
		return (VariableDeclaration) get("rReturn");
	}

	public void setRReturn(VariableDeclaration value) {
		set("rReturn", value);
	}

	public EList getCall() {
		return (EList) get("call");
	}
}
