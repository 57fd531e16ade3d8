/*
 * Declares an if-then-else expression with three sub-expressions (if, then and else), two VOCLSash
 * links named horizontal and vertikal, and two double proportions named proportionH and
 * proportionV.
 */
package VOCLModel;

/**
 * The model object <b>IfExp</b>, see VOCLModel.ecore for its features.
 */
public interface IfExp extends VOCLExpression {

	double getProportionH();

	void setProportionH(double value);

	double getProportionV();

	void setProportionV(double value);

	VOCLExpression getIfExpression();

	void setIfExpression(VOCLExpression value);

	VOCLExpression getThenExpression();

	void setThenExpression(VOCLExpression value);

	VOCLExpression getElseExpression();

	void setElseExpression(VOCLExpression value);

	VOCLSash getHorizontal();

	void setHorizontal(VOCLSash value);

	VOCLSash getVertikal();

	void setVertikal(VOCLSash value);
}
