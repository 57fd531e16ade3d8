/*
 * A modal SWT dialog that edits four predicate-container settings: a set name, a class name, a
 * FORALL/EXISTS quantifier and an iterators string. Callers pass these in through
 * setValues(Hashtable) before open(). open() then builds the widgets and lets postInitGUI center
 * the shell and copy the map into the fields. It blocks in an event loop until the shell is
 * disposed. OK checks the class name, writes the fields back under the same keys, sets state and
 * closes, while Cancel only closes, so callers check isState() and getValues() after open()
 * returns.
 */
package lordavio.dialogs;

import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The parent Dialog supplies only the parent shell and the title text. The window is a new Shell
 * created on each open() call, so widget fields refer to the latest opening only.
 */
public class CreatePredicatContainerDialog extends org.eclipse.swt.widgets.Dialog {

	private org.eclipse.swt.widgets.Text iteratorTxt;
	private org.eclipse.swt.widgets.Button cancelBtn;
	private org.eclipse.swt.widgets.Button okBtn;
	private org.eclipse.swt.widgets.Label iteratorLabel;
	private org.eclipse.swt.widgets.Text classTxt;
	private org.eclipse.swt.widgets.Label classLabel;
	private org.eclipse.swt.widgets.Text varTxt;
	private org.eclipse.swt.widgets.Label varLabel;

	private org.eclipse.swt.widgets.Combo typeCmbPredicat;
	private org.eclipse.swt.widgets.Label typeLabel;

	private org.eclipse.swt.widgets.Composite Fuss;
	private org.eclipse.swt.widgets.Composite Rumpf;
	private org.eclipse.swt.widgets.Composite Head;
	private org.eclipse.swt.widgets.Shell dialogShell;

	/**
	 * Becomes true only when OK passes validation. Cancel, the window's close box or an exception
	 * inside open() leave it false.
	 */
	private boolean state = false;
	/**
	 * The single input/output map, read by the private setValues() when the dialog opens and
	 * overwritten by okBtnMouseDown.
	 */
	private Hashtable values = new Hashtable();

