/*
 * Creates the edit part for a model object by testing its type in a fixed order and returning a
 * new part built around it. The first matching test wins, and an object that matches no test
 * yields null. AssociationNav and AssociationIsIn both map to AssociationRoleEditPart, and the
 * source and target association end roles both map to AssociationEndRoleEditPart. The context edit
 * part is not used in choosing a result.
 */
package lordavio.edit;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierRole;
import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLSash;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class GraphicalEditPartsFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object obj) {
		// Tests run top to bottom, so an object that is an instance of several of these types gets
		// the part of the earliest match.
		if (obj instanceof VOCLDiagramm)
			return new VOCLDiagrammEditPart((VOCLDiagramm) obj);
		else if(obj instanceof NavExpContainer)
			return new NavExpContainerEditPart((NavExpContainer) obj);
		else if(obj instanceof Condition)
			return new ConditionEditPart((Condition) obj);
		else if(obj instanceof ClassifierRole)
			return new ClassifierRoleEditPart((ClassifierRole) obj);
		else if(obj instanceof SetClassifierRole)
			return new SetClassifierRoleEditPart((SetClassifierRole) obj);
		else if(obj instanceof AssociationNav)
			return new AssociationRoleEditPart((AssociationNav) obj);
		else if(obj instanceof AssociationIsIn)
			return new AssociationRoleEditPart((AssociationIsIn) obj);
		else if(obj instanceof Constraint)
			return new ConstraintEditPart((Constraint) obj);
		else if(obj instanceof AssociationEndRoleSource)
			return new AssociationEndRoleEditPart((AssociationEndRoleSource) obj);
		else if(obj instanceof AssociationEndRoleTarget)
			return new AssociationEndRoleEditPart((AssociationEndRoleTarget) obj);
		else if(obj instanceof BoolExp)
			return new BoolExpEditPart((BoolExp) obj);
		else if(obj instanceof LetExp)
			return new LetExpEditPart((LetExp) obj);
		else if(obj instanceof VOCLSash)
			return new VOCLSashEditPart((VOCLSash) obj);
		else if(obj instanceof IfExp)
			return new IfExpEditPart((IfExp) obj);
		else if(obj instanceof PredicateContainer)
			return new PredicatContainerEditPart((PredicateContainer) obj);
		else
			return null;
	}
}
