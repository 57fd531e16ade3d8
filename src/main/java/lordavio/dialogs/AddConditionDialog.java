/*
 * Shows a modal SWT dialog that edits one comparison condition: a left variable (type and name),
 * an operator, and a right side that is either a literal value or a second variable. open() builds
 * and lays out the widgets, fills the combos and copies the held ConditionElement into them, then
 * blocks in an event loop until the shell is disposed. APPLY validates the input, writes it back
 * into that same element and sets state; CANCEL only closes. After open returns, a caller reads
 * isState() and getConElem().
 */
package lordavio.dialogs;

import java.io.InputStream;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import lordavio.model.ConditionElement;

public class AddConditionDialog extends Dialog {
	private Label label6;
	private Label label5;
	/**
	 * Narrow solid-colour strip placed between the left-side and right-side panels as a divider.
	 */
	private Canvas canvas1;
	private Label label4;
	/**
	 * Occupies the same form position as nameRightLb; initRightVar shows exactly one of the two,
	 * so the label in front of nameRightTxt reads either "Value:" or "Name:".
	 */
	private Label valueRightLb;
	private Combo operation;
	private Label label3;
	private Label condition;
	private Composite composite3;
	private Label label2;
	private Label label1;
	private Combo typeRightTxt;
	/**
	 * Shared input: it holds the literal value in value mode and the right variable's name in
	 * variable mode.
	 */
	private Text nameRightTxt;
	/**
	 * Checked means the right side is a literal value, and unchecked means it is a variable, which
	 * is the inverse of isRightSideVar.
	 */
	private Button isVariable;
	private Label typeRightLb;
	private Label nameRightLb;
	private Composite composite2;
	private Label nameLeftLb;
	private Combo typeLeftTxt;
	private Label typeLeftLb;
	private Text nameLeftTxt;
	private Composite composite1;
	private Button ApllyBtn;
	private Button CancelBtn;
	private Composite buttons;
	private Shell dialogShell;
	private Group attDescr;
	/**
	 * Becomes true only when APPLY passes validation; CANCEL, closing the window or a failure
	 * while building leaves it unchanged.
	 */
	private boolean state = false;
	/**
	 * True when the right side is a variable; it selects which validation branch APPLY runs and
	 * which fields it writes.
	 */
	private boolean isRightSideVar = false;
	/**
	 * The element that is loaded into the widgets at open and overwritten on APPLY; by default it
	 * is a fresh, empty element.
	 */
	private ConditionElement conElem = new ConditionElement();

	/**
	 * The style goes to the SWT Dialog base only; the shell built in open always uses its own
	 * fixed dialog-trim, application-modal style.
	 */
	public AddConditionDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Closing disposes the shell, which ends the event loop in open, and leaves state and conElem
	 * untouched, so the caller sees no change.
	 */
	protected void CancelBtnMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

