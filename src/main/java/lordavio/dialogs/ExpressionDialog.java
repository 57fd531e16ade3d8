/*
 * Builds and runs a modal SWT dialog that collects settings for an expression and keeps the result
 * in plain fields for the caller to read afterwards. The caller sets the name with setName, then
 * calls open, which builds the widgets and blocks in an event loop until the dialog shell is
 * disposed. postInitGUI uses the name to pick a mode: "Bool" shows a combo with four operator
 * kinds, and any other name shows variable name and type fields. ENTER copies the widget values
 * into the fields, sets state to true and closes the shell. CANCEL or the window trim closes it
 * with state left false.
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
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Holds both the widget references and the result fields. The widgets exist only while open runs;
 * the result fields outlive the shell and are read through the getters once open returns.
 */
public class ExpressionDialog extends Dialog {
	private Text typeT;
	private Text nameT;
	private Label typeLb;
	private Label varnameLb;
	private Label label3;
	private Label label2;
	private Button verticalB;
	private Button cancel;
	private Button enter;

	private Label kindLb;
	private Combo kindC;
	private Composite composite2;
	private Group group1;
	private Label nameLb;
	private Label label1;
	private Composite composite1;

	private Shell dialogShell;
	/**
	 * True only after ENTER passes validation, so after open returns the caller can tell an
	 * accepted dialog from a cancelled or closed one.
	 */
	private boolean state;
	/**
	 * Index of the selected combo item at the moment ENTER was pressed: 0 OR, 1 AND, 2 XOR, 3
	 * IMPLIES.
	 */
	private int kind; 
	/**
	 * Starts true to match the checkbox, which open also selects; it changes only through the
	 * checkbox listener.
	 */
	private boolean vertical;
	private String name;
	private String varname;
	private String vartype;

    /**
     * Result fields get defaults so the getters return non-null strings even when the dialog is
     * cancelled before ENTER.
     */
    public ExpressionDialog(Shell parent, int style) {
		super(parent, style);
		this.state = false;
		this.kind = 0;
		this.vertical = true;
		this.name = "";
		this.varname = "";
		this.vartype = "";
	}

