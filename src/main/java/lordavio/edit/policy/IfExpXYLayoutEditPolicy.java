package lordavio.edit.policy;

import VOCLModel.IfExp;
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
 * Layout policy for an IfExp. The vertical and horizontal sash each keep their own proportion,
 * carried from getConstraintFor to createChangeConstraintCommand.
 */
public class IfExpXYLayoutEditPolicy extends VOCLExpressionXYLayoutEditPolicy {
	/**
	 * Neue Constraint, wenn einer der Schütze verschoben wurde
	 */
	private double proportionH, proportionV;
	
	/**
	 * Erzeugt ein Command, das für die gewünschte Positionierung sorgt
	 * Was hier nicht implementiert ist, ist die MessageExpression
	 */
	@Override
	protected Command createChangeConstraintCommand(EditPart child,
			Object constraint) {
		/**
		 * Schütze haben einen speziellen EditPart
		 */
		if (child instanceof VOCLSashEditPart) {
			/**
			 * Interpretiere es als Sash
			 */
			VOCLSash sash = ((VOCLSash)(child.getModel()));
			/**
			 * Erzeuge das Command
			 */
			if (sash.isVertikal()) return new MoveSashCommand((IfExp)getHost().getModel(), proportionV, true);
			else return new MoveSashCommand((IfExp)getHost().getModel(), proportionH, false);
		}
		// Non-sash children get no command and cannot be moved here.
		return null;
	}

	/**
	 * Liefert für das Layout die gewünschte Einfügerichtung, i.e. links,
	 * rechts, Mitte
	 */
	@Override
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
			if (sash.isVertikal()) proportionV = ((double)(rect.x - st.x)/p.width);
			else proportionH = ((double)(rect.y - st.y)/p.height);
			// Both fields are clamped on every call, though only one was recomputed, so a field
			// still at 0.0 becomes 0.05. Example: client area at absolute y 50, height 200, sash
			// dropped at y 100 gives 0.25.
			if (proportionH < 0.01) proportionH = 0.05;
			if (proportionH > 1) proportionH = 0.95;
			// Values above 1 become 0.95. Values between 0.01 and 0.05 or between 0.95 and 1 are
			// kept.
			if (proportionV < 0.01) proportionV = 0.05;
			if (proportionV > 1) proportionV = 0.95;
			/**
			 * Das fügt die Expression mittig in den Container
			 */
			return VOCLBorderLayout.CENTER;
		}
		return BorderLayout.CENTER;
	}

}
