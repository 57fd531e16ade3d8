/*
 * Declares a constraint that is itself a VOCLExpression and so also carries an expression type and
 * a negation flag. It holds a name, a Kind (inv, pre or post), a Context, a box of x, y, width and
 * height, a list of variable declarations and one nested VOCLExpression.
 */
package VOCLModel;

import org.eclipse.emf.common.util.EList;

/**
 * The model object <b>Constraint</b>, see VOCLModel.ecore for its features.
 */
public interface Constraint extends VOCLExpression {

	String getName();

	void setName(String value);

	Kind getKind();

	void setKind(Kind value);

	Context getContext();

	void setContext(Context value);

	int getX();

	void setX(int value);

	int getY();

	void setY(int value);

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

	EList getVariableDeclaration();

	VOCLExpression getVOCLExpression();

	void setVOCLExpression(VOCLExpression value);
}
