package lordavio.commands.constraints;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.tools.DragEditPartsTracker;
import org.eclipse.swt.graphics.Cursor;

/**
 * Drag tracker whose target is always the edit part given at construction, whatever lies under the
 * mouse.
 */
public class SashTracker extends DragEditPartsTracker {

	EditPart part;
	public SashTracker(EditPart sourceEditPart,EditPart part) {
		super(sourceEditPart);
		this.part = part;
	}
	
	protected EditPart getTargetEditPart() {
		return part;
	}
	
	// 36: combined drag-in-progress state bits of the tool
	boolean isInDragInProgressp() {		
		return isInState(36);
	}
	
	/**
	 * Rebuilds the current command on every drag move, but only while in the drag state. The event
	 * is always reported as handled.
	 */
	protected boolean handleDragInProgress() {
		if (isInDragInProgressp()) {
			updateTargetRequest();
			updateTargetUnderMouse();
			setCurrentCommand(getCommand());
		}
		return true;
	}
	
	
	
	@Override
	protected Cursor calculateCursor() {
		// state bit masks as raw values; draw2d's shared cursors, which nobody disposes
		if (isInState(23)) 
		{
			return Cursors.SIZEALL;
		} 
		else if (isInState(36)) 
		{
			return Cursors.CROSS;
		} 
		else 
		{
			return super.calculateCursor();
		}
	}
}
