package VOCLModel.impl;

import VOCLModel.VOCLSash;

/**
 * Implementation of <b>VOCLSash</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class VOCLSashImpl extends VOCLObjectImpl implements VOCLSash {

	public boolean isVertikal() {
		return (Boolean) get("vertikal");
	}

	public void setVertikal(boolean value) {
		set("vertikal", value);
	}
}