	/**
	 * Only the first failing check produces a message box, and the dialog stays open so the user
	 * can correct the input. In variable mode the checks are that the two types match and the
	 * right name is non-blank. In value mode they are that the value is non-blank and then that
	 * the left name is non-blank.
	 */
	protected void ApllyBtnMouseDown(MouseEvent evt) {
		if (isRightSideVar()) {
			String t1 = typeLeftTxt.getText();
			String t2 = typeRightTxt.getText();
			// The types are compared after trimming, so "Integer " matches "Integer"; the
			// untrimmed text is still what is stored at 112 and 116.
			if (!t1.trim().equals(t2.trim())) {
				MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
				msgb.setText("Shit happens!");
				msgb.setMessage("The types of left side and right side must be idetnical!");
				msgb.open();
				return;
			} else if (nameRightTxt.getText().trim().length() == 0) {
				MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
				msgb.setText("Shit happens!");
				msgb.setMessage("Name is empty!");
				msgb.open();
				return;
			}
		} else if (nameRightTxt.getText().trim().length() == 0) {
			MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
			msgb.setText("Shit happens!");
			msgb.setMessage("Value is empty!");
			msgb.open();
			return;
		} else if (nameLeftTxt.getText().trim().length() == 0) {
			MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
			msgb.setText("Shit happens!");
			msgb.setMessage("Name is empty!");
			msgb.open();
			return;
		}
		// Reached only after validation passes. From here the held element is overwritten in
		// place, so a caller that passed its own element through setConElem sees these edits
		// directly; after setConElem(null) a new element takes them.
		if (conElem == null)
			conElem = new ConditionElement();
		conElem.setRightVar(isRightSideVar());
		// A selection exists because postInitGUI selects item 0. The combo is read-only, so the
		// result is one of the six operators added there.
		conElem.setOp(operation.getItem(operation.getSelectionIndex()));
		conElem.setLeftVarType(typeLeftTxt.getText());
		conElem.setLeftVarName(nameLeftTxt.getText().trim());

		if (isRightSideVar()) {
			conElem.setRightVarType(typeRightTxt.getText());
			conElem.setRightVarName(nameRightTxt.getText().trim());
			// Clearing the value stops an element that was earlier in value mode from keeping its
			// old literal once it becomes a variable comparison.
			conElem.setValue("");
		} else {
			// The value is stored exactly as typed, without the trimming applied to names.
			conElem.setValue(nameRightTxt.getText());
		}

		// state must be set before close, because close disposes the shell and lets open return to
		// the caller.
		setState(true);
		dialogShell.close();
	}

	/**
	 * Blocks until the dialog shell is disposed, either by APPLY, CANCEL or the window's close
	 * box, or after a failure during construction.
	 */
	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the application's other windows while the event
			// loop below runs.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			// The creation order matters: RowLayout places children in the order they were
			// created. This puts composite3, attDescr and buttons on top of one another in the
			// shell, and composite1, canvas1 and composite2 side by side in the group.
			composite3 = new Composite(dialogShell, SWT.NONE);
			label6 = new Label(composite3, SWT.NONE);
			label5 = new Label(composite3, SWT.NONE);
			operation = new Combo(composite3, SWT.BORDER | SWT.READ_ONLY);
			label3 = new Label(composite3, SWT.NONE);
			label4 = new Label(composite3, SWT.NONE);
			attDescr = new Group(dialogShell, SWT.NONE);
			composite1 = new Composite(attDescr, SWT.NONE);
			label1 = new Label(composite1, SWT.NONE);
			typeLeftLb = new Label(composite1, SWT.NONE);
			nameLeftLb = new Label(composite1, SWT.NONE);
			nameLeftTxt = new Text(composite1, SWT.BORDER);
			typeLeftTxt = new Combo(composite1, SWT.NONE);
			canvas1 = new Canvas(attDescr, SWT.NONE);
			composite2 = new Composite(attDescr, SWT.NONE);
			valueRightLb = new Label(composite2, SWT.NONE);
			label2 = new Label(composite2, SWT.NONE);
			typeRightTxt = new Combo(composite2, SWT.BORDER);
			nameRightTxt = new Text(composite2, SWT.BORDER);
			isVariable = new Button(composite2, SWT.CHECK | SWT.LEFT);
			typeRightLb = new Label(composite2, SWT.NONE);
			nameRightLb = new Label(composite2, SWT.NONE);
			buttons = new Composite(dialogShell, SWT.NONE);
			CancelBtn = new Button(buttons, SWT.PUSH | SWT.CENTER);
			ApllyBtn = new Button(buttons, SWT.PUSH | SWT.CENTER);

