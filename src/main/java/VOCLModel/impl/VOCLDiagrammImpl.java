package VOCLModel.impl;

import VOCLModel.VOCLDiagramm;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>VOCLDiagramm</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class VOCLDiagrammImpl extends VOCLObjectImpl implements VOCLDiagramm {

	public EList getConstraint() {
		return (EList) get("constraint");
	}
}
