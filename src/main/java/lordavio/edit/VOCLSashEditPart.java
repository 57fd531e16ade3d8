package lordavio.edit;

import VOCLModel.VOCLSash;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

import lordavio.commands.constraints.SashTracker;
import lordavio.figure.VOCLBorderLayout;

/**
 * Edit part of a sash: the bar between the two parts of a split expression. Dragging it moves the
 * split through the parent's layout policy, which answers with a MoveSashCommand.
 */
public class VOCLSashEditPart extends AbstractGraphicalEditPart {

	public VOCLSashEditPart(VOCLSash sash) {
		setModel(sash);
	}

	protected IFigure createFigure() {
		Figure figure = new Figure();
		figure.setOpaque(true);
		figure.setBackgroundColor(ColorConstants.gray);
		return figure;
	}

	protected void createEditPolicies() {
	}

	/**
	 * The drag always targets the parent expression, whose policy turns the move into the new
	 * proportion.
	 */
	public DragTracker getDragTracker(Request request) {
		return new SashTracker(this, getParent());
	}

	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), VOCLBorderLayout.CENTER);
	}
}
