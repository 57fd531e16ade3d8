/*
 * Builds and shows a fixed, read-only information window. open creates a child shell of the parent
 * and fills it with non-editable text widgets and a close button. FormLayout places each of these
 * by edges given in thousandths of the client area, and a nested RowLayout lays out a row of four
 * texts. open then sizes the window to a 439 by 208 client area and runs an event loop, so it
 * returns only once the shell is disposed. A dispose listener on the shell frees the fonts and
 * colour made in open, and main or showGUI open the dialog under a temporary parent shell.
 */
package lordavio.dialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The parent and style passed to the constructor are held by the SWT Dialog superclass, and open
 * reads the parent and the title text back from it.
 */
public class ShowInfoDialog
	extends
		Dialog
{

	/**
	 * text3 to text6 are children of composite1, while text1, text2, styledText1 and closeButton
	 * sit directly on dialogShell.
	 */
	private Text text6;
	private Text text3;
	private Text text4;
	private Text text5;
	private Composite composite1;
	private Text text2;
	private StyledText styledText1;
	private Text text1;
	private Button closeButton;
	private Shell dialogShell;

	public ShowInfoDialog(Shell parent, int style) {
		super(parent, style);
	}

	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.TITLE | SWT.MODELESS | SWT.BORDER | SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			// Creation order matters: RowLayout places composite1's children in the order they
			// were created, so the row reads text5, text4, text3, text6 from left to right.
			composite1 = new Composite(dialogShell, SWT.NONE);
			text5 = new Text(composite1, SWT.NONE);
			text4 = new Text(composite1, SWT.NONE);
			text3 = new Text(composite1, SWT.NONE);
			text6 = new Text(composite1, SWT.NONE);
			text2 = new Text(dialogShell, SWT.NONE);
			styledText1 = new StyledText(dialogShell, SWT.NONE);
			text1 = new Text(dialogShell, SWT.NONE);
			closeButton = new Button(dialogShell, SWT.PUSH | SWT.CENTER);
			// Provisional size. The computeTrim call below replaces it with a size that includes
			// the window trim.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(439, 208));
			// Each attachment is numerator times client size divided by 1000, so on a 439 wide
			// client the left edge is 140*439/1000 = 61 and the right edge is 846*439/1000 = 371,
			// which gives the 310 wide box. Vertically, 685*208/1000 = 142 and 795*208/1000 = 165,
			// which gives 23. Because all four edges are attached, these edges decide the size,
			// not the width and height fields.
			FormData composite1LData = new FormData();
			composite1LData.height = 23;
			composite1LData.width = 310;
			composite1LData.left = new FormAttachment(140, 1000, 0);
			composite1LData.right = new FormAttachment(846, 1000, 0);
			composite1LData.top = new FormAttachment(685, 1000, 0);
			composite1LData.bottom = new FormAttachment(795, 1000, 0);
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new org.eclipse.swt.graphics.Point(310, 23));
			// RowData gives the size this text takes inside the row layout, and the layout
			// overrides the setSize call below.
			RowData text5LData = new RowData(69, 20);
			text5.setLayoutData(text5LData);
			text5.setDoubleClickEnabled(false);
			// This font and the colour below are shared by several text widgets. They are disposed
			// only once, when the shell is disposed.
			Font text5font = new Font(Display.getDefault(), "Arial", 8, SWT.NORMAL);
			text5.setFont(text5font);
			text5.setText("Jan Muster");
			text5.setEditable(false);
			text5.setSize(new org.eclipse.swt.graphics.Point(69, 20));
			// One colour object serves as the background of every text here except text1. It must
			// stay undisposed while any of them is shown.
			Color text5background = new Color(Display.getDefault(), 236, 233, 216);
			text5.setBackground(text5background);
			text5.setEnabled(true);
			RowData text4LData = new RowData(74, 20);
			text4.setLayoutData(text4LData);
			text4.setDoubleClickEnabled(false);
			text4.setFont(text5font);
			text4.setText("Lena Probe");
			text4.setEditable(false);
			text4.setSize(new org.eclipse.swt.graphics.Point(74, 20));
			text4.setBackground(text5background);
			text4.setEnabled(true);
			RowData text3LData = new RowData(60, 20);
			text3.setLayoutData(text3LData);
			text3.setDoubleClickEnabled(false);
			text3.setFont(text5font);
			text3.setText("Max Vorlage");
			text3.setEditable(false);
			text3.setSize(new org.eclipse.swt.graphics.Point(60, 20));
			text3.setBackground(text5background);
			text3.setEnabled(true);
			RowData text6LData = new RowData(68, 20);
			text6.setLayoutData(text6LData);
			text6.setDoubleClickEnabled(false);
			text6.setFont(text5font);
			text6.setText("Eva Beispiel");
			text6.setEditable(false);
			text6.setSize(new org.eclipse.swt.graphics.Point(68, 20));
			text6.setBackground(text5background);
			text6.setEnabled(true);
			// With wrap on, the row fits on one line as long as the widths plus gaps fit:
			// 69+74+60+68 = 271, plus 3 gaps of 3 and margins of 3+3, gives 286, which is within
			// 310.
			RowLayout composite1Layout = new RowLayout(SWT.HORIZONTAL);
			composite1.setLayout(composite1Layout);
			composite1Layout.type = SWT.HORIZONTAL;
			composite1Layout.wrap = true;
			composite1Layout.pack = true;
			composite1Layout.justify = false;
			composite1Layout.spacing = 3;
			composite1Layout.marginLeft = 3;
			composite1Layout.marginTop = 3;
			composite1Layout.marginRight = 3;
			composite1Layout.marginBottom = 3;
			composite1.layout();
			// The title spans 224 to 764 thousandths, that is x = 98 to 335 on a 439 wide client,
			// so its actual width is 237 rather than the 232 in the width field.
			FormData text2LData = new FormData();
			text2LData.height = 40;
			text2LData.width = 232;
			text2LData.left = new FormAttachment(224, 1000, 0);
			text2LData.right = new FormAttachment(764, 1000, 0);
			text2LData.top = new FormAttachment(50, 1000, 0);
			text2LData.bottom = new FormAttachment(242, 1000, 0);
			text2.setLayoutData(text2LData);
			text2.setDoubleClickEnabled(false);
			Font text2font = new Font(Display.getDefault(), "Arial Unicode MS", 22, SWT.BOLD);
			text2.setFont(text2font);
			text2.setText("VisualOCl Editor");
			text2.setEditable(false);
			text2.setSize(new org.eclipse.swt.graphics.Point(232, 40));
			text2.setBackground(text5background);
			text2.setEnabled(true);
			FormData styledText1LData = new FormData();
			styledText1LData.height = 34;
			styledText1LData.width = 110;
			styledText1LData.left = new FormAttachment(367, 1000, 0);
			styledText1LData.right = new FormAttachment(618, 1000, 0);
			styledText1LData.top = new FormAttachment(512, 1000, 0);
			styledText1LData.bottom = new FormAttachment(675, 1000, 0);
			styledText1.setLayoutData(styledText1LData);
			styledText1.setDoubleClickEnabled(false);
			styledText1.setBackground(text5background);
			Font styledText1font = new Font(Display.getDefault(), "ELEGANCE", 18, SWT.ITALIC);
			styledText1.setFont(styledText1font);
			styledText1.setText("DemoCrew");
			styledText1.setEditable(false);
			styledText1.setSize(new org.eclipse.swt.graphics.Point(110, 34));
			styledText1.setEnabled(true);
			// The short caption sits between the title and the styled text, at roughly 193 to 240
			// horizontally and 68 to 86 vertically.
			FormData text1LData = new FormData();
			text1LData.height = 18;
			text1LData.width = 41;
			text1LData.left = new FormAttachment(440, 1000, 0);
			text1LData.right = new FormAttachment(547, 1000, 0);
			text1LData.top = new FormAttachment(329, 1000, 0);
			text1LData.bottom = new FormAttachment(415, 1000, 0);
			text1.setLayoutData(text1LData);
			text1.setDoubleClickEnabled(false);
			text1.setText("made by");
			text1.setEditable(false);
			text1.setSize(new org.eclipse.swt.graphics.Point(41, 18));
			// The button's edges come to 197 to 235 across and 178 to 201 down, so it is centred
			// near the bottom.
			FormData closeButtonLData = new FormData();
			closeButtonLData.height = 23;
			closeButtonLData.width = 38;
			closeButtonLData.left = new FormAttachment(449, 1000, 0);
			closeButtonLData.right = new FormAttachment(536, 1000, 0);
			closeButtonLData.top = new FormAttachment(858, 1000, 0);
			closeButtonLData.bottom = new FormAttachment(968, 1000, 0);
			closeButton.setLayoutData(closeButtonLData);
			closeButton.setText("Close");
			closeButton.setSize(new org.eclipse.swt.graphics.Point(38, 23));
			// The event argument is passed as null because closeButtonMouseDown never reads it.
			closeButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					closeButtonMouseDown(null);
				}
			});
			// Zero margins make the thousandth-based attachments measure from the very edges of
			// the client area.
			FormLayout dialogShellLayout = new FormLayout();
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 0;
			dialogShellLayout.marginHeight = 0;
			dialogShell.layout();
			// SWT fonts and colours hold native resources that are not freed by garbage
			// collection. Tying their disposal to the shell frees each one exactly once, after
			// every widget using it is gone.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					text5font.dispose();
					text5background.dispose();
					text2font.dispose();
					styledText1font.dispose();
				}
			});
			// computeTrim turns the wanted 439 by 208 client area into the outer window size
			// including borders and title bar, which replaces the provisional setSize above.
			Rectangle bounds = dialogShell.computeTrim(0, 0, 439, 208);
			dialogShell.setSize(bounds.width, bounds.height);
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// This loop keeps open blocking until the shell is disposed, either by the close
			// button or by the window's own close control. sleep waits when no events are pending.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			// If building fails part way, the trace is printed and any shell already created is
			// disposed. Disposing it also fires the dispose listener if that listener was already
			// added.
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}
	
	/**
	 * Before initialize GUI (widget creation)
	 */
	public void preInitGUI(){
		
	}
	
	/**
	 * After initialize GUI (widget creation)
	 */
	public void postInitGUI(){
		
	}

	/**
	 * Main method to display this 
	 * org.eclipse.swt.widgets.Dialog inside a new Shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}
	/**
	 * A hidden top-level shell serves only as the dialog's parent. It is disposed after open
	 * returns, which happens once the dialog is closed.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			ShowInfoDialog inst = new ShowInfoDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing the shell disposes it by default, which ends the event loop in open and fires the
	 * resource-freeing listener.
	 */
	protected void closeButtonMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

}
