/*
 * Serves as the root edit part for a diagram, showing the diagram's constraints as child parts on
 * a free-form layer, with VOCLDiagrammXYLayoutEditPolicy installed in the layout role. It
 * registers itself as an EMF adapter on the diagram when activated and removes itself on
 * deactivation. Model changes therefore reach it only while it is active.
 */
package lordavio.edit;

import VOCLModel.VOCLDiagramm;

import java.util.List;

import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import lordavio.edit.policy.VOCLDiagrammXYLayoutEditPolicy;

/**
 * The contents edit part: a free-form layer that holds the constraints of the diagram.
 */
public class VOCLDiagrammEditPart extends AbstractGraphicalEditPart implements Adapter {

	private Notifier target;

	public VOCLDiagrammEditPart(VOCLDiagramm diagramm) {
		setModel(diagramm);
	}

	protected IFigure createFigure() {
		FreeformLayer layer = new FreeformLayer();
		layer.setLayoutManager(new FreeformLayout());
		return layer;
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new VOCLDiagrammXYLayoutEditPolicy());
	}

	public VOCLDiagramm getVOCLDiagramm() {
		return (VOCLDiagramm) getModel();
	}

	protected List getModelChildren() {
		// The diagram's own constraint list is returned, and its order decides the order of the
		// child parts.
		return getVOCLDiagramm().getConstraint();
	}

	public void notifyChanged(Notification notification) {
		// A change to any feature of the diagram triggers a full reconcile of the child parts.
		refreshChildren();
	}

	public void activate() {
		// The guard keeps a repeated activation from registering this adapter on the diagram a
		// second time.
		if (isActive())
			return;
		getVOCLDiagramm().eAdapters().add(this);
		super.activate();
	}

	public void deactivate() {
		if (!isActive())
			return;
		getVOCLDiagramm().eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	public boolean isAdapterForType(Object type) {
		// This matches only a type equal to the model's runtime class, the VOCLDiagrammImpl that
		// the factory creates.
		return type.equals(getModel().getClass());
	}
}
