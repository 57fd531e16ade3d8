package VOCLModel;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object <b>VOCLExpression</b>, see VOCLModel.ecore for its features.
 */
public interface VOCLExpression extends EObject {

	ExpressionType getExptype();

	void setExptype(ExpressionType value);

	boolean isIsNegated();

	void setIsNegated(boolean value);

	Constraint getConstraint();
}
