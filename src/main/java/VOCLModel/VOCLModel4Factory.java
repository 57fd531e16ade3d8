/*
 * Declares one create method for each model object, nineteen in all; the supertypes
 * VOCLExpression, ClassifierNode, AssociationRole and AssociationEndRole have none.
 * VOCLModel4Package hands out this factory through getVOCLModel4Factory().
 */
package VOCLModel;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the model VOCLModel.
 */
public interface VOCLModel4Factory extends EFactory {

	VOCLDiagramm createVOCLDiagramm();

	Constraint createConstraint();

	Context createContext();

	VariableDeclaration createVariableDeclaration();

	NavExpContainer createNavExpContainer();

	BoolExp createBoolExp();

	LetExp createLetExp();

	IfExp createIfExp();

	PredicateContainer createPredicateContainer();

	VOCLSash createVOCLSash();

	ClassifierRole createClassifierRole();

	SetClassifierRole createSetClassifierRole();

	Attribute createAttribute();

	Method createMethod();

	Condition createCondition();

	AssociationNav createAssociationNav();

	AssociationIsIn createAssociationIsIn();

	AssociationEndRoleSource createAssociationEndRoleSource();

	AssociationEndRoleTarget createAssociationEndRoleTarget();
}
