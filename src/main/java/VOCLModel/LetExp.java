/*
 * Declares a let-in expression: a single VariableDeclaration, a let sub-expression and an in
 * sub-expression, plus one VOCLSash link and one double proportion, the same pair that BoolExp
 * carries.
 */
package VOCLModel;

/**
 * The model object <b>LetExp</b>, see VOCLModel.ecore for its features.
 */
public interface LetExp extends VOCLExpression {

	double getProportion();

	void setProportion(double value);

	VOCLExpression getLetExpression();

	void setLetExpression(VOCLExpression value);

	VOCLExpression getInExpression();

	void setInExpression(VOCLExpression value);

	VOCLSash getVOCLSash();

	void setVOCLSash(VOCLSash value);

	VariableDeclaration getVariableDeclaration();

	void setVariableDeclaration(VariableDeclaration value);
}