	/**
	 * Blocks the calling thread until the dialog shell is disposed. setName must come first,
	 * because postInitGUI reads the name to choose the mode and the title.
	 */
	public void open() {
		try {
		    preInitGUI();
		    Shell parent = getParent();
		    // APPLICATION_MODAL blocks input to the application's other shells while this one is
		    // open.
		    dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		    dialogShell.setText(getText());

		    // COMPOSITES
		    this.composite1 = new Composite(dialogShell, SWT.NONE);
		    	this.label3 = new Label(composite1, SWT.NONE);
		    	this.label2 = new Label(composite1, SWT.NONE);
		    	this.nameLb = new Label(composite1, SWT.NONE);
		    	this.label1 = new Label(composite1, SWT.NONE);
		    
		    this.group1 = new Group(dialogShell, SWT.NO_RADIO_GROUP);
			    this.typeT = new Text(group1, SWT.BORDER);
			    this.nameT = new Text(group1, SWT.BORDER);
			    this.typeLb = new Label(group1, SWT.NONE);
			    this.varnameLb = new Label(group1, SWT.NONE);
			    this.verticalB = new Button(group1, SWT.CHECK | SWT.LEFT);
			    this.kindLb = new Label(group1, SWT.NONE);
			    this.kindC = new Combo(group1, SWT.READ_ONLY | SWT.BORDER);
			
		    this.composite2 = new Composite(dialogShell, SWT.NONE);
			    this.cancel = new Button(composite2, SWT.PUSH | SWT.CENTER);
			    this.enter = new Button(composite2, SWT.PUSH | SWT.CENTER);
		    		    
		    // DIALOG BOX
		    dialogShell.setText("Bool Expression");
		    dialogShell.setSize(new org.eclipse.swt.graphics.Point(310, 216));

		    // COMPOSITE 1
		    GridData composite1LData = new GridData();
		    composite1LData.verticalAlignment = GridData.CENTER;
		    composite1LData.horizontalAlignment = GridData.BEGINNING;
		    composite1LData.widthHint = 300;
		    composite1LData.heightHint = 50;
		    composite1LData.horizontalIndent = 0;
		    composite1LData.horizontalSpan = 1;
		    composite1LData.verticalSpan = 1;
		    composite1LData.grabExcessHorizontalSpace = false;
		    composite1LData.grabExcessVerticalSpace = false;
		    composite1.setLayoutData(composite1LData);
		    // Each FormLayout inside composite1 measures its children against this 300 by 50 area.
		    composite1.setSize(new org.eclipse.swt.graphics.Point(300, 50));
		    
		    // Color, Font and Image are native resources that garbage collection does not free, so
		    // they are held in final locals and released by the dispose listener further down. The
		    // final modifier also lets the anonymous listener capture them.
		    final Color composite1background = new Color(Display.getDefault(), 255, 255, 255);
		    composite1.setBackground(composite1background);
		    final Font composite1font = new Font(Display.getDefault(), "Courier New", 12, SWT.BOLD);
	    	composite1.setFont(composite1font);
		    
		    // LABEL 3
		    FormData label3LData = new FormData();
		    label3LData.height = 43;
		    label3LData.width = 55;
		    // Each attachment is a fraction of the parent's size. For example, 15/1000 of
		    // composite1's 300 pixels puts the left edge at about 4, and 198/1000 puts the right
		    // edge at about 59.
		    label3LData.left =  new FormAttachment(15, 1000, 0);
		    label3LData.right =  new FormAttachment(198, 1000, 0);
		    label3LData.top =  new FormAttachment(90, 1000, 0);
		    label3LData.bottom =  new FormAttachment(950, 1000, 0);
		    label3.setLayoutData(label3LData);		    
		    label3.setText("label3");
	    	// The image is loaded from the class path relative to the class loader root, so the
	    	// path carries the full package folder.
	    	InputStream label3stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
	    	final Image label3image = new Image(Display.getDefault(), label3stream);
	    	// The Image constructor reads the image data from the stream, so the stream can be
	    	// closed as soon as the constructor returns.
	    	label3stream.close();
	    	// Paints the image's transparent pixel in the label's background colour so the icon
	    	// blends with the white panel.
	    	label3image.setBackground(label3.getBackground());
		    label3.setImage(label3image);
		    label3.setSize(new org.eclipse.swt.graphics.Point(55, 43));
		    
		    // LABEL 2
		    FormData label2LData = new FormData();
		    label2LData.height = 42;
		    label2LData.width = 62;
		    label2LData.left =  new FormAttachment(781, 1000, 0);
		    label2LData.right =  new FormAttachment(988, 1000, 0);
		    label2LData.top =  new FormAttachment(110, 1000, 0);
		    label2LData.bottom =  new FormAttachment(950, 1000, 0);
		    label2.setLayoutData(label2LData);
		    label2.setText("label2");
	    	InputStream label2stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newprj_wiz.gif");
	    	final Image label2image = new Image(Display.getDefault(), label2stream);
	    	label2stream.close();
	    	label2image.setBackground(label2.getBackground());
		    label2.setImage(label2image);
		    label2.setSize(new org.eclipse.swt.graphics.Point(62, 42));
		    
		    // NAME
		    FormData nameLbLData = new FormData();
		    nameLbLData.height = 19;
		    nameLbLData.width = 60;
		    nameLbLData.left =  new FormAttachment(578, 1000, 0);
		    nameLbLData.right =  new FormAttachment(778, 1000, 0);
		    nameLbLData.top =  new FormAttachment(190, 1000, 0);
		    nameLbLData.bottom =  new FormAttachment(570, 1000, 0);
		    nameLb.setLayoutData(nameLbLData);
		    nameLb.setText("Bool");
		    nameLb.setSize(new org.eclipse.swt.graphics.Point(60, 19));
		    nameLb.setBackground(composite1background);
		    nameLb.setFont(composite1font);
		 
		    // LABEL 1
		    FormData label1LData = new FormData();
		    label1LData.height = 19;
		    label1LData.width = 105;
		    label1LData.left =  new FormAttachment(211, 1000, 0);
		    label1LData.right =  new FormAttachment(561, 1000, 0);
		    label1LData.top =  new FormAttachment(190, 1000, 0);
		    label1LData.bottom =  new FormAttachment(570, 1000, 0);
		    label1.setLayoutData(label1LData);
		    label1.setAlignment(SWT.LEFT);
		    label1.setText("Expression");
		    label1.setSize(new org.eclipse.swt.graphics.Point(105, 19));
		    label1.setBackground(composite1background);
		    label1.setFont(composite1font);
		    
		    FormLayout composite1Layout = new FormLayout();
		    composite1.setLayout(composite1Layout);
		    composite1Layout.marginWidth = 0;
		    composite1Layout.marginHeight = 0;
		    // Layout runs after the layout object is assigned, so the form attachments set above
		    // take effect.
		    composite1.layout();
		    
		    // GROUP 1
		    GridData group1LData = new GridData();
		    group1LData.verticalAlignment = GridData.CENTER;
		    group1LData.horizontalAlignment = GridData.BEGINNING;
		    group1LData.widthHint = 294;
		    group1LData.heightHint = 84;
		    group1LData.horizontalIndent = 0;
		    group1LData.horizontalSpan = 1;
		    group1LData.verticalSpan = 1;
		    group1LData.grabExcessHorizontalSpace = false;
		    group1LData.grabExcessVerticalSpace = false;
		    group1.setLayoutData(group1LData);
		    group1.setSize(new org.eclipse.swt.graphics.Point(294, 84));

		    // TYPE TEXT FIELD		    
		    FormData typeTLData = new FormData();
		    typeTLData.height = 13;
		    typeTLData.width = 93;
		    typeTLData.left =  new FormAttachment(525, 1000, 0);
		    typeTLData.right =  new FormAttachment(865, 1000, 0);
		    typeTLData.top =  new FormAttachment(363, 1000, 0);
		    typeTLData.bottom =  new FormAttachment(601, 1000, 0);
		    typeT.setLayoutData(typeTLData);
    	    final Font typeTfont = new Font(Display.getDefault(), "Courier New", 10, SWT.NORMAL);
    	    typeT.setFont(typeTfont);
		    typeT.setSize(new org.eclipse.swt.graphics.Point(93, 13));
		    
		    // NAME TEXT FIELD
		    FormData nameTLData = new FormData();
		    nameTLData.height = 17;
		    nameTLData.width = 91;
		    nameTLData.left =  new FormAttachment(525, 1000, 0);
		    nameTLData.right =  new FormAttachment(865, 1000, 0);
		    // nameT uses the same four attachments as kindC, and varnameLb uses the same top and
		    // bottom as kindLb. Both pairs share one slot, and postInitGUI shows only one of each
		    // pair.
		    nameTLData.top =  new FormAttachment(29, 1000, 0);
		    nameTLData.bottom =  new FormAttachment(315, 1000, 0);
		    nameT.setLayoutData(nameTLData);
		    final Font nameTfont = new Font(Display.getDefault(), "Courier New", 10, SWT.BOLD);
		    nameT.setFont(nameTfont);
		    nameT.setSize(new org.eclipse.swt.graphics.Point(91, 17));
		    
		    // LABEL TYPE
		    FormData typeLbLData = new FormData();
		    typeLbLData.height = 20;
		    typeLbLData.width = 140;
		    typeLbLData.left =  new FormAttachment(8, 1000, 0);
		    typeLbLData.right =  new FormAttachment(484, 1000, 0);
		    typeLbLData.top =  new FormAttachment(386, 1000, 0);
		    typeLbLData.bottom =  new FormAttachment(625, 1000, 0);
		    typeLb.setLayoutData(typeLbLData);
		    typeLb.setAlignment(SWT.RIGHT);
		    typeLb.setText("type:");
		    typeLb.setSize(new org.eclipse.swt.graphics.Point(140, 20));
		    typeLb.setFont(nameTfont);
			
		    // LABEL VARNAME
		    FormData varnameLbLData = new FormData();
		    varnameLbLData.height = 20;
		    varnameLbLData.width = 140;
		    varnameLbLData.left =  new FormAttachment(8, 1000, 0);
		    varnameLbLData.right =  new FormAttachment(484, 1000, 0);
		    varnameLbLData.top =  new FormAttachment(89, 1000, 0);
		    varnameLbLData.bottom =  new FormAttachment(327, 1000, 0);
		    varnameLb.setLayoutData(varnameLbLData);
		    varnameLb.setText("name of variable:");
		    varnameLb.setSize(new org.eclipse.swt.graphics.Point(140, 20));
		    varnameLb.setFont(nameTfont);
		    
		    // CHECKBOX ISVERTICAL
		    FormData verticalBLData = new FormData();
		    verticalBLData.height = 20;
		    verticalBLData.width = 110;
		    verticalBLData.left =  new FormAttachment(8, 1000, 0);
		    verticalBLData.right =  new FormAttachment(382, 1000, 0);
		    verticalBLData.top =  new FormAttachment(732, 1000, 0);
		    verticalBLData.bottom =  new FormAttachment(970, 1000, 0);
		    verticalB.setLayoutData(verticalBLData);
		    verticalB.setSelection(true);
		    verticalB.setText("is vertical");
		    verticalB.setSize(new org.eclipse.swt.graphics.Point(110, 20));
		    verticalB.setFont(nameTfont);
		    verticalB.addSelectionListener(new SelectionAdapter() {
		    	public void widgetSelected(SelectionEvent evt) {
		    		verticalBWidgetSelected(evt);
		    	}
		    });

		    // LABEL KIND
		    FormData kindLbLData = new FormData();
		    kindLbLData.height = 20;
		    kindLbLData.width = 150;
		    kindLbLData.left =  new FormAttachment(8, 1000, 0);
		    kindLbLData.right =  new FormAttachment(518, 1000, 0);
		    // Same vertical position as varnameLb, so in "Bool" mode this label takes the
		    // variable-name label's place.
		    kindLbLData.top =  new FormAttachment(89, 1000, 0);
		    kindLbLData.bottom =  new FormAttachment(327, 1000, 0);
		    kindLb.setLayoutData(kindLbLData);
		    kindLb.setText("Kind of expression:");
		    kindLb.setSize(new org.eclipse.swt.graphics.Point(150, 20));
		    kindLb.setFont(nameTfont);
		    
		    // COMBO KIND
		    FormData kindCLData = new FormData();
		    kindCLData.height = 27;
		    kindCLData.width = 75;
		    kindCLData.left =  new FormAttachment(525, 1000, 0);
		    kindCLData.right =  new FormAttachment(865, 1000, 0);
		    kindCLData.top =  new FormAttachment(29, 1000, 0);
		    kindCLData.bottom =  new FormAttachment(315, 1000, 0);
		    kindC.setLayoutData(kindCLData);
		    kindC.setSize(new org.eclipse.swt.graphics.Point(75, 27));
		    kindC.setFont(typeTfont);
		    
		    FormLayout group1Layout = new FormLayout();
		    group1.setLayout(group1Layout);
		    group1Layout.marginWidth = 0;
		    group1Layout.marginHeight = 0;
		    group1.layout();

		    // COMPOSITE 2
		    GridData composite2LData = new GridData();
		    composite2LData.verticalAlignment = GridData.CENTER;
		    composite2LData.horizontalAlignment = GridData.BEGINNING;
		    composite2LData.widthHint = 300;
		    composite2LData.heightHint = 45;
		    composite2LData.horizontalIndent = 0;
		    composite2LData.horizontalSpan = 1;
		    composite2LData.verticalSpan = 1;
		    composite2LData.grabExcessHorizontalSpace = false;
		    composite2LData.grabExcessVerticalSpace = false;
		    composite2.setLayoutData(composite2LData);
		    composite2.setSize(new org.eclipse.swt.graphics.Point(300, 45));
		    
		    // CANCEL BUTTON
		    FormData cancelLData = new FormData();
		    cancelLData.height = 25;
		    cancelLData.width = 85;
		    cancelLData.left =  new FormAttachment(718, 1000, 0);
		    // 1001/1000 of composite2's 300 pixels puts the right edge at about 300, the panel's
		    // full width.
		    cancelLData.right =  new FormAttachment(1001, 1000, 0);
		    cancelLData.top =  new FormAttachment(344, 1000, 0);
		    cancelLData.bottom =  new FormAttachment(900, 1000, 0);
		    cancel.setLayoutData(cancelLData);
		    cancel.setText("CANCEL");
		    cancel.setSize(new org.eclipse.swt.graphics.Point(85, 25));
		    cancel.setFont(nameTfont);
		    cancel.addSelectionListener(new SelectionAdapter() {
		    	public void widgetSelected(SelectionEvent evt) {
		    		cancelMouseDown(null);
		    	}
		    });

		    // ENTER BUTTON
		    FormData enterLData = new FormData();
		    enterLData.height = 25;
		    enterLData.width = 85;
		    enterLData.left =  new FormAttachment(401, 1000, 0);
		    enterLData.right =  new FormAttachment(685, 1000, 0);
		    enterLData.top =  new FormAttachment(344, 1000, 0);
		    enterLData.bottom =  new FormAttachment(900, 1000, 0);
		    enter.setLayoutData(enterLData);
		    enter.setText("ENTER");
		    enter.setSize(new org.eclipse.swt.graphics.Point(85, 25));
		    enter.setFont(nameTfont);
		    enter.addSelectionListener(new SelectionAdapter() {
		    	public void widgetSelected(SelectionEvent evt) {
		    		enterMouseDown(null);
		    	}
		    });
		    
		    FormLayout composite2Layout = new FormLayout();
		    composite2.setLayout(composite2Layout);
		    composite2Layout.marginWidth = 0;
		    composite2Layout.marginHeight = 0;
		    composite2.layout();
		    
		    // A single column stacks the header panel, the input group and the button panel top to
		    // bottom, in the order they were created.
		    GridLayout dialogShellLayout = new GridLayout(1, true);
		    dialogShell.setLayout(dialogShellLayout);
		    dialogShellLayout.marginWidth = 5;
		    dialogShellLayout.marginHeight = 5;
		    dialogShellLayout.numColumns = 1;
		    dialogShellLayout.makeColumnsEqualWidth = true;
		    dialogShellLayout.horizontalSpacing = 5;
		    dialogShellLayout.verticalSpacing = 5;
		    dialogShell.layout();
		    
		    // The listener fires once, when the shell is disposed, whether that comes from a
		    // button, the window trim or the exception handler. It releases every resource created
		    // in this method.
		    dialogShell.addDisposeListener(new DisposeListener() {
		    	public void widgetDisposed(DisposeEvent arg0) {
			    	composite1background.dispose();
			    	composite1font.dispose();
			    	label3image.dispose();
			    	label2image.dispose();
			    	typeTfont.dispose();
			    	nameTfont.dispose();
		    	}
		    });
		    
		    // computeTrim adds the title bar and borders so that the client area, not the outer
		    // window, measures 310 by 216. This replaces the outer size set earlier.
		    Rectangle bounds = dialogShell.computeTrim(0, 0, 310, 216);
		    dialogShell.setSize(bounds.width, bounds.height);
		    
		    // Runs after all widgets exist, because it sets their text and visibility and fills
		    // the combo.
		    postInitGUI();
		    dialogShell.open();
		    Display display = dialogShell.getDisplay();

		    // Dispatches events until the shell is disposed. close, called from the button
		    // handlers, disposes it, and that ends the loop and the method.
		    while (!dialogShell.isDisposed()) {
		    	if (!display.readAndDispatch())
		    		display.sleep();
		    }
		    
		} catch (Exception e) {
		    // On any failure while building the dialog, disposing the shell also runs the dispose
		    // listener if it was already added, and open then returns with state still false.
		    e.printStackTrace();
		    if (dialogShell != null)
		    	dialogShell.dispose();
		}
	}

