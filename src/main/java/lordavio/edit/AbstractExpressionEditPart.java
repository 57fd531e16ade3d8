package lordavio.edit;

import VOCLModel.VOCLExpression;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import lordavio.edit.policy.ExpressionComponentEditPolicy;

/**
 * Base edit part of the expressions (navigation container, boolean, let, if). Its figure has
 * several panes; each child figure is placed in the pane that getPrivateContentPane chooses, and
 * the expression itself fills the CENTER of its parent's pane.
 */
public abstract class AbstractExpressionEditPart extends AbstractGraphicalEditPart implements Adapter {

	private Notifier target;

	public abstract VOCLExpression getExpression();

	/**
	 * The pane that holds the figure of the given child part.
	 */
	public abstract IFigure getPrivateContentPane(EditPart child);

	/**
	 * The pane that will hold the figure of the given model child; it must agree with the
	 * EditPart overload.
	 */
	public abstract IFigure getPrivateContentPane(Object modelChild);

	/**
	 * Expressions can be deleted.
	 */
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ExpressionComponentEditPolicy());
	}

	/**
	 * Reconciles the child parts of one pane with its model objects: parts whose model left the
	 * pane are removed, and a part is created for each model object that has none.
	 */
	protected void refreshPrivateChildren(List modelObjects, Map modelToEditPart, List bucketParts) {
		for (Iterator it = bucketParts.iterator(); it.hasNext();) {
			EditPart part = (EditPart) it.next();
			if (!modelObjects.contains(part.getModel()))
				removeChild(part);
		}
		for (Iterator it = modelObjects.iterator(); it.hasNext();) {
			Object model = it.next();
			if (modelToEditPart.get(model) == null)
				addChild(createChild(model), getChildren().size());
		}
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		getPrivateContentPane(childEditPart).add(((GraphicalEditPart) childEditPart).getFigure());
	}

	protected void removeChildVisual(EditPart childEditPart) {
		IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
		child.getParent().remove(child);
	}

	public void notifyChanged(Notification notification) {
		refreshChildren();
		refreshVisuals();
	}

	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), BorderLayout.CENTER);
	}

	public void activate() {
		if (isActive())
			return;
		getExpression().eAdapters().add(this);
		super.activate();
	}

	public void deactivate() {
		if (!isActive())
			return;
		getExpression().eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	public boolean isAdapterForType(Object type) {
		return type.equals(getModel().getClass());
	}
}