			// This provisional size is replaced at 497 by the trim-adjusted size.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(490, 261));
			RowData composite3LData = new RowData();
			composite3LData.width = 484;
			composite3LData.height = 65;
			composite3.setLayoutData(composite3LData);
			composite3.setSize(new org.eclipse.swt.graphics.Point(484, 65));
			Color composite3background = new Color(Display.getDefault(), 255, 255, 255);
			composite3.setBackground(composite3background);
			FormData label6LData = new FormData();
			// The FormAttachment(n, 1000, 0) attachments position each edge at n per mille of the
			// parent. For composite3, at 484×65, the top edge is 65×53/1000 ≈ 3 px and the bottom
			// is 65×930/1000 ≈ 60 px, giving the 57 px height. The left and right edges are ≈6 and
			// ≈70 px, giving 64 px.
			label6LData.top = new FormAttachment(53, 1000, 0);
			label6LData.left = new FormAttachment(13, 1000, 0);
			label6LData.bottom = new FormAttachment(930, 1000, 0);
			label6LData.right = new FormAttachment(145, 1000, 0);
			label6LData.width = 64;
			label6LData.height = 57;
			label6.setLayoutData(label6LData);
			label6.setText("label6");
			// If the resource is absent, the stream is null, the Image constructor throws, and the
			// catch at 505 disposes the shell before it is shown.
			InputStream label6stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			Image label6image = new Image(Display.getDefault(), label6stream);
			// The stream is closed as soon as the image is decoded. Its close can throw a checked
			// IOException, which the surrounding catch covers.
			label6stream.close();
			// Sets the colour that SWT uses for the image's transparent pixels, matching the label
			// behind it.
			label6image.setBackground(label6.getBackground());
			label6.setImage(label6image);
			label6.setSize(new org.eclipse.swt.graphics.Point(64, 57));
			FormData label5LData = new FormData();
			label5LData.top = new FormAttachment(69, 1000, 0);
			label5LData.left = new FormAttachment(852, 1000, 0);
			label5LData.bottom = new FormAttachment(946, 1000, 0);
			label5LData.right = new FormAttachment(988, 1000, 0);
			label5LData.width = 66;
			label5LData.height = 57;
			label5.setLayoutData(label5LData);
			label5.setText("label5");
			InputStream label5stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/NewCondition.gif");
			Image label5image = new Image(Display.getDefault(), label5stream);
			label5stream.close();
			label5image.setBackground(label5.getBackground());
			label5.setImage(label5image);
			label5.setSize(new org.eclipse.swt.graphics.Point(66, 57));
			FormData operationLData = new FormData();
			operationLData.top = new FormAttachment(576, 1000, 0);
			operationLData.left = new FormAttachment(465, 1000, 0);
			operationLData.bottom = new FormAttachment(976, 1000, 0);
			operationLData.right = new FormAttachment(560, 1000, 0);
			operationLData.width = 21;
			operationLData.height = 31;
			operation.setLayoutData(operationLData);
			operation.setSize(new org.eclipse.swt.graphics.Point(21, 31));
			// One Font object is shared by this combo and several labels; it is released once, in
			// the dispose listener.
			Font operationfont = new Font(Display.getDefault(), "Courier New",12,SWT.BOLD);
			operation.setFont(operationfont);
			FormData label3LData = new FormData();
			label3LData.top = new FormAttachment(115, 1000, 0);
			label3LData.left = new FormAttachment(213, 1000, 0);
			label3LData.bottom = new FormAttachment(423, 1000, 0);
			label3LData.right = new FormAttachment(534, 1000, 0);
			label3LData.width = 155;
			label3LData.height = 20;
			label3.setLayoutData(label3LData);
			label3.setText("Condition");
			label3.setSize(new org.eclipse.swt.graphics.Point(155, 20));
			label3.setBackground(composite3background);
			Font label3font = new Font(Display.getDefault(), "Courier New",16,SWT.ITALIC | SWT.BOLD);
			label3.setFont(label3font);
			FormData label4LData = new FormData();
			label4LData.top = new FormAttachment(638, 1000, 0);
			label4LData.left = new FormAttachment(253, 1000, 0);
			label4LData.bottom = new FormAttachment(946, 1000, 0);
			label4LData.right = new FormAttachment(459, 1000, 0);
			label4LData.width = 100;
			label4LData.height = 20;
			label4.setLayoutData(label4LData);
			label4.setText("Operation:");
			label4.setSize(new org.eclipse.swt.graphics.Point(100, 20));
			label4.setBackground(composite3background);
			label4.setFont(operationfont);
			// The layout is attached after every child has its FormData, and layout() then
			// positions them against composite3's 484×65 size.
			FormLayout composite3Layout = new FormLayout();
			composite3.setLayout(composite3Layout);
			composite3Layout.marginWidth = 0;
			composite3Layout.marginHeight = 0;
			composite3.layout();
			RowData attDescrLData = new RowData();
			attDescrLData.width = 477;
			attDescrLData.height = 138;
			attDescr.setLayoutData(attDescrLData);
			attDescr.setText("Condition");
			attDescr.setSize(new org.eclipse.swt.graphics.Point(477, 138));
			Color attDescrbackground = new Color(Display.getDefault(), 224, 223, 227);
			attDescr.setBackground(attDescrbackground);
			Font attDescrfont = new Font(Display.getDefault(), "Courier New",8,SWT.NORMAL);
			attDescr.setFont(attDescrfont);
			RowData composite1LData = new RowData();
			composite1LData.width = 230;
			composite1LData.height = 110;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new org.eclipse.swt.graphics.Point(230, 110));
			FormData label1LData = new FormData();
			label1LData.top = new FormAttachment(50, 1000, 0);
			label1LData.left = new FormAttachment(23, 1000, 0);
			label1LData.bottom = new FormAttachment(231, 1000, 0);
			label1LData.right = new FormAttachment(458, 1000, 0);
			label1LData.width = 100;
			label1LData.height = 20;
			label1.setLayoutData(label1LData);
			label1.setText("Left side");
			label1.setSize(new org.eclipse.swt.graphics.Point(100, 20));
			label1.setEnabled(true);
			// Also reused by the "Right side" label at 347.
			Font label1font = new Font(Display.getDefault(), "Courier New",12,SWT.BOLD | SWT.ITALIC);
			label1.setFont(label1font);
			FormData typeLeftLbLData = new FormData();
			typeLeftLbLData.top = new FormAttachment(686, 1000, 0);
			typeLeftLbLData.left = new FormAttachment(23, 1000, 0);
			typeLeftLbLData.bottom = new FormAttachment(868, 1000, 0);
			typeLeftLbLData.right = new FormAttachment(263, 1000, 0);
			typeLeftLbLData.width = 55;
			typeLeftLbLData.height = 20;
			typeLeftLb.setLayoutData(typeLeftLbLData);
			typeLeftLb.setText("Type:");
			typeLeftLb.setSize(new org.eclipse.swt.graphics.Point(55, 20));
			typeLeftLb.setFont(operationfont);
			FormData nameLeftLbLData = new FormData();
			nameLeftLbLData.top = new FormAttachment(459, 1000, 0);
			nameLeftLbLData.left = new FormAttachment(23, 1000, 0);
			nameLeftLbLData.bottom = new FormAttachment(640, 1000, 0);
			nameLeftLbLData.right = new FormAttachment(263, 1000, 0);
			nameLeftLbLData.width = 55;
			nameLeftLbLData.height = 20;
			nameLeftLb.setLayoutData(nameLeftLbLData);
			nameLeftLb.setText("Name:");
			nameLeftLb.setSize(new org.eclipse.swt.graphics.Point(55, 20));
			nameLeftLb.setFont(operationfont);
			FormData nameLeftTxtLData = new FormData();
			nameLeftTxtLData.top = new FormAttachment(459, 1000, 0);
			nameLeftTxtLData.left = new FormAttachment(271, 1000, 0);
			nameLeftTxtLData.bottom = new FormAttachment(640, 1000, 0);
			nameLeftTxtLData.right = new FormAttachment(793, 1000, 0);
			nameLeftTxtLData.width = 113;
			nameLeftTxtLData.height = 13;
			nameLeftTxt.setLayoutData(nameLeftTxtLData);
			// Shared by both name texts and both type combos.
			Font nameLeftTxtfont = new Font(Display.getDefault(), "Courier New",10,SWT.NORMAL);
			nameLeftTxt.setFont(nameLeftTxtfont);
			nameLeftTxt.setSize(new org.eclipse.swt.graphics.Point(113, 13));
			FormData typeLeftTxtLData = new FormData();
			typeLeftTxtLData.top = new FormAttachment(659, 1000, 0);
			typeLeftTxtLData.left = new FormAttachment(271, 1000, 0);
			typeLeftTxtLData.bottom = new FormAttachment(850, 1000, 0);
			typeLeftTxtLData.right = new FormAttachment(880, 1000, 0);
			typeLeftTxtLData.width = 115;
			typeLeftTxtLData.height = 27;
			typeLeftTxt.setLayoutData(typeLeftTxtLData);
			typeLeftTxt.setSize(new org.eclipse.swt.graphics.Point(115, 27));
			typeLeftTxt.setFont(nameLeftTxtfont);
			FormLayout composite1Layout = new FormLayout();
			composite1.setLayout(composite1Layout);
			composite1Layout.marginWidth = 0;
			composite1Layout.marginHeight = 0;
			composite1.layout();
			RowData canvas1LData = new RowData();
			canvas1LData.width = 4;
			canvas1LData.height = 116;
			canvas1.setLayoutData(canvas1LData);
			canvas1.setSize(new org.eclipse.swt.graphics.Point(4, 116));
			Color canvas1background = new Color(Display.getDefault(), 64, 0, 64);
			canvas1.setBackground(canvas1background);
			RowData composite2LData = new RowData();
			composite2LData.width = 230;
			composite2LData.height = 110;
			composite2.setLayoutData(composite2LData);
			composite2.setSize(new org.eclipse.swt.graphics.Point(230, 110));
			// These attachments are identical to nameRightLb's at 398–401, which is what lets the
			// two labels swap in place.
			FormData valueRightLbLData = new FormData();
			valueRightLbLData.top = new FormAttachment(459, 1000, 0);
			valueRightLbLData.left = new FormAttachment(23, 1000, 0);
			valueRightLbLData.bottom = new FormAttachment(640, 1000, 0);
			valueRightLbLData.right = new FormAttachment(263, 1000, 0);
			valueRightLbLData.width = 55;
			valueRightLbLData.height = 20;
			valueRightLb.setLayoutData(valueRightLbLData);
			valueRightLb.setText("Value:");
			valueRightLb.setSize(new org.eclipse.swt.graphics.Point(55, 20));
			valueRightLb.setFont(operationfont);
			FormData label2LData = new FormData();
			label2LData.top = new FormAttachment(50, 1000, 0);
			label2LData.left = new FormAttachment(23, 1000, 0);
			label2LData.bottom = new FormAttachment(231, 1000, 0);
			label2LData.right = new FormAttachment(502, 1000, 0);
			label2LData.width = 110;
			label2LData.height = 20;
			label2.setLayoutData(label2LData);
			label2.setText("Right side");
			label2.setSize(new org.eclipse.swt.graphics.Point(110, 20));
			label2.setFont(label1font);
			FormData typeRightTxtLData = new FormData();
			typeRightTxtLData.top = new FormAttachment(659, 1000, 0);
			typeRightTxtLData.left = new FormAttachment(271, 1000, 0);
			typeRightTxtLData.bottom = new FormAttachment(850, 1000, 0);
			typeRightTxtLData.right = new FormAttachment(880, 1000, 0);
			typeRightTxtLData.width = 115;
			typeRightTxtLData.height = 27;
			typeRightTxt.setLayoutData(typeRightTxtLData);
			typeRightTxt.setSize(new org.eclipse.swt.graphics.Point(115, 27));
			typeRightTxt.setFont(nameLeftTxtfont);
			FormData nameRightTxtLData = new FormData();
			nameRightTxtLData.top = new FormAttachment(459, 1000, 0);
			nameRightTxtLData.left = new FormAttachment(267, 1000, 0);
			nameRightTxtLData.bottom = new FormAttachment(640, 1000, 0);
			nameRightTxtLData.right = new FormAttachment(789, 1000, 0);
			nameRightTxtLData.width = 113;
			nameRightTxtLData.height = 13;
			nameRightTxt.setLayoutData(nameRightTxtLData);
			nameRightTxt.setFont(nameLeftTxtfont);
			nameRightTxt.setSize(new org.eclipse.swt.graphics.Point(113, 13));
			FormData isVariableLData = new FormData();
			isVariableLData.top = new FormAttachment(50, 1000, 0);
			isVariableLData.left = new FormAttachment(545, 1000, 0);
			isVariableLData.bottom = new FormAttachment(231, 1000, 0);
			isVariableLData.right = new FormAttachment(980, 1000, 0);
			isVariableLData.width = 100;
			isVariableLData.height = 20;
			isVariable.setLayoutData(isVariableLData);
			// Starting checked puts the dialog in value mode, matching isRightSideVar's initial
			// false; setValuesOfDialog may reverse both.
			isVariable.setSelection(true);
			isVariable.setText("is value?");
			isVariable.setSize(new org.eclipse.swt.graphics.Point(100, 20));
			Font isVariablefont = new Font(Display.getDefault(), "Courier New",10,SWT.BOLD);
			isVariable.setFont(isVariablefont);
			isVariable.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					isVariableWidgetSelected(evt);
				}
			});
			FormData typeRightLbLData = new FormData();
			typeRightLbLData.top = new FormAttachment(686, 1000, 0);
			typeRightLbLData.left = new FormAttachment(23, 1000, 0);
			typeRightLbLData.bottom = new FormAttachment(868, 1000, 0);
			typeRightLbLData.right = new FormAttachment(263, 1000, 0);
			typeRightLbLData.width = 55;
			typeRightLbLData.height = 20;
			typeRightLb.setLayoutData(typeRightLbLData);
			typeRightLb.setText("Type:");
			typeRightLb.setSize(new org.eclipse.swt.graphics.Point(55, 20));
			typeRightLb.setFont(operationfont);
			FormData nameRightLbLData = new FormData();
			nameRightLbLData.top = new FormAttachment(459, 1000, 0);
			nameRightLbLData.left = new FormAttachment(23, 1000, 0);
			nameRightLbLData.bottom = new FormAttachment(640, 1000, 0);
			nameRightLbLData.right = new FormAttachment(263, 1000, 0);
			nameRightLbLData.width = 55;
			nameRightLbLData.height = 20;
			nameRightLb.setLayoutData(nameRightLbLData);
			nameRightLb.setText("Name:");
			nameRightLb.setSize(new org.eclipse.swt.graphics.Point(55, 20));
			nameRightLb.setFont(operationfont);
			FormLayout composite2Layout = new FormLayout();
			composite2.setLayout(composite2Layout);
			composite2Layout.marginWidth = 0;
			composite2Layout.marginHeight = 0;
			composite2.layout();
			// Group row example: composite1 230 + spacing 3 + canvas1 4 + spacing 3 + composite2
			// 230 + margins 3+3 = 476 px, so with wrap on, the three children stay on one row
			// inside the 477 px group.
			RowLayout attDescrLayout = new RowLayout(SWT.HORIZONTAL);
			attDescr.setLayout(attDescrLayout);
			attDescrLayout.type = SWT.HORIZONTAL;
			attDescrLayout.wrap = true;
			attDescrLayout.pack = true;
			attDescrLayout.justify = false;
			attDescrLayout.spacing = 3;
			attDescrLayout.marginLeft = 3;
			attDescrLayout.marginTop = 3;
			attDescrLayout.marginRight = 3;
			attDescrLayout.marginBottom = 3;
			attDescr.layout();
			RowData buttonsLData = new RowData();
			buttonsLData.width = 484;
			buttonsLData.height = 46;
			buttons.setLayoutData(buttonsLData);
			buttons.setSize(new org.eclipse.swt.graphics.Point(484, 46));
			FormData CancelBtnLData = new FormData();
			CancelBtnLData.top = new FormAttachment(119, 1000, 0);
			CancelBtnLData.left = new FormAttachment(682, 1000, 0);
			CancelBtnLData.bottom = new FormAttachment(554, 1000, 0);
			CancelBtnLData.right = new FormAttachment(930, 1000, 0);
			CancelBtnLData.width = 120;
			CancelBtnLData.height = 20;
			CancelBtn.setLayoutData(CancelBtnLData);
			CancelBtn.setText("CANCEL");
			CancelBtn.setSize(new org.eclipse.swt.graphics.Point(120, 20));
			Font CancelBtnfont = new Font(Display.getDefault(), "Courier New",8,SWT.BOLD);
			CancelBtn.setFont(CancelBtnfont);
			// The handler ignores its event argument, so passing null is harmless; using selection
			// means keyboard activation triggers it too.
			CancelBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					CancelBtnMouseDown(null);
				}
			});
			FormData ApllyBtnLData = new FormData();
			ApllyBtnLData.top = new FormAttachment(119, 1000, 0);
			ApllyBtnLData.left = new FormAttachment(38, 1000, 0);
			ApllyBtnLData.bottom = new FormAttachment(554, 1000, 0);
			ApllyBtnLData.right = new FormAttachment(286, 1000, 0);
			ApllyBtnLData.width = 120;
			ApllyBtnLData.height = 20;
			ApllyBtn.setLayoutData(ApllyBtnLData);
			ApllyBtn.setText("APPLY");
			ApllyBtn.setSize(new org.eclipse.swt.graphics.Point(120, 20));
			ApllyBtn.setFont(CancelBtnfont);
			ApllyBtn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					ApllyBtnMouseDown(null);
				}
			});
			FormLayout buttonsLayout = new FormLayout();
			buttons.setLayout(buttonsLayout);
			buttonsLayout.marginWidth = 0;
			buttonsLayout.marginHeight = 0;
			buttons.layout();
			// Shell example: the client width is 490, minus margins 3+3, which leaves 484. Each
			// 484 or 477 px child therefore wraps onto its own row. The heights are
			// 3+65+3+138+3+46+3 = 261, which is exactly the client height set below.
			RowLayout dialogShellLayout = new RowLayout(SWT.HORIZONTAL);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.type = SWT.HORIZONTAL;
			dialogShellLayout.wrap = true;
			dialogShellLayout.pack = true;
			dialogShellLayout.justify = false;
			dialogShellLayout.spacing = 3;
			dialogShellLayout.marginLeft = 3;
			dialogShellLayout.marginTop = 3;
			dialogShellLayout.marginRight = 3;
			dialogShellLayout.marginBottom = 3;
			dialogShell.layout();
			// Releases each of the twelve colours, fonts and images created above exactly once,
			// when the shell goes away by any route.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					composite3background.dispose();
					label6image.dispose();
					label5image.dispose();
					operationfont.dispose();
					label3font.dispose();
					attDescrbackground.dispose();
					attDescrfont.dispose();
					label1font.dispose();
					nameLeftTxtfont.dispose();
					canvas1background.dispose();
					isVariablefont.dispose();
					CancelBtnfont.dispose();
				}
			});
			// computeTrim converts the desired 490×261 client area into an outer size that
			// includes the title bar and borders.
			Rectangle bounds = dialogShell.computeTrim(0, 0, 490, 261);
			dialogShell.setSize(bounds.width, bounds.height);
			// Must run after every widget exists and before the shell is shown, so the combos are
			// filled and the element's values are visible on first paint.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Standard SWT loop: it dispatches events, sleeps when idle, and exits once APPLY or
			// CANCEL closes the shell.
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
	 * Runs before the shell or any widget is created, so anything placed here cannot use the
	 * widget fields.
	 */
	public void preInitGUI() {

	}

	/**
	 * Both type combos get the same six names, but they are editable, so other text can still be
	 * typed. The operator combo is read-only and is limited to these six operators.
	 */
	public void postInitGUI() {
		typeRightTxt.add("String");
		typeRightTxt.add("Integer");
		typeRightTxt.add("Boolean");
		typeRightTxt.add("Double");
		typeRightTxt.add("Short");
		typeRightTxt.add("Byte");
		typeLeftTxt.add("String");
		typeLeftTxt.add("Integer");
		typeLeftTxt.add("Boolean");
		typeLeftTxt.add("Double");
		typeLeftTxt.add("Short");
		typeLeftTxt.add("Byte");

		operation.add("=");
		operation.add(">");
		operation.add("<");
		operation.add(">=");
		operation.add("<=");
		operation.add("<>");

		operation.select(0);
		setValuesOfDialog();
	}

	/**
	 * Copies conElem into the widgets and brings isRightSideVar and the checkbox into line with
	 * the element's mode. With a null element, it only switches the right side to value mode.
	 */
	private void setValuesOfDialog() {
		if (conElem == null) {
			initRightVar(false);
			return;
		}
		typeLeftTxt.setText(conElem.getLeftVarType());
		nameLeftTxt.setText(conElem.getLeftVarName());
		operation.setText(conElem.getOp());
		setRightSideVar(conElem.isRightVar());
		if (conElem.isRightVar()) {
			typeRightTxt.setText(conElem.getRightVarType());
			nameRightTxt.setText(conElem.getRightVarName());
			initRightVar(true);
			isVariable.setSelection(false);
		} else {
			nameRightTxt.setText(conElem.getValue());
			initRightVar(false);
			isVariable.setSelection(true);
		}
	}

	/**
	 * b true shows the type row and the "Name:" label for a variable; b false hides them and shows
	 * "Value:". nameRightTxt stays visible in both modes.
	 */
	private void initRightVar(boolean b) {
		typeRightLb.setVisible(b);
		typeRightTxt.setVisible(b);
		nameRightLb.setVisible(b);
		valueRightLb.setVisible(!b);
	}

	/**
	 * Displays this dialog on its own shell.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Runs the dialog against a hidden parent shell and disposes that shell once open returns.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			AddConditionDialog inst = new AddConditionDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fired on each toggle of the checkbox: checking it selects value mode and unchecking it
	 * selects variable mode, updating both the flag and the visible fields.
	 */
	protected void isVariableWidgetSelected(SelectionEvent evt) {
		if (isVariable.getSelection()) {
			setRightSideVar(false);
			initRightVar(false);
		} else {
			setRightSideVar(true);
			initRightVar(true);
		}
	}

	public boolean isState() {
		return state;
	}

	public void setState(boolean b) {
		state = b;
	}

	public boolean isRightSideVar() {
		return isRightSideVar;
	}

	public void setRightSideVar(boolean b) {
		isRightSideVar = b;
	}

	/**
	 * After APPLY this is the same object that was passed to setConElem, or the default one, now
	 * holding the edited values.
	 */
	public ConditionElement getConElem() {
		return conElem;
	}

	/**
	 * Must be called before open for its values to be shown; APPLY then writes into this same
	 * object.
	 */
	public void setConElem(ConditionElement element) {
		conElem = element;
	}
}
