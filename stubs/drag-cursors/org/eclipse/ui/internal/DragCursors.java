/*
 * Stand-in for org.eclipse.ui.internal.DragCursors, which GEF 3.2's flyout palette calls while the
 * palette is dragged to a side, and which the workbench no longer ships. Only the member GEF
 * calls; it answers with SWT's system cursors.
 */
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

public final class DragCursors {

	private DragCursors() {
	}

	/**
	 * 1 docks the palette on the left, 2 on the right; anything else is refused.
	 */
	public static Cursor getCursor(int id) {
		int cursor = id == 1 ? SWT.CURSOR_SIZEW : id == 2 ? SWT.CURSOR_SIZEE : SWT.CURSOR_NO;
		return Display.getCurrent().getSystemCursor(cursor);
	}
}