	/**
	 * Called before any widget exists, so nothing here can touch a widget field.
	 */
	public void preInitGUI() {

	}

	/**
	 * Unless the name is exactly "Bool", the variable name and type fields are shown instead of
	 * the combo. The title and the header label both show the name.
	 */
	public void postInitGUI() {
		dialogShell.setText(this.getName());
		nameLb.setText(this.getName());
		
		if (this.getName().equals("Bool")) {
			kindC.setVisible(true);
			kindLb.setVisible(true);

			varnameLb.setVisible(false);
			nameT.setVisible(false);
			typeLb.setVisible(false);
			typeT.setVisible(false);
		}
		else {
			kindC.setVisible(false);
			kindLb.setVisible(false);

			varnameLb.setVisible(true);
			nameT.setVisible(true);
			typeLb.setVisible(true);
			typeT.setVisible(true);
		}
		
		// The combo is filled on every open call, but each call creates a new Combo, so items are
		// not duplicated. The order of the adds defines the meaning of each index stored in kind.
		kindC.add("OR");
		kindC.add("AND");
		kindC.add("XOR");
		kindC.add("IMPLIES");
		// Selecting index 0 means ENTER always reads a valid index. Because the combo is
		// read-only, the user can only pick one of the four items.
		kindC.select(0);
	}
	
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Creates a parent shell for the dialog and disposes it once open returns. No name is set
	 * here, so the dialog opens in the variable-name mode.
	 */
	public static void showGUI() {
	    try {
		    Display display = Display.getDefault();
		    Shell shell = new Shell(display);
		    ExpressionDialog inst = new ExpressionDialog(shell, SWT.NULL);
		    inst.open();
		    shell.dispose();
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	}

	/**
	 * The checkbox state is copied into the field when it changes, because after open returns the
	 * widget is disposed and cannot be read.
	 */
	protected void verticalBWidgetSelected(SelectionEvent evt) {
    	if (verticalB.getSelection())
    		this.setVertical(true);
    	else 
    		this.setVertical(false);
    }
	
    /**
     * The event parameter is not used; both button listeners pass null.
     */
    protected void cancelMouseDown(MouseEvent evt) {
		dialogShell.close();
    }
    
    /**
     * Copies widget values into the fields before closing, because disposing the shell makes the
     * widgets unreadable.
     */
    protected void enterMouseDown(MouseEvent evt) {
    	// Kind is recorded in both modes, even when the combo is hidden.
    	this.setKind(kindC.getSelectionIndex());
		// The empty-field check applies only when the name is "Let". For any other name, ENTER
		// accepts blank name and type. Trimming means a field holding only spaces also counts as
		// empty.
		if (this.getName().equals("Let"))
    		if (nameT.getText().trim().length() == 0 || typeT.getText().trim().length() == 0) {
        		MessageBox msgb = new MessageBox(dialogShell, SWT.NONE);
        		msgb.setText("ERROR #100234");
        		msgb.setMessage("Variable name or type is empty!");
        		msgb.open();
        		return;
    		}

		// In the "Bool" mode the hidden text fields are still read, so varname and vartype receive
		// whatever those fields hold, normally empty text.
		this.setState(true);
		this.setVarname(nameT.getText());
		this.setVartype(typeT.getText());
		dialogShell.close();
    }
    
    /**
     * Read this after open returns; false means the values below were not confirmed by ENTER.
     */
    public boolean isState() {
		return state;
	}

	public void setState(boolean b) {
		state = b;
	}

	public int getKind() {
		return kind;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setKind(int i) {
		kind = i;
	}

	public void setVertical(boolean b) {
		vertical = b;
	}

	/**
	 * Used both as the mode switch in postInitGUI and enterMouseDown and as the dialog title.
	 */
	public String getName() {
		return name;
	}

	public void setName(String string) {
		name = string;
	}

	public String getVarname() {
		return varname;
	}

	public String getVartype() {
		return vartype;
	}

	public void setVarname(String string) {
		varname = string;
	}

	public void setVartype(String string) {
		vartype = string;
	}
}
