/*
 * Collects an attribute's name, its value or variable name, and its type in a modal SWT dialog,
 * and keeps the entered strings for the caller. The constructors only store the initial name,
 * value, type and variable flag. open builds the widgets, copies those fields into them through
 * postInitGUI, then runs an event loop that blocks until the shell is disposed. APPLY reads the
 * three widgets back and sets state to true only when they pass validation, while CANCEL closes
 * without changing the fields. After open returns, the caller reads isState, isVariable and the
 * getters to decide whether to use the entry.
 */
package lordavio.dialogs;

import java.awt.Dimension;
import java.awt.Toolkit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import lordavio.model.AttributeElement;

public class AddAttributeDialog extends Dialog {
	
	private Label variableLb;
	private Button isValue;
	private Button ApllyBtn;
	private Button CancelBtn;
	private Composite buttons;
	private Combo attType;
	/**
	 * VarName shares its row with the "Name:" label, so it holds the attribute name, while
	 * nameText holds the value or the variable name.
	 */
	private Text VarName;
	private Text nameText;
	private Label valueLb;
	private Label label1;
	private Label attName;
	private Group attDescr;
	private Shell dialogShell;
	
	//for saving states
	private boolean state = false;
	/**
	 * These result fields seed the widgets in postInitGUI and are overwritten by APPLY, even when
	 * validation then fails.
	 */
	private String name = "";
	private String value = "";
	private String type = "";
	/**
	 * Kept in step with the isValue checkbox, which always shows its negation.
	 */
	private boolean isVariable = false;
	
