package lordavio.commands.connect;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.tools.DragEditPartsTracker;

import lordavio.edit.AssociationRoleEditPart;

/**
 * Drag tracker that always targets the given association role connection.
 */
public class AssociationEndRoleTracker extends DragEditPartsTracker {

	AssociationRoleEditPart connection;

	public AssociationEndRoleTracker(EditPart source,
			AssociationRoleEditPart connection) {
		super(source);
		this.connection = connection;
	}

	/**
	 * @see DragEditPartsTracker#getTargetEditPart()
	 */
	protected EditPart getTargetEditPart() {
		// Whatever lies under the mouse, the drag is always aimed at this connection rather than
		// at the part under the pointer.
		return connection;
	}

}
