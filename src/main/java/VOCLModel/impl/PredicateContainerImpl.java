/*
 * Gives a predicate container typed access to its position and size (x, y, width, height), its
 * predicate type, its nested expression, its iterator and the set role it ranges over. Each
 * accessor is a one-line call into the inherited get/set helpers, keyed by feature name. No state
 * is held here; every value lives in the EMF object that those helpers read and write.
 */
package VOCLModel.impl;

import VOCLModel.PredicateContainer;
import VOCLModel.PredikatType;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>PredicateContainer</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class PredicateContainerImpl extends VOCLExpressionImpl implements PredicateContainer {

	public int getX() {
		// The Integer cast unboxes what the reflective lookup returns, so feature "x" must hold a
		// non-null Integer; the same holds for y, width and height below.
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

	public int getWidth() {
		return (Integer) get("width");
	}

	public void setWidth(int value) {
		set("width", value);
	}

	public int getHeight() {
		return (Integer) get("height");
	}

	public void setHeight(int value) {
		set("height", value);
	}

	public PredikatType getPredType() {
		return (PredikatType) get("predType");
	}

	public void setPredType(PredikatType value) {
		set("predType", value);
	}

	/**
	 * Converter translates this expression as the container's body, with the iterator's name added
	 * to the scope.
	 */
	public VOCLExpression getVOCLExpression() {
		return (VOCLExpression) get("vOCLExpression");
	}

	public void setVOCLExpression(VOCLExpression value) {
		set("vOCLExpression", value);
	}

	public VariableDeclaration getIterator() {
		return (VariableDeclaration) get("iterator");
	}

	public void setIterator(VariableDeclaration value) {
		set("iterator", value);
	}

	/**
	 * Converter uses this role as the collection that forAll or exists ranges over.
	 */
	public SetClassifierRole getPredicat() {
		return (SetClassifierRole) get("predicat");
	}

	public void setPredicat(SetClassifierRole value) {
		set("predicat", value);
	}
}
