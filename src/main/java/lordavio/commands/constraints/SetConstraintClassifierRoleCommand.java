package lordavio.commands.constraints;

import VOCLModel.ClassifierNode;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * Moves a classifier node. Nodes take their size from their figure, so only the location is
 * stored.
 */
public class SetConstraintClassifierRoleCommand extends Command {

	private ClassifierNode part;

	private Rectangle location;

	private int oldX, oldY;

	public SetConstraintClassifierRoleCommand() {
		super("move classifier role");
	}

	public void execute() {
		oldX = part.getX();
		oldY = part.getY();
		redo();
	}

	public void redo() {
		part.setX(location.x);
		part.setY(location.y);
	}

	public void undo() {
		part.setX(oldX);
		part.setY(oldY);
	}

	public void setPart(ClassifierNode part) {
		this.part = part;
	}

	public void setLocation(Rectangle location) {
		this.location = location;
	}
}
