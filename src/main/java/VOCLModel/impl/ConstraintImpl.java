/*
 * Stores a constraint as named features on top of the inherited VOCLExpression ones. Each getter
 * casts what get returns for its key, and each setter hands the key and value to set; the int box
 * fields are autoboxed on the way in and unboxed on the way out.
 */
package VOCLModel.impl;

import VOCLModel.Constraint;
import VOCLModel.Context;
import VOCLModel.Kind;
import VOCLModel.VOCLExpression;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of <b>Constraint</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class ConstraintImpl extends VOCLExpressionImpl implements Constraint {

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}

	/**
	 * The stored value must be one of the three Kind literals (inv, pre or post); any other object
	 * makes this cast throw ClassCastException.
	 */
	public Kind getKind() {
		return (Kind) get("kind");
	}

	public void setKind(Kind value) {
		set("kind", value);
	}

	public Context getContext() {
		return (Context) get("context");
	}

	public void setContext(Context value) {
		set("context", value);
	}

	/**
	 * x, y, width and height are unboxed from Integer, so a null from get throws
	 * NullPointerException.
	 */
	public int getX() {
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

	/**
	 * Only a getter exists for this list; its raw EList type yields Object elements that callers
	 * must cast to VariableDeclaration themselves.
	 */
	public EList getVariableDeclaration() {
		return (EList) get("variableDeclaration");
	}

	/**
	 * The key is spelled vOCLExpression with a lowercase v, and getter and setter must agree on
	 * it.
	 */
	public VOCLExpression getVOCLExpression() {
		return (VOCLExpression) get("vOCLExpression");
	}

	public void setVOCLExpression(VOCLExpression value) {
		set("vOCLExpression", value);
	}
}
