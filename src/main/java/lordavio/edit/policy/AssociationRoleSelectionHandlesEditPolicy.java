package lordavio.edit.policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.editpolicies.SelectionHandlesEditPolicy;

/**
 * Selection feedback of an association: a selected line is drawn wider. The model has no
 * bendpoints, so there are no handles of its own.
 */
public class AssociationRoleSelectionHandlesEditPolicy extends SelectionHandlesEditPolicy {

	protected List createSelectionHandles() {
		return new ArrayList();
	}

	protected void addSelectionHandles() {
		super.addSelectionHandles();
		((PolylineConnection) getHostFigure()).setLineWidth(2);
	}

	protected void removeSelectionHandles() {
		super.removeSelectionHandles();
		((PolylineConnection) getHostFigure()).setLineWidth(1);
	}
}
