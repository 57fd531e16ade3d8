/*
 * GEF connection edit part for an AssociationRole model. GEF calls createFigure for the line
 * figure and createEditPolicies to install endpoint, bendpoint and connection policies.
 * getModelChildren supplies both association end roles, which become child edit parts that draw
 * their names alongside the connection.
 */
package lordavio.edit;

import VOCLModel.AssociationRole;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;

import lordavio.edit.policy.AssociationRoleEditPolicy;
import lordavio.edit.policy.AssociationRoleEndpointEditPolicy;
import lordavio.edit.policy.AssociationRoleSelectionHandlesEditPolicy;
import lordavio.figure.AssociationRoleFigure;

public class AssociationRoleEditPart extends AbstractConnectionEditPart
{
	/**
	 * the constructor
	 */
	public AssociationRoleEditPart(AssociationRole asr)
	{
		setModel(asr);
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#createEditPolicies()
	 */
	protected void createEditPolicies()
	{
		// Each role key holds one policy, so installing another under the same key replaces this
		// one.
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE,
				new AssociationRoleEndpointEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_BENDPOINTS_ROLE,
				new AssociationRoleSelectionHandlesEditPolicy());
		installEditPolicy(EditPolicy.CONNECTION_ROLE,
				new AssociationRoleEditPolicy());
	}

	/**
	 * Returns the AssociationRole model.
	 * 
	 * @return the AssociationRole model.
	 */
	public AssociationRole getAssociationRole()
	{
		return (AssociationRole) getModel();
	}

	protected IFigure createFigure()
	{
		AssociationRoleFigure f = new AssociationRoleFigure();
		return f;
	}

	/***************************************************************************
	 * Die Source- und Target-AssociationEndRole der Connection sind die
	 * Children dieses EditParts, damit ihre Namen angezeigt werden.
	 * 
	 * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
	 */
	protected List getModelChildren()
	{
		// Source is added before target, so the end-role children are always created in that
		// order.
		List children = new LinkedList();
		children.add(getAssociationRole().getSource());
		children.add(getAssociationRole().getTarget());
		return children;
	}

}
