package lordavio.commands.connect;

import VOCLModel.AssociationEndRole;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

/**
 * Moves the name label of an association end: its x and y are an offset from the end of the
 * connection, and the move adds the dragged distance to it.
 */
public class MoveAssociationEndRoleCommand extends Command {

	private AssociationEndRole model;

	private Point oldOffset;

	private Point newOffset;

	/**
	 * @param connectionFigure the figure of the association, which turns the absolute move delta
	 *            into its own (zoomed) coordinates
	 */
	public MoveAssociationEndRoleCommand(AssociationEndRole model, Figure connectionFigure, Point moveDelta) {
		super("move label");
		this.model = model;
		Dimension delta = new Dimension(moveDelta.x, moveDelta.y);
		connectionFigure.translateToRelative(delta);
		oldOffset = new Point(model.getX(), model.getY());
		newOffset = oldOffset.getTranslated(delta);
	}

	public void execute() {
		redo();
	}

	public void redo() {
		model.setX(newOffset.x);
		model.setY(newOffset.y);
	}

	public void undo() {
		model.setX(oldOffset.x);
		model.setY(oldOffset.y);
	}
}
