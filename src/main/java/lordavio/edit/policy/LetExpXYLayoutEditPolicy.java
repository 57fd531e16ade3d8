package lordavio.edit.policy;

import VOCLModel.LetExp;
import VOCLModel.VOCLSash;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

import lordavio.commands.constraints.MoveSashCommand;
import lordavio.edit.VOCLSashEditPart;
import lordavio.figure.VOCLBorderLayout;

/**
 * Layout policy for a LetExp with one sash. The proportion field is filled by getConstraintFor and
 * read by createChangeConstraintCommand, so that order must hold within a drag.
 */
public class LetExpXYLayoutEditPolicy extends VOCLExpressionXYLayoutEditPolicy {
	/**
	 * Neue Constraint, wenn einer der Schütze verschoben wurde
	 */
	private double proportion;
	
	/**
	 * Erzeugt ein Command, das für die gewünschte Positionierung sorgt
	 * Was hier nicht implementiert ist, ist die MessageExpression
	 */
	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		/**
		 * Schütze haben einen speziellen EditPart
		 */
		if (child instanceof VOCLSashEditPart) {
			/**
			 * Erzeuge das Command
			 */
			return new MoveSashCommand((LetExp)getHost().getModel(), proportion);
		}
		// Non-sash children get no command and cannot be moved in this layout.
		return null;
	}

	/**
	 * Liefert für das Layout die gewünschte Einfügerichtung, i.e. links,
	 * rechts, Mitte
	 */
	protected Object getConstraintFor(ChangeBoundsRequest request,
			GraphicalEditPart child) {
		/**
		 * Schütze haben einen speziellen EditPart
		 */
		if (child instanceof VOCLSashEditPart) {
			/**
			 * Container des Sash, sind die VOCLExpression
			 */
			IFigure container = child.getFigure().getParent();
			/**
			 * Ermittle die Breite dieses Containers
			 */
			Rectangle p = container.getClientArea();
			/**
			 * Und die Position des Containers
			 */
			Point st = container.getClientArea().getLocation();
			// The origin is made absolute so it can be subtracted from the sash's absolute
			// position.
			container.translateToAbsolute(st);
			/**
			 * Bring das Sash auf eine absolute Position umgerechnet(?)
			 */
			Rectangle rect = new PrecisionRectangle(child.getFigure().getBounds());
			child.getFigure().translateToAbsolute(rect);
			/**
			 * Bring den Sash auf seine neue Position
			 */
			rect = request.getTransformedRectangle(rect);
			/**
			 * Interpretiere es als Sash
			 */
			VOCLSash sash = (VOCLSash) child.getModel();
			/**
			 * Berechne analog zur Breite, in welcher Proportion das Sash verschoben wurde
			 * Und gebe das als Kriterium in proportion weiter
			 */
			if (sash.isVertikal()) proportion = ((double)(rect.x - st.x)/p.width);
			else proportion = ((double)(rect.y - st.y)/p.height);
			// Example: client area at absolute x 0, width 300, sash dropped at x 270 gives 0.9. A
			// drop past the right edge, above 1, becomes 0.95.
			if (proportion < 0.01) proportion = 0.05;
			if (proportion > 1) proportion = 0.95;
			/**
			 * Das fügt die Expression mittig in den Container
			 */
			return VOCLBorderLayout.CENTER;
		}
		return BorderLayout.CENTER;
	}

}
