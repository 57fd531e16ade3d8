package VOCLModel.impl;

import VOCLModel.Attribute;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>Attribute</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class AttributeImpl extends VOCLObjectImpl implements Attribute {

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

	public String getValue() {
		return (String) get("value");
	}

	public void setValue(String value) {
		set("value", value);
	}

	public VariableDeclaration getVariableDeclaration() {
		return (VariableDeclaration) get("variableDeclaration");
	}

	public void setVariableDeclaration(VariableDeclaration value) {
		set("variableDeclaration", value);
	}
}
