/*
 * Places the text label at one end of an association role connection. relocate sizes the label
 * figure to the extent of its text in the figure's font. It then moves the label to the
 * connection's start or end point, shifted by a fixed offset.
 */
package lordavio.commands.connect;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

import lordavio.figure.AssociationRoleFigure;

/**
 * 
 * Position Information for a label of an Association End Role
 * 
 */

public class AssociationEndRoleConstraint implements Locator {

	String text;
	boolean isEnd;
	Point offset;
	AssociationRoleFigure connFigure;

	public AssociationEndRoleConstraint(String text, boolean isEnd,
			Point offset, AssociationRoleFigure connFigure) {
		this.text = text;
		this.isEnd = isEnd;
		this.offset = offset;
		this.connFigure = connFigure;
	}

	/**
	 * @see Locator#relocate(IFigure)
	 */
	public void relocate(IFigure figure) {
		// set the size
		Dimension minimum = FigureUtilities.getTextExtents(text, figure
				.getFont());
		figure.setSize(minimum);

		// set the position
		Point location;
		if (isEnd)
			location = connFigure.getEnd();
		else
			location = connFigure.getStart();
		// translate changes the point it is called on, so working on a copy leaves the stored
		// offset unchanged; otherwise each relocate would add the anchor point again and the label
		// would drift.
		Point offsetCopy = offset.getCopy();
		offsetCopy.translate(location);
		figure.setLocation(offsetCopy);
	}

}
