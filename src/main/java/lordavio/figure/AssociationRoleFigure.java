package lordavio.figure;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.PolylineDecoration;

/**
 * The line of an association, with an arrow at its target end; the names of its ends are Label
 * children placed by AssociationEndRoleConstraint.
 */
public class AssociationRoleFigure extends PolylineConnection {

	public AssociationRoleFigure() {
		setTargetDecoration(new PolylineDecoration());
	}
}
