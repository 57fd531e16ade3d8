/*
 * Drag tracker for moving a sash. It always reports the part given in the constructor as its
 * target, so the drag request's command comes from that part rather than from whatever part is
 * under the mouse.
 */
package lordavio.commands.constraints;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.swt.graphics.Cursor;

public class SashTracker extends DragEditPartsTracker {

	EditPart part;
	public SashTracker(EditPart sourceEditPart,EditPart part) {
		super(sourceEditPart);
		this.part = part;
	}
	
	protected EditPart getTargetEditPart() {
		return part;
	}
	
	boolean isInDragInProgress() {		
		return isInState(STATE_DRAG_IN_PROGRESS | STATE_ACCESSIBLE_DRAG_IN_PROGRESS);
	}
	
	/**
	 * While a drag is in progress, each mouse move refreshes the request and the target and
	 * rebuilds the current command. The method returns true in every state.
	 */
	protected boolean handleDragInProgress() {
		if (isInDragInProgress()) {
			updateTargetRequest();
			updateTargetUnderMouse();
			setCurrentCommand(getCommand());
		}
		return true;
	}
	
	
	
	@Override
	protected Cursor calculateCursor() {
		// draw2d's shared cursors, which nobody disposes
		if (isInState(STATE_INITIAL | STATE_DRAG | STATE_DRAG_IN_PROGRESS | STATE_ACCESSIBLE_DRAG)) 
		{
			return Cursors.SIZEALL;
		} 
		else if (isInState(STATE_DRAG_IN_PROGRESS | STATE_ACCESSIBLE_DRAG_IN_PROGRESS)) 
		{
			// STATE_DRAG_IN_PROGRESS is already caught by the first branch, so this cursor shows
			// only during an accessible drag in progress.
			return Cursors.CROSS;
		} 
		else 
		{
			return super.calculateCursor();
		}
	}
}
