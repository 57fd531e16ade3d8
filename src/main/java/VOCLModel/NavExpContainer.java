package VOCLModel;

import org.eclipse.emf.common.util.EList;

/**
 * The model object <b>NavExpContainer</b>, see VOCLModel.ecore for its features.
 */
public interface NavExpContainer extends VOCLExpression {

	EList getClassifierNode();

	EList getAssociationRole();

	EList getCondition();

	PredicateContainer getPredicateContainer();

	void setPredicateContainer(PredicateContainer value);
}