	/**
	* Displays this 
	* org.eclipse.swt.widgets.Dialog inside a new Shell.
	*/
	public static void showGUI() {
		// Runs the dialog over a temporary shell on the default display and disposes that shell
		// once open returns, so nothing entered is read back.
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			AddAttributeDialog inst = new AddAttributeDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public AddAttributeDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * the constructor for a normal declaration with "name", "value" and "type"
	 * @param parent
	 * @param style
	 * @param name
	 * @param value
	 * @param type
	 */
	public AddAttributeDialog(Shell parent, int style, String name, String value, String type){
		// isVariable keeps its default of false, so this dialog opens in value mode.
		this(parent, style);
		this.name = name;
		this.value = value;
		this.type = type;
	}
	
	//initializes the dialog from an existing attribute element
	public AddAttributeDialog(Shell parent, int style, AttributeElement attElem){
		super(parent, style);
		this.name = attElem.getAttName();
		this.type = attElem.getType();
		setIsVariable(attElem.isVar());
		// For a variable, the value slot is filled with the variable name, because the single
		// nameText field serves both cases.
		if(attElem.isVar()){
			this.value = attElem.getVarname();
		}else{
			this.value = attElem.getValue();
		}
	}
	
	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			// Application modal, so the application's other windows take no input while the loop
			// below runs.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			
			dialogShell.setText(getText());
			
			
			
			// Every widget is created before any is configured: the group holds the labels,
			// checkbox, combo and two text fields, and the composite holds the two buttons.
			attDescr = new Group(dialogShell, SWT.NONE);
			variableLb = new Label(attDescr, SWT.NONE);
			isValue = new Button(attDescr, SWT.CHECK | SWT.LEFT);
			attType = new Combo(attDescr, SWT.NONE);
			nameText = new Text(attDescr, SWT.BORDER);
			attName = new Label(attDescr, SWT.NONE);
			label1 = new Label(attDescr, SWT.NONE);
			valueLb = new Label(attDescr, SWT.NONE);
			VarName = new Text(attDescr, SWT.BORDER);
			buttons = new Composite(dialogShell, SWT.NONE);
			CancelBtn = new Button(buttons, SWT.PUSH | SWT.CENTER);
			ApllyBtn = new Button(buttons, SWT.PUSH | SWT.CENTER);
			
			// postInitGUI replaces this title.
			dialogShell.setText("add attribute");
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(234, 193));
	    	GridData attDescrLData = new GridData();
	    	attDescrLData.verticalAlignment = GridData.CENTER;
	    	attDescrLData.horizontalAlignment = GridData.BEGINNING;
	    	attDescrLData.widthHint = 217;
	    	attDescrLData.heightHint = 117;
	    	attDescrLData.horizontalIndent = 0;
	    	attDescrLData.horizontalSpan = 1;
	    	attDescrLData.verticalSpan = 1;
	    	attDescrLData.grabExcessHorizontalSpace = false;
	    	attDescrLData.grabExcessVerticalSpace = false;
	    	attDescr.setLayoutData(attDescrLData);
	    	attDescr.setText("Attribute Description");
	    	attDescr.setSize(new org.eclipse.swt.graphics.Point(217, 117));
	    	final Font attDescrfont = 
	    		new Font(Display.getDefault(),"Courier New",8, SWT.NORMAL);
	    	attDescr.setFont(attDescrfont);
	    	FormData variableLbLData = new FormData();
	    	variableLbLData.height = 20;
	    	variableLbLData.width = 130;
	    	// FormAttachment(n, 1000, 0) puts an edge at n/1000 of the parent's size, so this
	    	// label spans 1.1% to 61% of the width, about 2 to 132 pixels of a 217-pixel group.
	    	variableLbLData.left = new FormAttachment(11, 1000, 0);
	    	variableLbLData.right = new FormAttachment(610, 1000, 0);
	    	variableLbLData.top = new FormAttachment(495, 1000, 0);
	    	variableLbLData.bottom = new FormAttachment(671, 1000, 0);
	    	variableLb.setLayoutData(variableLbLData);
	    	variableLb.setAlignment(SWT.RIGHT);
	    	variableLb.setText("Variable:");
	    	variableLb.setSize(new org.eclipse.swt.graphics.Point(130, 21));
	    	final Font variableLbfont = 
	    		new Font(Display.getDefault(),"Courier New",12, SWT.BOLD);
	    	variableLb.setFont(variableLbfont);
	    	FormData isValueLData = new FormData();
	    	isValueLData.height = 20;
	    	isValueLData.width = 110;
	    	isValueLData.left = new FormAttachment(34, 1000, 0);
	    	isValueLData.right = new FormAttachment(541, 1000, 0);
	    	isValueLData.top = new FormAttachment(320, 1000, 0);
	    	isValueLData.bottom = new FormAttachment(495, 1000, 0);
	    	isValue.setLayoutData(isValueLData);
	    	// postInitGUI overwrites this initial check state from isVariable.
	    	isValue.setSelection(true);
	    	isValue.setText("is Value?");
	    	isValue.setSize(new org.eclipse.swt.graphics.Point(110, 20));
	    	final Font isValuefont = 
	    		new Font(Display.getDefault(),"Courier New",10, SWT.BOLD);
	    	isValue.setFont(isValuefont);
	    	isValue
	    	.addSelectionListener(new SelectionAdapter() {
	    		public void widgetSelected(SelectionEvent evt) {
	    			// Toggling the checkbox swaps which caption label is shown and updates
	    			// isVariable.
	    			isValueWidgetSelected(evt);
	    		}
	    	});
	    	FormData attTypeLData = new FormData();
	    	attTypeLData.height = 27;
	    	attTypeLData.width = 115;
	    	attTypeLData.left = new FormAttachment(311, 1000, 0);
	    	attTypeLData.right = new FormAttachment(956, 1000, 0);
	    	attTypeLData.top = new FormAttachment(688, 1000, 0);
	    	attTypeLData.bottom = new FormAttachment(899, 1000, 0);
	    	attType.setLayoutData(attTypeLData);
	    	attType.setSize(new org.eclipse.swt.graphics.Point(115, 27));
	    	final Font attTypefont = 
	    		new Font(Display.getDefault(),"Courier New",10, SWT.NORMAL);
	    	attType.setFont(attTypefont);
	    	FormData nameTextLData = new FormData();
	    	nameTextLData.height = 13;
	    	nameTextLData.width = 63;
	    	// nameText shares its row, 495 to 671 thousandths down, with valueLb and variableLb,
	    	// so one of those captions sits to its left.
	    	nameTextLData.left = new FormAttachment(633, 1000, 0);
	    	nameTextLData.right = new FormAttachment(956, 1000, 0);
	    	nameTextLData.top = new FormAttachment(495, 1000, 0);
	    	nameTextLData.bottom = new FormAttachment(671, 1000, 0);
	    	nameText.setLayoutData(nameTextLData);
	    	nameText.setDoubleClickEnabled(true);
	    	// Several widgets reuse fonts created for others, so the dispose listener below has
	    	// only five fonts to free.
	    	nameText.setFont(attTypefont);
	    	nameText.setSize(new org.eclipse.swt.graphics.Point(63, 14));
	    	FormData attNameLData = new FormData();
	    	attNameLData.height = 21;
	    	attNameLData.width = 55;
	    	attNameLData.left = new FormAttachment(11, 1000, 0);
	    	attNameLData.right = new FormAttachment(264, 1000, 0);
	    	attNameLData.top = new FormAttachment(688, 1000, 0);
	    	attNameLData.bottom = new FormAttachment(864, 1000, 0);
	    	attName.setLayoutData(attNameLData);
	    	attName.setText("Type:");
	    	attName.setSize(new org.eclipse.swt.graphics.Point(55, 21));
	    	attName.setFont(variableLbfont);
	    	FormData label1LData = new FormData();
	    	label1LData.height = 21;
	    	label1LData.width = 55;
	    	label1LData.left = new FormAttachment(11, 1000, 0);
	    	label1LData.right = new FormAttachment(264, 1000, 0);
	    	label1LData.top = new FormAttachment(100, 1000, 0);
	    	label1LData.bottom = new FormAttachment(276, 1000, 0);
	    	label1.setLayoutData(label1LData);
	    	label1.setText("Name:");
	    	label1.setSize(new org.eclipse.swt.graphics.Point(55, 21));
	    	label1.setFont(variableLbfont);
	    	FormData valueLbLData = new FormData();
	    	valueLbLData.height = 20;
	    	valueLbLData.width = 130;
	    	valueLbLData.left = new FormAttachment(11, 1000, 0);
	    	valueLbLData.right = new FormAttachment(610, 1000, 0);
	    	// valueLb occupies the same rectangle as variableLb; initAttribute keeps exactly one
	    	// of them visible.
	    	valueLbLData.top = new FormAttachment(495, 1000, 0);
	    	valueLbLData.bottom = new FormAttachment(671, 1000, 0);
	    	valueLb.setLayoutData(valueLbLData);
	    	valueLb.setAlignment(SWT.RIGHT);
	    	valueLb.setText("Value:");
	    	valueLb.setSize(new org.eclipse.swt.graphics.Point(130, 21));
	    	valueLb.setFont(variableLbfont);
	    	FormData VarNameLData = new FormData();
	    	VarNameLData.height = 14;
	    	VarNameLData.width = 133;
	    	VarNameLData.left = new FormAttachment(311, 1000, 0);
	    	VarNameLData.right = new FormAttachment(956, 1000, 0);
	    	VarNameLData.top = new FormAttachment(100, 1000, 0);
	    	VarNameLData.bottom = new FormAttachment(276, 1000, 0);
	    	VarName.setLayoutData(VarNameLData);
	    	VarName.setFont(attTypefont);
	    	VarName.setSize(new org.eclipse.swt.graphics.Point(133, 14));
	    	FormLayout attDescrLayout = new FormLayout();
	    	attDescr.setLayout(attDescrLayout);
	    	attDescrLayout.marginWidth = 0;
	    	attDescrLayout.marginHeight = 0;
	    	attDescr.layout();
	    	GridData buttonsLData = new GridData();
	    	buttonsLData.verticalAlignment = GridData.CENTER;
	    	buttonsLData.horizontalAlignment = GridData.BEGINNING;
	    	buttonsLData.widthHint = 222;
	    	buttonsLData.heightHint = 51;
	    	buttonsLData.horizontalIndent = 0;
	    	buttonsLData.horizontalSpan = 1;
	    	buttonsLData.verticalSpan = 1;
	    	buttonsLData.grabExcessHorizontalSpace = false;
	    	buttonsLData.grabExcessVerticalSpace = false;
	    	buttons.setLayoutData(buttonsLData);
	    	buttons.setSize(new org.eclipse.swt.graphics.Point(222, 51));
	    	FormData CancelBtnLData = new FormData();
	    	CancelBtnLData.height = 30;
	    	CancelBtnLData.width = 58;
	    	CancelBtnLData.left = new FormAttachment(695, 1000, 0);
	    	CancelBtnLData.right = new FormAttachment(957, 1000, 0);
	    	CancelBtnLData.top = new FormAttachment(284, 1000, 0);
	    	CancelBtnLData.bottom = new FormAttachment(872, 1000, 0);
	    	CancelBtn.setLayoutData(CancelBtnLData);
	    	CancelBtn.setText("CANCEL");
	    	CancelBtn.setSize(new org.eclipse.swt.graphics.Point(58, 30));
	    	final Font CancelBtnfont = 
	    		new Font(Display.getDefault(),"Courier New",8, SWT.BOLD);
	    	CancelBtn.setFont(CancelBtnfont);
	    	CancelBtn
	    	.addSelectionListener(new SelectionAdapter() {
	    		public void widgetSelected(SelectionEvent evt) {
	    			// The MouseEvent parameter is never read, so the selection listeners pass
	    			// null.
	    			CancelBtnMouseDown(null);
	    		}
	    	});
	    	FormData ApllyBtnLData = new FormData();
	    	ApllyBtnLData.height = 30;
	    	ApllyBtnLData.width = 60;
	    	ApllyBtnLData.left = new FormAttachment(51, 1000, 0);
	    	ApllyBtnLData.right = new FormAttachment(322, 1000, 0);
	    	ApllyBtnLData.top = new FormAttachment(284, 1000, 0);
	    	ApllyBtnLData.bottom = new FormAttachment(872, 1000, 0);
	    	ApllyBtn.setLayoutData(ApllyBtnLData);
	    	ApllyBtn.setText("APPLY");
	    	ApllyBtn.setSize(new org.eclipse.swt.graphics.Point(60, 30));
	    	ApllyBtn.setFont(CancelBtnfont);
	    	ApllyBtn
	    	.addSelectionListener(new SelectionAdapter() {
	    		public void widgetSelected(SelectionEvent evt) {
	    			ApllyBtnMouseDown(null);
	    		}
	    	});
	    	FormLayout buttonsLayout = new FormLayout();
	    	buttons.setLayout(buttonsLayout);
	    	buttonsLayout.marginWidth = 0;
	    	buttonsLayout.marginHeight = 0;
	    	buttons.layout();
	    	GridLayout dialogShellLayout = new GridLayout(1,true);
	    	dialogShell.setLayout(dialogShellLayout);
	    	dialogShellLayout.marginWidth = 5;
	    	dialogShellLayout.marginHeight = 5;
	    	dialogShellLayout.numColumns = 1;
	    	dialogShellLayout.makeColumnsEqualWidth = true;
	    	dialogShellLayout.horizontalSpacing = 5;
	    	dialogShellLayout.verticalSpacing = 5;
	    	dialogShell.layout();
	    	dialogShell
	    	.addDisposeListener(new DisposeListener() {
	    		public void widgetDisposed(DisposeEvent e) {
	    			// SWT does not free fonts together with the widgets that use them, so they are
	    			// released here when the shell goes away.
	    			attDescrfont.dispose();
	    			variableLbfont.dispose();
	    			isValuefont.dispose();
	    			attTypefont.dispose();
	    			CancelBtnfont.dispose();
	    		}
	    	});
	    	
