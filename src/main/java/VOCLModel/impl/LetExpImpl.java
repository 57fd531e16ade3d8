/*
 * Stores a let-in expression as named features: the let and in sub-expressions, one
 * VariableDeclaration, one VOCLSash link and a double proportion, each read through get and
 * written through set.
 */
package VOCLModel.impl;

import VOCLModel.LetExp;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLSash;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>LetExp</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class LetExpImpl extends VOCLExpressionImpl implements LetExp {

	public double getProportion() {
		// proportion is unboxed from Double, so a null from get throws NullPointerException.
		return (Double) get("proportion");
	}

	public void setProportion(double value) {
		set("proportion", value);
	}

	public VOCLExpression getLetExpression() {
		return (VOCLExpression) get("letExpression");
	}

	public void setLetExpression(VOCLExpression value) {
		set("letExpression", value);
	}

	public VOCLExpression getInExpression() {
		return (VOCLExpression) get("inExpression");
	}

	public void setInExpression(VOCLExpression value) {
		set("inExpression", value);
	}

	/**
	 * The key is spelled vOCLSash with a lowercase v, the same key BoolExpImpl uses.
	 */
	public VOCLSash getVOCLSash() {
		return (VOCLSash) get("vOCLSash");
	}

	public void setVOCLSash(VOCLSash value) {
		set("vOCLSash", value);
	}

	/**
	 * Here variableDeclaration is a single VariableDeclaration with a setter, whereas in
	 * ConstraintImpl the same key name returns an EList; the two uses must not be confused.
	 */
	public VariableDeclaration getVariableDeclaration() {
		return (VariableDeclaration) get("variableDeclaration");
	}

	public void setVariableDeclaration(VariableDeclaration value) {
		set("variableDeclaration", value);
	}
}
