/*
 * Shows a modal SWT dialog in which the user enters a parameter name and picks or types a type
 * name, and hands both back to the caller. open() builds and lays out the widgets, calls
 * postInitGUI() to fill the type list, preload the values and center the shell, and then runs its
 * own event loop until the shell is disposed. APPLY stores the widget contents, sets state only
 * when the name passes isValidString, and closes the shell in either case. CANCEL just closes it.
 * After open() returns, the caller reads isState(), getParameterName() and getParameterType().
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.awt.Dimension;
import java.awt.Toolkit;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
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

public class AddPartameterContextDialog extends Dialog {

	private Label label2;
	private Composite composite1;
	private Button applyAttribute;
	private Shell dialogShell;
	private Button button1;
	private Button applyParameter;
	private Composite buttons;
	private Text Name;
	private Label label1;
	private Label attName;
	/**
	 * Created with SWT.NONE rather than SWT.READ_ONLY, so the combo is editable and the user can
	 * type a type name that is not in the six listed entries.
	 */
	private Combo attType;
	private Group attDescr;
	
	
	/**
	 * Only button1MouseDown sets this, and only to true. Nothing here resets it, so it stays false
	 * after CANCEL or after an APPLY whose name is rejected.
	 */
	private boolean state = false;
	/**
	 * Both defaults are pushed into the widgets by setParameterValues during postInitGUI, so a
	 * dialog made with the one- or two-argument constructor opens with empty fields.
	 */
	private String namestr = ""; 
	private String type = "";
	
	public AddPartameterContextDialog(Shell parent, int style) {
		super(parent, style);
		
	}
	
	public AddPartameterContextDialog(Shell parent) {
		super(parent);
	}
	
	/**
	 * Preloads the name and type that postInitGUI later copies into the text field and combo,
	 * which suits editing an existing parameter.
	 */
	public AddPartameterContextDialog(Shell parent, String name, String type) {
		super(parent);
		this.namestr = name;
		this.type = type;
	}

	/**
	 * Handles APPLY, and the listener passes null for evt. Both fields are copied before
	 * validation, so a rejected name is still what the getters return, paired with state false.
	 * Only the name is checked, and the type is taken as entered. For example, "my param" is
	 * stored but leaves state false.
	 */
	protected void button1MouseDown(MouseEvent evt) {
		namestr = Name.getText();
		type = attType.getText();
		if (isValidString(namestr, true))
		{
			state = true;
		}
		else 
		{	
			// open() on the message box blocks until it is dismissed, and only then does the close
			// below end the dialog.
			MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
			msgb.setText("Shit happens!");
			msgb.setMessage("Error in Parameter declaration");
			msgb.open();
		}
		dialogShell.close();
	}
	
	/**
	 * Blocks until the dialog shell is disposed. Any exception thrown while building the widgets
	 * is printed and the shell is disposed, so the caller still gets control back, with state
	 * false.
	 */
	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					 | SWT.APPLICATION_MODAL);
			
			dialogShell.setText(getText());
			
			composite1 = new Composite(dialogShell, SWT.NONE);
			label2 = new Label(composite1, SWT.NONE);
			attDescr = new Group(dialogShell, SWT.NONE);
			attType = new Combo(attDescr, SWT.NONE);
			attName = new Label(attDescr, SWT.NONE);
			label1= new Label(attDescr, SWT.NONE);
			Name = new Text(attDescr, SWT.BORDER);
			buttons = new Composite(dialogShell, SWT.NONE);
			applyAttribute = new Button(buttons, SWT.PUSH | SWT.CENTER);
			button1= new Button(buttons, SWT.PUSH | SWT.CENTER);
			
			// Both the title and this size are provisional: postInitGUI replaces the title, and
			// the computeTrim step near the end replaces the size.
			dialogShell.setText("add parameter");
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(234,198));

			GridData composite1LData = new GridData();
			composite1LData.verticalAlignment = GridData.CENTER;
			composite1LData.horizontalAlignment = GridData.BEGINNING;
			composite1LData.widthHint = 238;
			composite1LData.heightHint = 44;
			composite1LData.horizontalIndent = 0;
			composite1LData.horizontalSpan = 1;
			composite1LData.verticalSpan = 1;
			composite1LData.grabExcessHorizontalSpace = false;
			composite1LData.grabExcessVerticalSpace = false;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new org.eclipse.swt.graphics.Point(238,44));
			// SWT colors, fonts and images hold system resources. Each one made here is kept in a
			// final local so that the dispose listener below can free it.
			final Color composite1background = new Color(Display.getDefault(), 255, 255, 255);
			composite1.setBackground(composite1background);

			FormData label2LData = new FormData();
			label2LData.height = 45;
			label2LData.width = 228;
			// FormAttachment(n, 1000, 0) places an edge at n/1000 of the parent's extent. In the
			// 238-pixel-wide composite, left is 2/1000 × 238 ≈ 0 and right is 960/1000 × 238 ≈
			// 228, which matches the width of 228.
			label2LData.left =  new FormAttachment(2, 1000, 0);
			label2LData.right =  new FormAttachment(960, 1000, 0);
			label2LData.top =  new FormAttachment(-11, 1000, 0);
			label2LData.bottom =  new FormAttachment(1034, 1000, 0);
			label2.setLayoutData(label2LData);
			label2.setText("label2");
			// The image is looked up on the class path. If it is missing, the stream is null, the
			// Image constructor throws, and the catch in open() prints the error and disposes the
			// shell.
			InputStream label2stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/workbench.gif");
			final Image label2image = new Image(Display.getDefault(), label2stream);
			// The stream can be closed at once because the Image constructor has already read the
			// whole picture.
			label2stream.close();
			label2image.setBackground(label2.getBackground());
			label2.setImage(label2image);
			label2.setSize(new org.eclipse.swt.graphics.Point(228,45));

			// The layout is installed after the children have their FormData, and layout() then
			// places them using those attachments.
			FormLayout composite1Layout = new FormLayout();
			composite1.setLayout(composite1Layout);
			composite1Layout.marginWidth = 0;
			composite1Layout.marginHeight = 0;
			composite1.layout();

			GridData attDescrLData = new GridData();
			attDescrLData.verticalAlignment = GridData.CENTER;
			attDescrLData.horizontalAlignment = GridData.BEGINNING;
			attDescrLData.widthHint = 217;
			attDescrLData.heightHint = 87;
			attDescrLData.horizontalIndent = 0;
			attDescrLData.horizontalSpan = 1;
			attDescrLData.verticalSpan = 1;
			attDescrLData.grabExcessHorizontalSpace = false;
			attDescrLData.grabExcessVerticalSpace = false;
			attDescr.setLayoutData(attDescrLData);
			attDescr.setText("Parameter Description");
			attDescr.setSize(new org.eclipse.swt.graphics.Point(217,87));
			final Font attDescrfont = new Font(Display.getDefault(),"Courier New",8,SWT.NORMAL);
			attDescr.setFont(attDescrfont);

			FormData attTypeLData = new FormData();
			attTypeLData.height = 27;
			attTypeLData.width = 121;
			// The combo's left and right edges (269 and 942 per mille) match the Name field's
			// edges, so the two inputs line up in one column to the right of their labels.
			attTypeLData.left =  new FormAttachment(269, 1000, 0);
			attTypeLData.right =  new FormAttachment(942, 1000, 0);
			attTypeLData.top =  new FormAttachment(406, 1000, 0);
			attTypeLData.bottom =  new FormAttachment(557, 1000, 0);
			attType.setLayoutData(attTypeLData);
			attType.setSize(new org.eclipse.swt.graphics.Point(121,27));
			final Font attTypefont = new Font(Display.getDefault(),"Courier New",10,SWT.NORMAL);
			attType.setFont(attTypefont);

			FormData attNameLData = new FormData();
			attNameLData.height = 18;
			attNameLData.width = 45;
			attNameLData.left =  new FormAttachment(20, 1000, 0);
			attNameLData.right =  new FormAttachment(228, 1000, 0);
			attNameLData.top =  new FormAttachment(406, 1000, 0);
			attNameLData.bottom =  new FormAttachment(615, 1000, 0);
			attName.setLayoutData(attNameLData);
			attName.setText("Type:");
			attName.setSize(new org.eclipse.swt.graphics.Point(45,18));
			final Font attNamefont = new Font(Display.getDefault(),"Courier New",12,SWT.BOLD);
			attName.setFont(attNamefont);

			FormData label1LData = new FormData();
			label1LData.height = 19;
			label1LData.width = 49;
			label1LData.left =  new FormAttachment(16, 1000, 0);
			label1LData.right =  new FormAttachment(241, 1000, 0);
			label1LData.top =  new FormAttachment(90, 1000, 0);
			label1LData.bottom =  new FormAttachment(303, 1000, 0);
			label1.setLayoutData(label1LData);
			label1.setText("Name:");
			label1.setSize(new org.eclipse.swt.graphics.Point(49,19));
			// Reuses the "Type:" label's bold font, so only one font object is made and disposed
			// for both labels.
			label1.setFont(attNamefont);

			FormData NameLData = new FormData();
			NameLData.height = 14;
			NameLData.width = 139;
			NameLData.left =  new FormAttachment(269, 1000, 0);
			NameLData.right =  new FormAttachment(942, 1000, 0);
			NameLData.top =  new FormAttachment(111, 1000, 0);
			NameLData.bottom =  new FormAttachment(358, 1000, 0);
			Name.setLayoutData(NameLData);
			Name.setFont(attTypefont);
			Name.setSize(new org.eclipse.swt.graphics.Point(139,15));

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
			buttons.setSize(new org.eclipse.swt.graphics.Point(222,51));

			FormData applyAttributeLData = new FormData();
			applyAttributeLData.height = 20;
			applyAttributeLData.width = 80;
			applyAttributeLData.left =  new FormAttachment(587, 1000, 0);
			applyAttributeLData.right =  new FormAttachment(948, 1000, 0);
			applyAttributeLData.top =  new FormAttachment(205, 1000, 0);
			applyAttributeLData.bottom =  new FormAttachment(598, 1000, 0);
			applyAttribute.setLayoutData(applyAttributeLData);
			applyAttribute.setText("CANCEL");
			applyAttribute.setSize(new org.eclipse.swt.graphics.Point(80,20));
			final Font applyAttributefont = new Font(Display.getDefault(),"Courier New",8,SWT.BOLD);
			applyAttribute.setFont(applyAttributefont);
			// The selection event fires on a click or on keyboard activation, and both route here.
			// The handler ignores its event argument.
			applyAttribute.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					applyAttributeMouseDown(null);
				}
			});

			FormData button1LData = new FormData();
			button1LData.height = 20;
			button1LData.width = 80;
			button1LData.left =  new FormAttachment(51, 1000, 0);
			button1LData.right =  new FormAttachment(412, 1000, 0);
			button1LData.top =  new FormAttachment(205, 1000, 0);
			button1LData.bottom =  new FormAttachment(598, 1000, 0);
			button1.setLayoutData(button1LData);
			button1.setText("APPLY");
			button1.setSize(new org.eclipse.swt.graphics.Point(80,20));
			button1.setFont(applyAttributefont);
			button1.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					button1MouseDown(null);
				}
			});

			FormLayout buttonsLayout = new FormLayout();
			buttons.setLayout(buttonsLayout);
			buttonsLayout.marginWidth = 0;
			buttonsLayout.marginHeight = 0;
			buttons.layout();

			// A single column stacks the three children top to bottom: the image strip, the
			// description group and the button bar.
			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			
			// release the colors, images and fonts created above
			dialogShell.addDisposeListener(new DisposeListener() {
				// Runs once when the shell is disposed, including through close() from either
				// button. Each resource made in open() is freed here once, since the shared fonts
				// appear only once.
				public void widgetDisposed(DisposeEvent e) {
					composite1background.dispose();
					label2image.dispose();
					attDescrfont.dispose();
					attTypefont.dispose();
					attNamefont.dispose();
					applyAttributefont.dispose();
				}
			});
			
			// computeTrim turns the wanted 234×198 client area into an outer size that includes
			// the title bar and borders.
			final Rectangle bounds = dialogShell.computeTrim(0,0,234,198);
			dialogShell.setSize(bounds.width, bounds.height);
			
			// Must run after the widgets exist, because it fills attType and writes to Name. It
			// must also run before the shell opens, so the list, initial values, position and tab
			// order are in place when the dialog appears.
			postInitGUI();
			
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// readAndDispatch returns false when no events are waiting, and sleep then parks the
			// thread until the next event arrives.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch()) display.sleep();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}
	
	/**
	 * Runs before any widget exists, so an override must not touch the widget fields.
	 */
	public void preInitGUI(){}
	
	public void postInitGUI(){
		attType.add("String");
		attType.add("Integer");
		attType.add("Boolean");
		attType.add("Double");
		attType.add("Short");
		attType.add("Byte");
		
		setParameterValues(namestr, type);
		// The screen size comes from AWT. With a 1920×1080 screen and a 240×230 shell, x = 960 −
		// 120 = 840 and y = 540 − 115 = 425.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int x = (int)dim.getWidth(), y = (int)dim.getHeight();
		x = x/2 - dialogShell.getSize().x /2;
		y = y/2 - dialogShell.getSize().y /2;
		dialogShell.setLocation(x,y);		
		dialogShell.setText("Change Attribute Values");
		
		// Makes Tab inside the group move from the name field to the type combo.
		Control[] con = {Name, attType};
		attDescr.setTabList(con);
		
	}
	
	public String getParameterName() {
		return namestr;
	}

	public String getParameterType() {
		return type;
	}

	public boolean isState() {
		return state;
	}

	/**
	 * Writes to the widgets, so it needs Name and attType to have been created. A type not in the
	 * list still appears in the combo, because the combo is editable.
	 */
	public void setParameterValues(String namestr, String type) {
		this.namestr = namestr;
		Name.setText(namestr);
		this.type = type;
		attType.setText(type);
		
	}

	/**
	 * Rejects null, the empty string and, when name is true, any string containing a space
	 * character. For example, "" gives false, "a b" gives false and "count" gives true. The only
	 * caller passes true.
	 */
	private boolean isValidString(String str, boolean name) {
		// Is string null:
		if (str == null)
			return false;
		if (str.length() == 0)
			return false;
		if (name)
			if (str.indexOf(" ") >= 0)
				return false;
		return true;
	}

	
	
	/**
	 * Lets the dialog run on its own, without a host application.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Creates a hidden parent shell for the dialog. inst.open() blocks until the dialog closes,
	 * and the parent is disposed afterwards.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			AddPartameterContextDialog inst = new AddPartameterContextDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Closes the dialog without reading the widgets, so state, namestr and type keep the values
	 * they had before the dialog opened.
	 */
	protected void applyAttributeMouseDown(MouseEvent evt) {
		dialogShell.close();
	}
	
}