	    	//size the shell correctly
	    	Rectangle bounds = dialogShell.computeTrim(0, 0, 234, 193);
	    	// computeTrim adds the window border and title bar to a 234 by 193 client area, so
	    	// this outer size replaces the earlier setSize and leaves exactly that much room for
	    	// the contents.
	    	dialogShell.setSize(bounds.width, bounds.height);
	    	
			// Called after layout and sizing so that the centering inside it uses the final shell
			// size.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Blocks here until APPLY, CANCEL or the window's close box disposes the shell;
			// callers read results only after open returns.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// If construction or event handling throws, the shell is disposed so that open still
			// returns.
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}
	
	/**
	 * will be called before creating the gui
	 */
	public void preInitGUI(){
		
	}
	
	/**
	 * will be called after creating the gui
	 */
	public void postInitGUI(){
		// The combo is not read-only, so these six entries are only suggestions and any typed text
		// becomes the type.
		attType.add("String");
		attType.add("Integer");
		attType.add("Boolean");
		attType.add("Double");
		attType.add("Short");
		attType.add("Byte");
		
		// Copies the constructor-supplied strings into the widgets, which only works once open has
		// created them.
		setAttributeValues(name, value, type);
		// A checked box means value mode, hence the negation.
		isValue.setSelection(!isVariable);
		initAttribute(isVariable);

		//center the Dialog
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres on the AWT screen size: on a 1280 by 1024 screen with a 240 by 230 shell, x =
		// 640 - 120 = 520 and y = 512 - 115 = 397.
		int x = (int) dim.getWidth();
		int y = (int) dim.getHeight();
		x = (x / 2) - (dialogShell.getSize().x / 2);
		y = (y / 2) - (dialogShell.getSize().y / 2);
		dialogShell.setLocation(x, y);
		
		dialogShell.setText("Change Attribute Values");

		//define the tab order
		Control[] con = {VarName, nameText, attType};
		// isValue is left out of the group's tab list, so the keyboard cycles only through name,
		// value and type.
		attDescr.setTabList(con);
		Control[] con2 = {ApllyBtn, CancelBtn};
		buttons.setTabList(con2);
	}
	
	private void initAttribute(boolean variable) {
		// Both captions share one position, so the value field is labelled either "Value:" or
		// "Variable:".
		valueLb.setVisible(!variable);
		variableLb.setVisible(variable);
	}

	//reads the input, validates it and closes the dialog
	protected void ApllyBtnMouseDown(MouseEvent evt) {
		// The text is stored before validation, so the getters return the typed strings even after
		// a rejected APPLY.
		name = VarName.getText();
		value = nameText.getText();
		type = attType.getText();
		
		//checking everything is corrext
		if(!isValidString(name, true) || !isValidString(value, false)){
			// After the error message the dialog still closes with state false, so the caller
			// receives a rejected entry and the user gets no chance to correct it.
			MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
			msgb.setText("ERROR #100234");
			msgb.setMessage("Error in Attribute declaration!");
			msgb.open();
		}else{
			state = true;
		}
		
		// Closing the shell disposes it, which ends the event loop in open.
		dialogShell.close();
	}
	
	//state stays false --> no attribute was created
	protected void CancelBtnMouseDown(MouseEvent evt) {
		dialogShell.close();
	}

	//some get acc.
	public String getAttributeName(){
		return name;
	}
		
	public String getAttributeValue(){
		return value;
	}

	public String getAttributeType(){
		return type;
	}
	
	public boolean isState(){
		return state;
	}
	
	/**
	 * Writes both the fields and the widgets, so it may only be called once open has created
	 * VarName, nameText and attType.
	 */
	public void setAttributeValues(String name, String value, String type){
		this.name = name;
		this.VarName.setText(name);
		this.value = value;
		this.nameText.setText(value);
		this.type = type;
		this.attType.setText(type);
	}
	
	/**
	 * n selects the stricter name rule: "my attr" fails with n true but passes with n false, while
	 * null and the empty string always fail.
	 */
	private boolean isValidString(String text, boolean n){
		if(text == null) return false;
		if(text.length() == 0) return false;
		if(n){
			// Only the space character is rejected; tabs and other whitespace pass.
			if(text.indexOf(" ") >= 0){
				return false;
			}
		}
		return true;
	}
	
	//switches between value and variable mode
	protected void isValueWidgetSelected(SelectionEvent evt) {
		// Checked means value mode, so isVariable becomes the negation of the selection and the
		// matching caption is shown.
		if(isValue.getSelection()){
			initAttribute(false);
			setIsVariable(false);
		}else{
			initAttribute(true);
			setIsVariable(true);
		}
	}

	/**
	 * <code>true, wenn das mit Dialog erzeugte Objekt eine Variable ist</code>
	 * @return Returns the isVariable.
	 */
	public boolean isVariable() {
		return isVariable;
	}
	/**
	 * @param isVariable The isVariable to set.
	 */
	public void setIsVariable(boolean isVariable) {
		this.isVariable = isVariable;
	}
}
