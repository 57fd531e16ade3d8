package lordavio.edit;

import VOCLModel.AssociationEndRole;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.VOCLModel4Package;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.ui.views.properties.IPropertySource;

import lordavio.commands.connect.AssociationEndRoleConstraint;
import lordavio.commands.connect.AssociationEndRoleTracker;
import lordavio.edit.policy.AssociationEndRoleMovePolicy;
import lordavio.figure.AssociationRoleFigure;
import lordavio.model.EObjectPropertySource;

/**
 * Label for one end of an association. It is a child of an AssociationRoleEditPart, which
 * refreshVisuals and getDragTracker rely on through their casts.
 */
public class AssociationEndRoleEditPart
		extends
			AbstractGraphicalEditPart
		implements
			Adapter
{

	/** the property source */
	private IPropertySource propertySource = null;

	private Notifier target;

	/** the direct edit manager */
	private DirectEditManager manager;


	/**
	 * @param associationEndRole
	 *            the model of this edit part
	 */
	public AssociationEndRoleEditPart(AssociationEndRole associationEndRole)
	{
		setModel(associationEndRole);
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
	 */
	protected IFigure createFigure()
	{
		AssociationEndRole role = getAssociationEndRole();
		String text = role.getName();
		// A missing name is shown as an empty label rather than passing null to setText.
		if(text == null || text.length() == 0) text = "";
		Label label = new Label();
		label.setText(text);
		return label;
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification)
	{
		// Every model change repositions and relabels the end.
		refreshVisuals();
		// Get the feature id of the notification.
		int featureId = notification.getFeatureID(VOCLModel4Package.class);
		// Feature ID 4 also refreshes the parent connection part.
		if (featureId == 4)
		{
			getParent().refresh();
		}
	}

	protected void createEditPolicies()
	{
		// Installing another policy under the same role on this part would replace this one.
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new AssociationEndRoleMovePolicy());
	}

	/**
	 * Returns a new <code>Draw2d</code> DragTracker instance for the
	 * specified <code>Request</code> type.
	 * 
	 * @param request
	 *            the request type
	 * @return the newly created tracker
	 */
	public DragTracker getDragTracker(Request request)
	{
		// The tracker gets both this end and its connection part, so dragging moves the label
		// relative to the connection.
		return new AssociationEndRoleTracker(this,(AssociationRoleEditPart)getParent());
	}

	 @Override
	protected void refreshVisuals()
	{
		AssociationEndRole role = getAssociationEndRole();
		String text = role.getName();
		boolean isEnd = false;
		// Only a target end is flagged. Every other AssociationEndRole is placed as a source end.
		if (role instanceof AssociationEndRoleTarget)
			isEnd = true;
		// The model's x and y are used as an offset from the connection, not as absolute
		// coordinates.
		Point offset = new Point(role.getX(), role.getY());
		Label figure = (Label) getFigure();
		figure.setText(text);
		AssociationRoleEditPart parent = (AssociationRoleEditPart) this.getParent();
		AssociationRoleFigure connFigure = (AssociationRoleFigure) parent
				.getFigure();
		AssociationEndRoleConstraint constraint = new AssociationEndRoleConstraint(
				text, isEnd, offset, connFigure);
		parent.setLayoutConstraint(this, getFigure(), constraint);
	}

	 /**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	@Override
	public void activate()
	{
		if (isActive())
			return;
		getAssociationEndRole().eAdapters().add(this);
		super.activate();
	}


	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	@Override
	public void deactivate()
	{
		if (!isActive())
			return;
		getAssociationEndRole().eAdapters().remove(this);
		super.deactivate();
	}

	/**
	 * Returns the AssociationEndRole model.
	 * 
	 * @return the AssociationEndRole model.
	 */
	private AssociationEndRole getAssociationEndRole()
	{
		return (AssociationEndRole) getModel();
	}


	/**
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget()
	{
		return target;
	}


	/**
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type)
	{
		return type.equals(getModel().getClass());
	}


	/**
	 * @see org.eclipse.emf.common.notify.Adapter#setTarget(org.eclipse.emf.common.notify.Notifier)
	 */
	public void setTarget(Notifier newTarget)
	{
		target = newTarget;
	}
	
	@Override
	public Object getAdapter(Class key)
	{
		// returning the propertySource for the IPropertySource adapter
		if (IPropertySource.class == key)
			return getPropertySource();
		return super.getAdapter(key);
	}

	/**
	 * Returns the property source of the model, created on first use.
	 */
	protected IPropertySource getPropertySource()
	{
		if (propertySource == null)
		{
			propertySource = new EObjectPropertySource(getAssociationEndRole());
		}
		return propertySource;
	}

}
