/*
 * Provides an undoable GEF command that writes a constraint's x, y, width and height from a
 * rectangle and restores the earlier bounds on undo.
 */
package lordavio.commands.constraints;

import VOCLModel.Constraint;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Moves or resizes a constraint.
 */
public class SetConstraintForConstraintCommand extends Command {

	private Constraint part;

	private Rectangle location;

	private Rectangle oldLocation;

	public SetConstraintForConstraintCommand() {
		super("move or resize constraint");
	}

	public void execute() {
		// The old bounds are captured when the command runs, not when it is built, so setPart and
		// setLocation must both be called before execute.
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
		// All four values come from r, so even a pure move rewrites width and height.
		part.setX(r.x);
		part.setY(r.y);
		part.setWidth(r.width);
		part.setHeight(r.height);
	}

	public void setPart(Constraint part) {
		this.part = part;
	}

	public void setLocation(Rectangle location) {
		this.location = location;
	}
}
