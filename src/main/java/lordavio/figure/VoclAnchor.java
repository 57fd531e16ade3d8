package lordavio.figure;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * One of the fixed anchors of a node figure: id 0 is the middle of the top side, 1 of the right,
 * 2 of the bottom and 3 of the left side. The id is its index in the node's anchor list, and the
 * model stores it as numberOfAnchor.
 */
public class VoclAnchor extends AbstractConnectionAnchor {

	private int id;

	public VoclAnchor(IFigure owner, int id) {
		super(owner);
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public Point getLocation(Point reference) {
		Rectangle r = getOwner().getBounds();
		Point p;
		switch (id) {
		case 0:
			p = r.getTop();
			break;
		case 1:
			p = r.getRight();
			break;
		case 2:
			p = r.getBottom();
			break;
		default:
			p = r.getLeft();
			break;
		}
		getOwner().translateToAbsolute(p);
		return p;
	}
}
