/*
 * Declares a predicate box whose PredikatType is forAll or exists, with a bounding box of x, y,
 * width and height, an iterator variable, one nested VOCLExpression and a link to a
 * SetClassifierRole named predicat.
 */
package VOCLModel;

/**
 * The model object <b>PredicateContainer</b>, see VOCLModel.ecore for its features.
 */
public interface PredicateContainer extends VOCLExpression {

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

	PredikatType getPredType();

	void setPredType(PredikatType value);

	VOCLExpression getVOCLExpression();

	void setVOCLExpression(VOCLExpression value);

	VariableDeclaration getIterator();

	void setIterator(VariableDeclaration value);

	SetClassifierRole getPredicat();

	void setPredicat(SetClassifierRole value);
}
