package lordavio.figure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A BorderLayout for a split area: the first part (LEFT or TOP) takes the proportion of the
 * client area, the sash (CENTER) follows it, and the second part (RIGHT or BOTTOM) takes the rest.
 * A vertical sash splits left and right, a horizontal one top and bottom.
 */
public class VOCLBorderLayout extends BorderLayout {

	/**
	 * Thickness of the sash in pixels.
	 */
	public static final int SASH_SIZE = 5;

	private Map constraints = new HashMap();

	private boolean vertical;

	private double proportion = 0.5;

	public VOCLBorderLayout(boolean vertical) {
		this.vertical = vertical;
	}

	public void setProportion(double proportion) {
		this.proportion = proportion;
	}

	public void setConstraint(IFigure child, Object constraint) {
		super.setConstraint(child, constraint);
		constraints.put(child, constraint);
	}

	public void remove(IFigure child) {
		super.remove(child);
		constraints.remove(child);
	}

	/**
	 * The sash starts where the proportion of the client area ends, as the sash policies measure
	 * it: for example a width of 400 and 0.25 put the sash at x 100.
	 */
	public void layout(IFigure container) {
		Rectangle area = container.getClientArea();
		int length = vertical ? area.width : area.height;
		int sash = Math.max(0, Math.min((int) (proportion * length), length - SASH_SIZE));
		for (Iterator it = container.getChildren().iterator(); it.hasNext();) {
			IFigure child = (IFigure) it.next();
			Object constraint = constraints.get(child);
			if (constraint == LEFT || constraint == TOP)
				child.setBounds(part(area, 0, sash));
			else if (constraint == CENTER)
				child.setBounds(part(area, sash, sash + SASH_SIZE));
			else if (constraint == RIGHT || constraint == BOTTOM)
				child.setBounds(part(area, sash + SASH_SIZE, length));
		}
	}

	private Rectangle part(Rectangle area, int from, int to) {
		if (vertical)
			return new Rectangle(area.x + from, area.y, to - from, area.height);
		return new Rectangle(area.x, area.y + from, area.width, to - from);
	}
}
