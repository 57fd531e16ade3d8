/*
 * Displays a constraint as a figure with a header line, built from its context, kind and name, and
 * a body that holds its single VOCL expression child. While active, the edit part sits on the
 * constraint's adapter list, and notifyChanged calls refreshChildren, refreshVisuals or both
 * depending on the feature ID. refreshVisuals rewrites the header and passes the model's position
 * and size to the parent as the layout constraint. The property sheet is served by an
 * EObjectPropertySource that is created on first request.
 */
package lordavio.edit;

import VOCLModel.Constraint;
import VOCLModel.Context;
import VOCLModel.VOCLModel4Package;
import VOCLModel.VariableDeclaration;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertySource;

import lordavio.edit.policy.ConstraintComponentEditPolicy;
import lordavio.edit.policy.VOCLConstraintXYLayoutEditPolicy;
import lordavio.edit.policy.VOCLEditPolicy;
import lordavio.figure.ConstraintFigure;
import lordavio.model.EObjectPropertySource;

public class ConstraintEditPart extends AbstractGraphicalEditPart implements Adapter{

	private IPropertySource propertySource = null;

	private Notifier target;

	private Shell shell;

	/**
	 * Holds the figure built in createFigure; getConstraintFigure reads it through getFigure
	 * instead.
	 */
	private ConstraintFigure conFig;

	public ConstraintEditPart(Constraint container) {
		setModel(container);
	}

	protected IFigure createFigure(){
		Constraint constraint = getConstraint();
		Context context = constraint.getContext();

		List parameter;
		VariableDeclaration varDec;

		String strContext = "Context ";

		// A classifier context shows only its first variable declaration, so that list must not be
		// empty; a declaration with a blank name shows just its type, and for example name self
		// with type Person gives "Context self :Person".
		if (context.isIsClassifier()) {
			varDec = (VariableDeclaration) context.getVariableDeclaration().get(0);
			if (varDec.getVarName().equals(""))
				strContext += varDec.getType();
			else
				strContext += varDec.getVarName() + " :" + varDec.getType();
		} else {
			// An operation context is written as name, parameters and return type: name age, one
			// parameter y of type Integer and type Integer give "Context  :age(y :Integer )
			// :Integer", with a double space and a space after each parameter.
			strContext += " :" + context.getName() + "(";
			parameter = context.getVariableDeclaration();

			for (int i = 0; i < parameter.size(); i++){
				varDec = (VariableDeclaration)parameter.get(i);
				strContext += varDec.getVarName() + " :" + varDec.getType() + " ";
			}
			strContext += ") :"+context.getType();
		}

		// The header always ends with a space, the kind, ": " and the constraint name.
		strContext += " "+ constraint.getKind() + ": " + constraint.getName();

		conFig = new ConstraintFigure(strContext);
		return conFig;
	}

	public ConstraintFigure getConstraintFigure(){
		return (ConstraintFigure) getFigure();
	}

	protected void createEditPolicies(){
		// Container, layout and component roles are all set here, and the superclass is not asked
		// to add policies.
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new VOCLEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new VOCLConstraintXYLayoutEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ConstraintComponentEditPolicy());

	}

	public Constraint getConstraint() {
		return (Constraint) getModel();
	}

	protected List getModelChildren(){
		List allChildren = new LinkedList();
		// A constraint has at most one child: its VOCL expression, when it is not null.
		if(getConstraint().getVOCLExpression() != null){
			allChildren.add(getConstraint().getVOCLExpression());
		}
		return allChildren;
	}

	public void activate() {
		if (isActive())return; 
		getConstraint().eAdapters().add(this);
		super.activate();
	}

	public void deactivate(){
		if (!isActive()) return;		
		getConstraint().eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(getModel().getClass());
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	public Object getAdapter(Class key){
		if (IPropertySource.class == key)
			return getPropertySource();
		return super.getAdapter(key);
	}

	protected IPropertySource getPropertySource(){
		if (propertySource == null)
			propertySource = new EObjectPropertySource(getConstraint());
		return propertySource;
	}

	public void notifyChanged(Notification notification) {
		// Feature IDs 0, 6 and 7 refresh both children and visuals, ID 11 refreshes only the
		// children, and any other ID refreshes only the visuals.
		switch (notification.getFeatureID(VOCLModel4Package.class)) {
		case 0:
			refreshChildren();
			refreshVisuals();
			break;
		case 6:
		case 7:
			refreshChildren();
			refreshVisuals();
			break;
		case 11:
			refreshChildren();
			break;
		default:
			refreshVisuals();
			break;
		}
	}

	/**
	 * This uses the same header format as createFigure, and the two must stay in sync, so a new
	 * name, kind or context shows at once. The parent must be a GraphicalEditPart for the cast to
	 * succeed.
	 */
	protected void refreshVisuals(){
		Constraint constraint = getConstraint();
		Context context = constraint.getContext();
		VariableDeclaration varDec;
		String strContext = "Context ";
		if (context.isIsClassifier()) {
			varDec = (VariableDeclaration) context.getVariableDeclaration().get(0);
			if (varDec.getVarName().equals(""))
				strContext += varDec.getType();
			else
				strContext += varDec.getVarName() + " :" + varDec.getType();
		} else {
			strContext += " :" + context.getName() + "(";
			for (int i = 0; i < context.getVariableDeclaration().size(); i++){
				varDec = (VariableDeclaration) context.getVariableDeclaration().get(i);
				strContext += varDec.getVarName() + " :" + varDec.getType() + " ";
			}
			strContext += ") :"+context.getType();
		}
		strContext += " "+ constraint.getKind() + ": " + constraint.getName();
		getConstraintFigure().setHeader(strContext);

		// The bounds are taken straight from the model's x, y, width and height, with no scaling
		// or clamping.
		Point loc = new Point(getConstraint().getX(), getConstraint().getY());
		Dimension size = new Dimension(getConstraint().getWidth(), getConstraint().getHeight());
		Rectangle r = new Rectangle(loc, size);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), r);
	}

	/**
	 * Returns the contentPane of the Constraint for adding the children of the Constraint.
	 * @return IFigure contentPane.
	 */
	public IFigure getContentPane(){
		// Children are added to the body rather than the whole figure, so the header is kept apart
		// from the expression.
		return getConstraintFigure().getBody();
	}
}
