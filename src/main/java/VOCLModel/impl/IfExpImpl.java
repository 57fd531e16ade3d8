/*
 * Stores an if-then-else expression as named features: three sub-expression links, two sash links
 * and two double proportions. Each accessor maps one-to-one onto a key string passed to the
 * inherited get or set.
 */
package VOCLModel.impl;

import VOCLModel.IfExp;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLSash;

/**
 * Implementation of <b>IfExp</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class IfExpImpl extends VOCLExpressionImpl implements IfExp {

	public double getProportionH() {
		// proportionH and proportionV are boxed Doubles, and unboxing a null from get throws
		// NullPointerException.
		return (Double) get("proportionH");
	}

	public void setProportionH(double value) {
		set("proportionH", value);
	}

	public double getProportionV() {
		return (Double) get("proportionV");
	}

	public void setProportionV(double value) {
		set("proportionV", value);
	}

	public VOCLExpression getIfExpression() {
		return (VOCLExpression) get("ifExpression");
	}

	public void setIfExpression(VOCLExpression value) {
		set("ifExpression", value);
	}

	public VOCLExpression getThenExpression() {
		return (VOCLExpression) get("thenExpression");
	}

	public void setThenExpression(VOCLExpression value) {
		set("thenExpression", value);
	}

	public VOCLExpression getElseExpression() {
		return (VOCLExpression) get("elseExpression");
	}

	public void setElseExpression(VOCLExpression value) {
		set("elseExpression", value);
	}

	/**
	 * horizontal and vertikal are two separate VOCLSash links stored under their own keys, so
	 * setting one leaves the other as it was.
	 */
	public VOCLSash getHorizontal() {
		return (VOCLSash) get("horizontal");
	}

	public void setHorizontal(VOCLSash value) {
		set("horizontal", value);
	}

	/**
	 * The key is spelled vertikal, like the method name. It is a reference to a whole sash and is
	 * not the boolean that VOCLSash itself exposes through isVertikal.
	 */
	public VOCLSash getVertikal() {
		return (VOCLSash) get("vertikal");
	}

	public void setVertikal(VOCLSash value) {
		set("vertikal", value);
	}
}