	public CreatePredicatContainerDialog(Shell parent, int style) {
		super(parent, style);
	}

	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the application's other windows while this shell
			// is open.
			dialogShell = new Shell(parent, SWT.BORDER | SWT.TITLE | SWT.CLOSE
					| SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			{
				// Head gets no children. It is only a white band 69 pixels high above the form.
				Head = new Composite(dialogShell, SWT.NULL);
			}
			{
				Rumpf = new Composite(dialogShell, SWT.NULL);
				{
					iteratorTxt = new Text(Rumpf, SWT.BORDER);
				}
				{
					iteratorLabel = new Label(Rumpf, SWT.NONE);
				}
				{
					classTxt = new Text(Rumpf, SWT.BORDER);
				}
				{
					classLabel = new Label(Rumpf, SWT.NONE);
				}
				{
					varTxt = new Text(Rumpf, SWT.BORDER);
				}
				{
					varLabel = new Label(Rumpf, SWT.NONE);
				}
				{
					typeCmbPredicat = new Combo(Rumpf, SWT.BORDER | SWT.READ_ONLY);
				}
				{
					typeLabel = new Label(Rumpf, SWT.NONE);
				}
			}
			{
				Fuss = new Composite(dialogShell, SWT.NULL);
				{
					cancelBtn = new Button(Fuss, SWT.PUSH | SWT.CENTER);
				}
				{
					okBtn = new Button(Fuss, SWT.PUSH | SWT.CENTER);
				}

			}
			// shared resources, released when the dialog shell is disposed
			Color Headbackground;
			Font iteratorTxtfont;
			Font iteratorLabelfont;
			// This first size lets the layout calls below work against a real area. The
			// computeTrim step near the end replaces it.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(361, 249));
			{
				GridData HeadLData = new GridData();
				HeadLData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
				HeadLData.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
				HeadLData.widthHint = 350;
				HeadLData.heightHint = 69;
				HeadLData.horizontalIndent = 0;
				HeadLData.horizontalSpan = 1;
				HeadLData.verticalSpan = 1;
				HeadLData.grabExcessHorizontalSpace = false;
				HeadLData.grabExcessVerticalSpace = false;
				Head.setLayoutData(HeadLData);
				Head.setSize(new org.eclipse.swt.graphics.Point(350, 69));
				Headbackground = new Color(Display.getDefault(), 255,
						255, 255);
				Head.setBackground(Headbackground);
				FormLayout HeadLayout = new FormLayout();
				Head.setLayout(HeadLayout);
				HeadLayout.marginWidth = 0;
				HeadLayout.marginHeight = 0;
				Head.layout();
			}
			{
				GridData RumpfLData = new GridData();
				RumpfLData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
				RumpfLData.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
				RumpfLData.widthHint = 350;
				RumpfLData.heightHint = 126;
				RumpfLData.horizontalIndent = 0;
				RumpfLData.horizontalSpan = 1;
				RumpfLData.verticalSpan = 1;
				RumpfLData.grabExcessHorizontalSpace = false;
				RumpfLData.grabExcessVerticalSpace = false;
				Rumpf.setLayoutData(RumpfLData);
				Rumpf.setSize(new org.eclipse.swt.graphics.Point(350, 126));
				{
					FormData iteratorTxtLData = new FormData();
					iteratorTxtLData.height = 13;
					iteratorTxtLData.width = 123;
					// FormAttachment(n, 1000, 0) places an edge at n thousandths of the parent. In
					// the 350 by 126 Rumpf, 572/1000 puts the left edge near x = 200 and 678/1000
					// puts the top near y = 85.
					iteratorTxtLData.left = new FormAttachment(572, 1000, 0);
					iteratorTxtLData.right = new FormAttachment(944, 1000, 0);
					iteratorTxtLData.top = new FormAttachment(678, 1000, 0);
					iteratorTxtLData.bottom = new FormAttachment(837, 1000, 0);
					iteratorTxt.setLayoutData(iteratorTxtLData);
					iteratorTxtfont = new Font(Display.getDefault(),
							"Courier New", 10, SWT.NORMAL);
					iteratorTxt.setFont(iteratorTxtfont);
					iteratorTxt.setSize(new org.eclipse.swt.graphics.Point(123,
							13));
				}
				{
					FormData iteratorLabelLData = new FormData();
					iteratorLabelLData.height = 20;
					iteratorLabelLData.width = 82;
					iteratorLabelLData.left = new FormAttachment(15, 1000, 0);
					iteratorLabelLData.right = new FormAttachment(250, 1000, 0);
					iteratorLabelLData.top = new FormAttachment(678, 1000, 0);
					iteratorLabelLData.bottom = new FormAttachment(837, 1000,
							0);
					iteratorLabel.setLayoutData(iteratorLabelLData);
					iteratorLabel.setText("iterators:");
					iteratorLabel
							.setSize(new org.eclipse.swt.graphics.Point(82, 20));
					iteratorLabelfont = new Font(Display.getDefault(),
							"Courier New", 10, SWT.BOLD);
					iteratorLabel.setFont(iteratorLabelfont);
				}
				{
					FormData classTxtLData = new FormData();
					classTxtLData.height = 13;
					classTxtLData.width = 123;
					classTxtLData.left = new FormAttachment(572, 1000, 0);
					classTxtLData.right = new FormAttachment(944, 1000, 0);
					classTxtLData.top = new FormAttachment(480, 1000, 0);
					classTxtLData.bottom = new FormAttachment(638, 1000, 0);
					classTxt.setLayoutData(classTxtLData);
					// The other text fields reuse iteratorTxtfont rather than creating fonts of
					// their own, so only three resources need disposing.
					classTxt.setFont(iteratorTxtfont);
					classTxt.setSize(new org.eclipse.swt.graphics.Point(123,
							13));
				}
				{
					FormData classLabelLData = new FormData();
					classLabelLData.height = 20;
					classLabelLData.width = 188;
					classLabelLData.left = new FormAttachment(15, 1000, 0);
					classLabelLData.right = new FormAttachment(552, 1000, 0);
					classLabelLData.top = new FormAttachment(480, 1000, 0);
					classLabelLData.bottom = new FormAttachment(638, 1000, 0);
					classLabel.setLayoutData(classLabelLData);
					classLabel.setText("classname for predicat");
					classLabel
							.setSize(new org.eclipse.swt.graphics.Point(188, 20));
					classLabel.setFont(iteratorLabelfont);
				}
				{
					FormData varTxtLData = new FormData();
					varTxtLData.height = 13;
					varTxtLData.width = 123;
					varTxtLData.left = new FormAttachment(572, 1000, 0);
					varTxtLData.right = new FormAttachment(944, 1000, 0);
					varTxtLData.top = new FormAttachment(281, 1000, 0);
					varTxtLData.bottom = new FormAttachment(440, 1000, 0);
					varTxt.setLayoutData(varTxtLData);
					varTxt.setFont(iteratorTxtfont);
					varTxt.setSize(new org.eclipse.swt.graphics.Point(123, 13));
				}
				{
					FormData varLabelLData = new FormData();
					varLabelLData.height = 20;
					varLabelLData.width = 188;
					varLabelLData.left = new FormAttachment(15, 1000, 0);
					varLabelLData.right = new FormAttachment(552, 1000, 0);
					varLabelLData.top = new FormAttachment(281, 1000, 0);
					varLabelLData.bottom = new FormAttachment(440, 1000, 0);
					varLabel.setLayoutData(varLabelLData);
					varLabel.setText("variable for predicat");
					varLabel
							.setSize(new org.eclipse.swt.graphics.Point(188, 20));
					varLabel.setFont(iteratorLabelfont);
				}
				{
					FormData typeCmbPredicatLData = new FormData();
					typeCmbPredicatLData.height = 27;
					typeCmbPredicatLData.width = 76;
					typeCmbPredicatLData.left = new FormAttachment(572, 1000, 0);
					typeCmbPredicatLData.right = new FormAttachment(858, 1000,
							0);
					// The combo spans 43/1000 to 234/1000 of Rumpf's height, which is about 5 to
					// 29 pixels of the 126. This is taller than the text rows and fits its
					// 27-pixel height.
					typeCmbPredicatLData.top = new FormAttachment(43, 1000, 0);
					typeCmbPredicatLData.bottom = new FormAttachment(234, 1000,
							0);
					typeCmbPredicat.setLayoutData(typeCmbPredicatLData);
					typeCmbPredicat.setSize(new org.eclipse.swt.graphics.Point(
							76, 27));
					typeCmbPredicat.setFont(iteratorLabelfont);
				}
				{
					FormData typeLabelLData = new FormData();
					typeLabelLData.height = 20;
					typeLabelLData.width = 190;
					typeLabelLData.left = new FormAttachment(15, 1000, 0);
					typeLabelLData.right = new FormAttachment(558, 1000, 0);
					typeLabelLData.top = new FormAttachment(43, 1000, 0);
					typeLabelLData.bottom = new FormAttachment(202, 1000, 0);
					typeLabel.setLayoutData(typeLabelLData);
					typeLabel.setText("Type of precatcontainer");
					typeLabel
							.setSize(new org.eclipse.swt.graphics.Point(190, 20));
					typeLabel.setFont(iteratorLabelfont);
				}
				{
					FormLayout RumpfLayout = new FormLayout();
					Rumpf.setLayout(RumpfLayout);
					RumpfLayout.marginWidth = 0;
					RumpfLayout.marginHeight = 0;
					Rumpf.layout();
				}
			}
			{
				GridData FussLData = new GridData();
				FussLData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
				FussLData.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
				FussLData.widthHint = 350;
				FussLData.heightHint = 40;
				FussLData.horizontalIndent = 0;
				FussLData.horizontalSpan = 1;
				FussLData.verticalSpan = 1;
				FussLData.grabExcessHorizontalSpace = false;
				FussLData.grabExcessVerticalSpace = false;
				Fuss.setLayoutData(FussLData);
				Fuss.setSize(new org.eclipse.swt.graphics.Point(350, 40));

				{
					FormData cancelBtnLData = new FormData();
					cancelBtnLData.height = 25;
					cancelBtnLData.width = 100;
					cancelBtnLData.left = new FormAttachment(701, 1000, 0);
					cancelBtnLData.right = new FormAttachment(987, 1000, 0);
					cancelBtnLData.top = new FormAttachment(137, 1000, 0);
					cancelBtnLData.bottom = new FormAttachment(762, 1000, 0);
					cancelBtn.setLayoutData(cancelBtnLData);
					cancelBtn.setText("CANCEL");
					cancelBtn
							.setSize(new org.eclipse.swt.graphics.Point(100, 25));
					cancelBtn.setFont(iteratorLabelfont);
					cancelBtn
							.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
								public void widgetSelected(
										org.eclipse.swt.events.SelectionEvent evt) {
									// The handler never reads its argument, so null is passed
									// instead of adapting the SelectionEvent.
									cancelBtnMouseDown(null);
								}
							});
				}
				{
					FormData okBtnLData = new FormData();
					okBtnLData.height = 25;
					okBtnLData.width = 100;
					okBtnLData.left = new FormAttachment(401, 1000, 0);
					okBtnLData.right = new FormAttachment(687, 1000, 0);
					okBtnLData.top = new FormAttachment(137, 1000, 0);
					okBtnLData.bottom = new FormAttachment(762, 1000, 0);
					okBtn.setLayoutData(okBtnLData);
					okBtn.setText("OK");
					okBtn.setSize(new org.eclipse.swt.graphics.Point(100, 25));
					okBtn.setFont(iteratorLabelfont);
					okBtn
							.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() {
								public void widgetSelected(
										org.eclipse.swt.events.SelectionEvent evt) {
									okBtnMouseDown(null);
								}
							});
				}
				{
					FormLayout FussLayout = new FormLayout();
					Fuss.setLayout(FussLayout);
					FussLayout.marginWidth = 0;
					FussLayout.marginHeight = 0;
					Fuss.layout();
				}
			}
			{
				// A single equal-width column stacks Head, Rumpf and Fuss top to bottom in the
				// order they were created.
				GridLayout dialogShellLayout = new GridLayout(1, true);
				dialogShell.setLayout(dialogShellLayout);
				dialogShellLayout.marginWidth = 5;
				dialogShellLayout.marginHeight = 5;
				dialogShellLayout.numColumns = 1;
				dialogShellLayout.makeColumnsEqualWidth = true;
				dialogShellLayout.horizontalSpacing = 5;
				dialogShellLayout.verticalSpacing = 5;
				dialogShell.layout();

				dialogShell
						.addDisposeListener(new org.eclipse.swt.events.DisposeListener() {
							public void widgetDisposed(
									org.eclipse.swt.events.DisposeEvent e) {
								// These three are the only resources allocated in open(). Widgets
								// are freed with the shell, but Color and Font objects must be
								// disposed explicitly.
								Headbackground.dispose();
								iteratorTxtfont.dispose();
								iteratorLabelfont.dispose();
							}
						});
			}
			{
				// computeTrim turns the wanted 361 by 249 client area into the outer shell size,
				// adding title bar and borders, so the content keeps its intended size.
				Rectangle bounds = dialogShell.computeTrim(0, 0, 361, 249);
				dialogShell.setSize(bounds.width, bounds.height);
			}
			// This must run after sizing, because centering uses the final shell size, and before
			// open, so the fields are filled when the window first appears.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();

			// open() does not return until the shell is disposed, which happens when OK or Cancel
			// calls close() or the user closes the window.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}

	/**
	 * This empty hook runs before the shell and widgets exist, so code placed here must not touch
	 * any widget field.
	 */
	public void preInitGUI() {

	}

	public void postInitGUI() {

		// center the dialog on the screen
		java.awt.Dimension dim = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		int x = (int) dim.getWidth();
		int y = (int) dim.getHeight();
		// Example: on a 1920 by 1080 screen with a 371 by 280 shell, x = 960 - 185 = 775 and y =
		// 540 - 140 = 400. Integer division drops the half pixel.
		x = x / 2 - dialogShell.getSize().x / 2;
		y = y / 2 - dialogShell.getSize().y / 2;
		dialogShell.setLocation(x, y);
		setValues();
	}

	/**
	 * This requires values to hold all four keys. A missing PREDICAT_TYPE makes intValue() throw a
	 * NullPointerException, which open() catches before the window appears.
	 */
	private void setValues() {

		// The order of these adds fixes the index mapping, with 0 for FORALL and 1 for EXISTS.
		// PREDICAT_TYPE is stored and read as this index.
		typeCmbPredicat.add("FORALL");
		typeCmbPredicat.add("EXISTS");

		dialogShell.setText("Predicat");

		varTxt.setText((String) values.get("PREDICAT_SET_NAME"));
		// The key must be spelled exactly PReDICAT_SET_TYPE, because okBtnMouseDown writes back
		// under the same mixed-case key.
		this.classTxt.setText((String) values.get("PReDICAT_SET_TYPE"));
		int t = ((Integer) values.get("PREDICAT_TYPE")).intValue();
		this.typeCmbPredicat.select(t);

		new LinkedList();
		String varName = (String) values.get("PREDICAT_ITERATORS");
		iteratorTxt.setText(varName);

	}

	/**
	 * Launching directly opens the dialog with an empty values map.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Creates a hidden parent shell on the default display and disposes it once the modal dialog
	 * has returned.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			CreatePredicatContainerDialog inst = new CreatePredicatContainerDialog(
					shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closing without touching values or state means any data passed in stays unchanged in the
	 * map.
	 */
	protected void cancelBtnMouseDown(org.eclipse.swt.events.MouseEvent evt) {
		dialogShell.close();
	}

	protected void okBtnMouseDown(org.eclipse.swt.events.MouseEvent evt) {

		// Only the class name is required. Whitespace-only input counts as empty, and the set name
		// and iterators may be blank. On failure the dialog stays open so the user can correct it.
		if (classTxt.getText().trim().length() == 0) {
			MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
			msgb.setText("Warning!");
			msgb.setMessage("Error in Method declaration,name is empty");
			msgb.open();
			return;
		}

		String setName = varTxt.getText();
		String setType = classTxt.getText();
		// SWT returns -1 here when no quantifier is selected, and that value is stored unchanged
		// as PREDICAT_TYPE.
		int t = typeCmbPredicat.getSelectionIndex();

		// These are the same keys setValues() reads, so passing getValues() into a new dialog
		// shows the edited entries again.
		values.put("PREDICAT_SET_NAME", setName);
		values.put("PReDICAT_SET_TYPE", setType);
		values.put("PREDICAT_TYPE", new Integer(t));
		values.put("PREDICAT_ITERATORS", iteratorTxt.getText());

		// This is set before close(), so the flag is already true when open() returns after the
		// shell is disposed.
		state = true;

		dialogShell.close();

	}

	public boolean isState() {
		return state;
	}

	/**
	 * Returns the internal map rather than a copy, so changes the caller makes are seen by later
	 * openings of this instance.
	 */
	public Hashtable getValues() {
		return values;
	}

	/**
	 * Clearing first drops keys left from an earlier run. Copying into the existing map keeps the
	 * same instance that getValues() returns.
	 */
	public void setValues(Hashtable h) {

		values.clear();
		values.putAll(h);
	}
}
