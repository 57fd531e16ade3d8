/*
 * Stores a boolean expression as named features: two operand expressions, a BoolType kind (or,
 * and, xor or implies), a VOCLSash link and a double proportion.
 */
package VOCLModel.impl;

import VOCLModel.BoolExp;
import VOCLModel.BoolType;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLSash;

/**
 * Implementation of <b>BoolExp</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class BoolExpImpl extends VOCLExpressionImpl implements BoolExp {

	public double getProportion() {
		// proportion comes back as a boxed Double; unboxing a null from get throws
		// NullPointerException.
		return (Double) get("proportion");
	}

	public void setProportion(double value) {
		set("proportion", value);
	}

	public BoolType getKind() {
		return (BoolType) get("kind");
	}

	public void setKind(BoolType value) {
		set("kind", value);
	}

	public VOCLExpression getOp1() {
		return (VOCLExpression) get("op1");
	}

	public void setOp1(VOCLExpression value) {
		set("op1", value);
	}

	public VOCLExpression getOp2() {
		return (VOCLExpression) get("op2");
	}

	public void setOp2(VOCLExpression value) {
		set("op2", value);
	}

	public VOCLSash getVOCLSash() {
		// The key is spelled vOCLSash with a lowercase v, and getter and setter must use this same
		// spelling.
		return (VOCLSash) get("vOCLSash");
	}

	public void setVOCLSash(VOCLSash value) {
		set("vOCLSash", value);
	}
}
