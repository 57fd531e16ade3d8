package VOCLModel.impl;

import VOCLModel.Constraint;
import VOCLModel.ExpressionType;
import VOCLModel.VOCLExpression;

/**
 * Implementation of <b>VOCLExpression</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public abstract class VOCLExpressionImpl extends VOCLObjectImpl implements VOCLExpression {

	public ExpressionType getExptype() {
		return (ExpressionType) get("exptype");
	}

	public void setExptype(ExpressionType value) {
		set("exptype", value);
	}

	public boolean isIsNegated() {
		return (Boolean) get("isNegated");
	}

	public void setIsNegated(boolean value) {
		set("isNegated", value);
	}

	public Constraint getConstraint() {
		return (Constraint) get("constraint");
	}
}
