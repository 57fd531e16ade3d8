/*
 * Provides an undoable GEF command that sets a predicate container's x, y, width and height from a
 * rectangle and puts the previous values back on undo.
 */
package lordavio.commands.constraints;

import VOCLModel.PredicateContainer;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Moves or resizes a predicate container.
 */
public class SetConstraintForPredicatContainerCommand extends Command {

	private PredicateContainer part;

	private Rectangle location;

	private Rectangle oldLocation;

	public SetConstraintForPredicatContainerCommand() {
		super("move or resize predicate container");
	}

	public void execute() {
		// The previous bounds are read at execute time, so part and location must be set first;
		// redo then reapplies the same location.
		oldLocation = new Rectangle(part.getX(), part.getY(), part.getWidth(), part.getHeight());
		redo();
	}

	public void redo() {
		setBounds(location);
	}

	public void undo() {
		setBounds(oldLocation);
	}

	private void setBounds(Rectangle r) {
		// A move writes width and height too, copied unchanged from r.
		part.setX(r.x);
		part.setY(r.y);
		part.setWidth(r.width);
		part.setHeight(r.height);
	}

	public void setPart(PredicateContainer part) {
		this.part = part;
	}

	public void setLocation(Rectangle location) {
		this.location = location;
	}
}
