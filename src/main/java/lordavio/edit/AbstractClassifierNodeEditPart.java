package lordavio.edit;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.VOCLModel4Package;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import lordavio.edit.policy.ClassifierRoleComponentEditPolicy;
import lordavio.edit.policy.ClassifierRoleEditPolicy;
import lordavio.figure.AbstractNodeFigure;
import lordavio.figure.ClassifierRoleFigure;
import lordavio.figure.SetClassifierRoleFigure;
import lordavio.figure.VoclAnchor;
import lordavio.model.EObjectPropertySource;

/**
 * Base edit part for classifier nodes. It listens to its model as an EMF adapter and supplies
 * connection anchors. The figure must be a ClassifierRoleFigure or a SetClassifierRoleFigure. Any
 * other type fails the cast in the anchor methods.
 */
public abstract class AbstractClassifierNodeEditPart extends AbstractGraphicalEditPart
		implements
			NodeEditPart,
			Adapter
{

	/** the property source */
	private IPropertySource propertySource = null;

	private Notifier target;

	/**
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
	 */
	protected IFigure createFigure()
	{
		// A concrete subclass has to supply the figure. The anchor methods cast getFigure() and
		// fail on null.
		return null;
	}

	/**
	 * Returns the ClassifierNode model.
	 * 
	 * @return the ClassifierNode model.
	 */
	public ClassifierNode getClassifierNode()
	{
		return (ClassifierNode) getModel();
	}

	protected AbstractNodeFigure getNodeFigure()
	{
		return (AbstractNodeFigure) getFigure();
	}

	/**
	 * Returns a ConnectionAnchor that is registered for the start point of the
	 * AssociationRoleFigure whose model is the specified AssociationRole.
	 * 
	 * @param connection
	 *            AssociationRole
	 * @return ConnectionAnchor
	 */
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection)
	{
		// The association has no source end yet, so the anchor last chosen by the mouse on the
		// figure is used.
		if (((AssociationRole) connection.getModel()).getSource() == null)
		{
			VoclAnchor sourceAnchor;
			if (getFigure() instanceof ClassifierRoleFigure)
				sourceAnchor = ((ClassifierRoleFigure) getFigure()).getSourceConnectionAnchorAt();
			else
				sourceAnchor = ((SetClassifierRoleFigure) getFigure()).getSourceConnectionAnchorAt();
			return sourceAnchor;
		}
		AssociationEndRoleSource eRS = ((AssociationRole) connection.getModel()).getSource();
		// Index into the figure's source anchor list. It must be within that list's size, or get()
		// throws.
		int nr = eRS.getNumberOfAnchor();
		VoclAnchor sourceAnchor;
		if (getFigure() instanceof ClassifierRoleFigure)
			sourceAnchor = (VoclAnchor) ((ClassifierRoleFigure) getFigure()).getSourceConnectionAnchors().get(nr);
		else
			sourceAnchor = (VoclAnchor) ((SetClassifierRoleFigure) getFigure()).getSourceConnectionAnchors().get(nr);
		return sourceAnchor;
	}

	/**
	 * Returns a ConnectionAnchor that is at the specified Point.
	 * 
	 * @param request
	 *            the start point
	 * @return the ConnectionAnchor
	 */
	public ConnectionAnchor getSourceConnectionAnchor(Request request)
	{
		// The request's point is stored on the figure first, and the anchor at that point is read
		// afterwards. Reversing these two calls would return the anchor from the previous request.
		Figure f = (Figure) getFigure();
		ConnectionAnchor sC;
		if (f instanceof ClassifierRoleFigure)
		{
			((ClassifierRoleFigure) f).setMousePoint(request);
			sC = ((ClassifierRoleFigure) f).getSourceConnectionAnchorAt();
		}
		else
		{
			((SetClassifierRoleFigure) f).setMousePoint(request);
			sC = ((SetClassifierRoleFigure) f).getSourceConnectionAnchorAt();
		}
		return sC;
	}

	/**
	 * Returns a ConnectionAnchor that is registered for the end point of the
	 * AssociationRoleFigure whose model is the specified AssociationRole.
	 * 
	 * @param connection
	 *            AssociationRole
	 * @return ConnectionAnchor
	 */
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection)
	{
		// The association has no target end yet, so the anchor last chosen by the mouse is used.
		if (((AssociationRole) connection.getModel()).getTarget() == null)
		{
			VoclAnchor targetAnchor;
			if (getFigure() instanceof ClassifierRoleFigure)
				targetAnchor = ((ClassifierRoleFigure) getFigure()).getTargetConnectionAnchorAt();
			else
				targetAnchor = ((SetClassifierRoleFigure) getFigure()).getTargetConnectionAnchorAt();
			return targetAnchor;
		}
		AssociationEndRoleTarget eRT = ((AssociationRole) connection.getModel()).getTarget();
		// Index into the figure's target anchor list. It must be within that list's size.
		int nr = eRT.getNumberOfAnchor();
		VoclAnchor targetAnchor;
		if (getFigure() instanceof ClassifierRoleFigure)
			targetAnchor = (VoclAnchor) ((ClassifierRoleFigure) getFigure()).getTargetConnectionAnchors().get(nr);
		else
			targetAnchor = (VoclAnchor) ((SetClassifierRoleFigure) getFigure()).getTargetConnectionAnchors().get(nr);
		return targetAnchor;
	}

	/**
	 * Returns a ConnectionAnchor that is at the specified Point.
	 * 
	 * @param request
	 *            the end point
	 * @return the ConnectionAnchor
	 */
	public ConnectionAnchor getTargetConnectionAnchor(Request request)
	{
		Figure f = (Figure) getFigure();
		ConnectionAnchor tC;
		if (f instanceof ClassifierRoleFigure)
		{
			((ClassifierRoleFigure) f).setMousePoint(request);
			tC = ((ClassifierRoleFigure) f).getTargetConnectionAnchorAt();
		}
		else
		{
			((SetClassifierRoleFigure) f).setMousePoint(request);
			tC = ((SetClassifierRoleFigure) f).getTargetConnectionAnchorAt();
		}
		return tC;
	}

	/**
	 * Returns a List of AssociationRole models (contents of the the model
	 * source connections).
	 * 
	 * @return List of AssociationRole
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelSourceConnections()
	 */
	protected List getModelSourceConnections()
	{
		// Builds a new list on each call, with one AssociationRole per source end of the node.
		List list = new LinkedList();
		// Add all connections from the ClassifierNode to the List
		Iterator it = getClassifierNode().getSource().iterator();
		while (it.hasNext())
		{
			list.add(((AssociationEndRoleSource) it.next()).getAssociationRole());
		}
		return list;
	}

	/**
	 * Returns a List of AssociationRole models (contents of the the model
	 * target connections).
	 * 
	 * @return List of AssociationRole
	 * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#getModelTargetConnections()
	 */
	protected List getModelTargetConnections()
	{
		// Builds a new list on each call, with one AssociationRole per target end of the node.
		List list = new LinkedList();
		// Add all connections to the ClassifierNode to the List
		Iterator it = getClassifierNode().getTarget().iterator();
		while (it.hasNext())
		{
			list.add(((AssociationEndRoleTarget) it.next()).getAssociationRole());
		}
		return list;
	}

	@Override
	protected void createEditPolicies()
	{
		installEditPolicy(EditPolicy.GRAPHICAL_NODE_ROLE, new ClassifierRoleEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ClassifierRoleComponentEditPolicy());
	}

	/**
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification)
	{
		// The feature ID is taken relative to VOCLModel4Package. IDs 4 and 5 rebuild the target
		// and source connections. Every other ID only redraws the node.
		int featureId = notification.getFeatureID(VOCLModel4Package.class);
		switch (featureId)
		{
			case 2 :
				refreshVisuals();
				break;
			case 3 :
				refreshVisuals();
				break;
			case 4 :
				refreshTargetConnections();
				break;
			case 5 :
				refreshSourceConnections();
				break;
			default :
				refreshVisuals();
				break;
		}
	}

	@Override
	protected void refreshVisuals()
	{
		Point loc = new Point(getClassifierNode().getX(), getClassifierNode().getY());
		// -1 in both directions lets the parent layout use the figure's preferred size. Only the
		// location comes from the model.
		Dimension size = new Dimension(-1, -1);
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#activate()
	 */
	@Override
	public void activate()
	{
		// The guard keeps the adapter from being added twice. A duplicate entry would deliver
		// every notification twice.
		if (isActive())
			return;
		getClassifierNode().eAdapters().add(this);
		super.activate();
	}

	/**
	 * @see org.eclipse.gef.editparts.AbstractEditPart#deactivate()
	 */
	@Override
	public void deactivate()
	{
		// The guard matches activate(), so the adapter is removed exactly once.
		if (!isActive())
			return;
		getClassifierNode().eAdapters().remove(this);
		super.deactivate();
	}

	/**
	 * @return Notifier
	 * @see org.eclipse.emf.common.notify.Adapter#getTarget()
	 */
	public Notifier getTarget()
	{
		return target;
	}

	/**
	 * @param type
	 * @return boolean
	 * @see org.eclipse.emf.common.notify.Adapter#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type)
	{
		// Matches only the model's exact runtime class, not its supertypes or interfaces.
		return type.equals(getModel().getClass());
	}

	/**
	 * @param newTarget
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
		// Created on first request and reused for the lifetime of this edit part.
		if (propertySource == null)
		{
			propertySource = new EObjectPropertySource(getClassifierNode());
		}
		return propertySource;
	}

}
