/*
 * Shows a modal SWT dialog for editing a method's parameters and returns them through getParam.
 * Each parameter is a two-element list of name then type, held in `param` and shown as one row of
 * the list widget, so row i always stands for `param.get(i)`. open() builds and lays out the
 * widgets and wires the buttons. postInitGUI then fills the rows from `param`, enables EDIT and
 * REMOVE when there are rows, and centres the window. open() then blocks in the event loop until
 * the shell is disposed. ADD and EDIT ask AddPartameterContextDialog for a name and type, and all
 * three buttons change `param` in place, so the caller's list already holds the edits once open()
 * returns.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.LinkedList;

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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class CreateMethodContextDialog extends Dialog {
	
	private Label label1;
	private Composite composite1;
	private Shell dialogShell;
	private Button apply;
	private Composite buttons;
	private Button removeParameter;
	private Button addParameter;
	private Button editParameter;
	private List parameterList;
	private Group parGroup;
	
	/**
	 * Parameter model: each element is a java.util.List whose index 0 is the name and index 1 is
	 * the type. The first two constructors keep this empty list. The list constructor replaces it
	 * with the caller's own list, which is then mutated directly; a null list makes postInitGUI
	 * throw, which open() catches before disposing the dialog.
	 */
	private java.util.List param=new LinkedList();
	private String Rtype;

	public CreateMethodContextDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	public CreateMethodContextDialog(Shell parent) {
		super(parent);
	}
	
	public CreateMethodContextDialog(Shell parent,java.util.List param) {
		super(parent);
		this.param=param;
	}

	/**
	 * function that handle the click on the "EDIT" button. Show the
	 * AddParameterContextDialog with the selected parameter in the list and
	 * replace it with the new values
	 * @param evt
	 */
	protected void editParameterMouseDown(MouseEvent evt) {
		// A selection index of -1 means no row is selected, so there is nothing to edit.
		if (parameterList.getSelectionIndex()==-1)
			return;
		java.util.List list = (java.util.List) param.get(parameterList.getSelectionIndex());
		// The child dialog is pre-filled with the selected entry's name (index 0) and type (index
		// 1).
		AddPartameterContextDialog aad = new AddPartameterContextDialog(dialogShell, (String) list
				.get(0), (String) list.get(1));
		aad.open();
		// When the child dialog reports a false state, the entry and the row are left untouched.
		if (!aad.isState())
			return;
		String attName=aad.getParameterName();
		String attType=aad.getParameterType();
		// The selection index is read again after the child dialog has closed.
		// replaceParameterToList then rebuilds every row, not just the edited one.
		replaceParameterToList(parameterList.getSelectionIndex(), attName, attType);
	}

	/**
	 * function that handle the click on "ADD" button and open the
	 * AddparameterContextDialog to add
	 * @param evt
	 */
	protected void addParameterMouseDown(MouseEvent evt) {
		String attName,attType;
		AddPartameterContextDialog aad=new AddPartameterContextDialog(dialogShell);
		aad.open();
		if (!aad.isState())
			return;
		attName=aad.getParameterName();
		attType=aad.getParameterType();
		java.util.List list=new LinkedList();
		list.add(attName);
		list.add(attType);
		// The row is added before the model entry is appended, and both go at the end, so row and
		// entry indices stay aligned.
		addParameterToList(attName,attType);

		param.add(list);
		if (param.size()>0) {
			// Both buttons start disabled in open() unless parameters were passed in, and are turned
			// on here.
			editParameter.setEnabled(true);
			removeParameter.setEnabled(true);
		}
	}
	
	public void addParameterToList(String name,String type){
		// Formats a row as name, a space, then the type in brackets, e.g. "count [int]". This only
		// appends a row and does not touch `param`.
		String attString=new String(name+" ["+type+"]");
		parameterList.add(attString);
	}

	public void replaceParameterToList(int index,String name,String type){
		java.util.List list = new LinkedList();
		list.add(name);
		list.add(type);
		// Overwrites the model entry in place; an index outside 0..size-1 makes List.set throw
		// IndexOutOfBoundsException. The loop below then rebuilds all rows from `param` as name
		// immediately followed by the bracketed type.
		param.set(index, list);
		parameterList.removeAll();
		for(int i=0;i<param.size();i++){
			parameterList.add(((java.util.List)param.get(i)).get(0)+"["+((java.util.List)param.get(i)).get(1)+"]");
		}
	}

	/**
	 * method that removes an element from the list widget and from the parameter list
	 * @param evt
	 */
	protected void removeParameterMouseDown(MouseEvent evt) {
		if (parameterList.getSelectionIndex()==-1)
			return;
		int index=parameterList.getSelectionIndex();
		// The same index is removed from the widget and from `param`, which keeps every later row
		// matched to its entry.
		parameterList.remove(index);
		param.remove(index);
	}

	/**
	 * method that handle the click on "Apply" button
	 * @param evt
	 */
	protected void applyMouseDown(MouseEvent evt) {
		// Closing the shell disposes it, which ends the event loop in open() and runs the dispose
		// listener that frees the colours, fonts and image.
		dialogShell.close();
	}
	/*
	*function to open the dialog and create the state variable and the graphical interface
	 */ 
	
	public void open() {
		try {
			// preInitGUI is an empty hook that runs before any widget exists.
			preInitGUI();
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the application's other windows while this dialog
			// is open.
			dialogShell = new Shell(parent,SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
			dialogShell.setText(getText());
			
			{
				composite1 = new Composite(dialogShell, SWT.NONE);
				
				label1 = new Label(composite1, SWT.NONE);
				
				parGroup = new Group(dialogShell, SWT.NONE);
				{
					parameterList = new List(parGroup, SWT.BORDER);
					
					editParameter = new Button(parGroup, SWT.PUSH | SWT.CENTER);
					
					addParameter = new Button(parGroup, SWT.PUSH | SWT.CENTER);
					
					removeParameter = new Button(parGroup, SWT.PUSH | SWT.CENTER);
					
					
				}
				{
					buttons = new Composite(dialogShell, SWT.NONE);
					{
						apply = new Button(buttons, SWT.PUSH | SWT.CENTER);
					}
				}
			}

			//--------------dialog window
			dialogShell.setText("Method properties");
			dialogShell.setSize(new Point(340,259));
			
			//--------------composite
			final GridData composite1LData = new GridData();
			composite1LData.widthHint = 333;
			composite1LData.heightHint = 49;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new Point(333,49));
			// This Color holds a native resource and is freed in the dispose listener registered
			// below.
			final Color composite1background = new org.eclipse.swt.graphics.Color(Display.getDefault(),255,255,255);
			composite1.setBackground(composite1background);
			
					//------------label
			final FormData label1LData = new FormData();
			label1LData.height = 43;
			label1LData.width = 330;
			// Each FormAttachment(n, 1000, offset) places an edge at n/1000 of the parent's size
			// plus offset pixels. For example, the bottom edge sits at the full height minus 11
			// pixels.
			label1LData.left =  new FormAttachment(1, 1000,0);
			label1LData.right =  new FormAttachment(992, 1000,0);
			label1LData.top =  new FormAttachment(9, 1000,0);
			label1LData.bottom =  new FormAttachment(1000, 1000,-11);
			label1.setLayoutData(label1LData);
			label1.setText("label1");
			// The image is loaded from the classpath. If the resource is absent, the stream is
			// null, the Image constructor throws, and the catch in open() disposes the dialog.
			InputStream label1stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/workbench.gif");
			final Image label1image = new Image(Display.getDefault(), label1stream);
			// The stream can be closed right away because the Image constructor has already read
			// the picture from it.
			label1stream.close();
			label1image.setBackground(label1.getBackground());
			label1.setImage(label1image);
			label1.setSize(new Point(330,38));
				// The FormLayout is set after the children have their FormData, and layout() then
				// applies those attachments.
				final FormLayout composite1Layout = new FormLayout();
				composite1.setLayout(composite1Layout);
				composite1Layout.marginWidth = 0;
				composite1Layout.marginHeight = 0;
				composite1.layout();

			//------------parameters goup
			final GridData parGroupLData = new GridData();
			parGroupLData.verticalAlignment = GridData.CENTER;
			parGroupLData.horizontalAlignment = GridData.BEGINNING;
			parGroupLData.widthHint = 321;
			parGroupLData.heightHint = 139;
			parGroupLData.horizontalIndent = 0;
			parGroupLData.horizontalSpan = 1;
			parGroupLData.verticalSpan = 1;
			parGroupLData.grabExcessHorizontalSpace = false;
			parGroupLData.grabExcessVerticalSpace = false;
			parGroup.setLayoutData(parGroupLData);
			parGroup.setText("Parameters");
			parGroup.setSize(new Point(321,139));
			Font parGroupfont= new Font(Display.getDefault(),"Courier New",8,SWT.NORMAL);
			parGroup.setFont(parGroupfont);
					
					//----------parameterList
					final FormData parameterListLData = new FormData();
					parameterListLData.height = 89;
					parameterListLData.width = 291;
					// The list spans 2.3% to 95.2% of the group's width and 7.7% to 74.4% of its
					// height; the three buttons share the band from 75.8% to 93.8% below it.
					parameterListLData.left =  new FormAttachment(23, 1000,0);
					parameterListLData.right =  new FormAttachment(952, 1000,0);
					parameterListLData.top =  new FormAttachment(77, 1000,0);
					parameterListLData.bottom =  new FormAttachment(744, 1000,0);
					parameterList.setLayoutData(parameterListLData);
					Font parameterListfont= new Font(Display.getDefault(),"Courier New",10,SWT.NORMAL);
					parameterList.setFont(parameterListfont);
					parameterList.setSize(new Point(291,89));
					
					//---------edit button
					final FormData editParameterLData = new FormData();
					editParameterLData.height = 25;
					editParameterLData.width = 64;
					// EDIT sits in the middle (39.7% to 59.6%), ADD on the left (3.8% to 23.5%)
					// and REMOVE on the right (71.8% to 91.4%).
					editParameterLData.left =  new FormAttachment(397, 1000,0);
					editParameterLData.right =  new FormAttachment(596, 1000,0);
					editParameterLData.top =  new FormAttachment(758, 1000,0);
					editParameterLData.bottom =  new FormAttachment(938, 1000,0);
					editParameter.setLayoutData(editParameterLData);
					editParameter.setText("EDIT");
					editParameter.setSize(new Point(64,25));
					// EDIT and REMOVE stay disabled here; postInitGUI or a successful ADD enables
					// them.
					editParameter.setEnabled(false);
					Font editParameterfont= new Font(Display.getDefault(),"Courier New",8,SWT.BOLD);
					editParameter.setFont(editParameterfont);
					editParameter.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent evt) {
							// The handlers are given null for their MouseEvent and never read it.
							editParameterMouseDown(null);
						}
					});
					
					//-----------add button
					final FormData addParameterLData = new FormData();
					addParameterLData.height = 25;
					addParameterLData.width = 63;
					addParameterLData.left =  new FormAttachment(38, 1000,0);
					addParameterLData.right =  new FormAttachment(235, 1000,0);
					addParameterLData.top =  new FormAttachment(758, 1000,0);
					addParameterLData.bottom =  new FormAttachment(938, 1000,0);
					addParameter.setLayoutData(addParameterLData);
					addParameter.setText("ADD");
					addParameter.setSize(new Point(63,25));
					// ADD and REMOVE reuse EDIT's font object, so disposing it once in the dispose
					// listener covers all three buttons.
					addParameter.setFont(editParameterfont);
					addParameter.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent evt) {
							addParameterMouseDown(null);
						}
					});
					
					//----------remove button
					final FormData removeParameterLData = new FormData();
					removeParameterLData.height = 25;
					removeParameterLData.width = 63;
					removeParameterLData.left =  new FormAttachment(718, 1000,0);
					removeParameterLData.right =  new FormAttachment(914, 1000,0);
					removeParameterLData.top =  new FormAttachment(758, 1000,0);
					removeParameterLData.bottom =  new FormAttachment(938, 1000,0);
					removeParameter.setLayoutData(removeParameterLData);
					removeParameter.setText("REMOVE");
					removeParameter.setSize(new Point(63,25));
					removeParameter.setEnabled(false);
					removeParameter.setFont(editParameterfont);
					removeParameter.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent evt) {
							removeParameterMouseDown(null);
						}
					});
					final FormLayout parGroupLayout = new FormLayout();
					parGroup.setLayout(parGroupLayout);
					parGroupLayout.marginWidth = 0;
					parGroupLayout.marginHeight = 0;
					parGroup.layout();

			//------------apply button
			final GridData buttonsLData = new GridData();
			buttonsLData.verticalAlignment = GridData.CENTER;
			buttonsLData.horizontalAlignment = GridData.BEGINNING;
			buttonsLData.widthHint = 326;
			buttonsLData.heightHint = 43;
			buttonsLData.horizontalIndent = 0;
			buttonsLData.horizontalSpan = 1;
			buttonsLData.verticalSpan = 1;
			buttonsLData.grabExcessHorizontalSpace = false;
			buttonsLData.grabExcessVerticalSpace = false;
			buttons.setLayoutData(buttonsLData);
			buttons.setSize(new Point(326,43));
					final FormData applyLData = new FormData();
					applyLData.height = 25;
					applyLData.width = 77;
					applyLData.left =  new FormAttachment(713, 1000,0);
					applyLData.right =  new FormAttachment(949, 1000,0);
					applyLData.top =  new FormAttachment(151, 1000,0);
					applyLData.bottom =  new FormAttachment(732, 1000,0);
					apply.setLayoutData(applyLData);
					// The button field named apply is labelled CLOSE and only closes the dialog.
					// Every change has already been written into `param`, so there is nothing left
					// to commit.
					apply.setText("CLOSE");
					apply.setSize(new Point(77,25));
					Font applyfont= new Font(Display.getDefault(),"Courier New",10,SWT.BOLD);
					apply.setFont(applyfont);
					apply.addSelectionListener(new SelectionAdapter() {
						public void widgetSelected(SelectionEvent evt) {
							applyMouseDown(null);
						}
					});
					final FormLayout buttonsLayout = new FormLayout();
					buttons.setLayout(buttonsLayout);
					buttonsLayout.marginWidth = 0;
					buttonsLayout.marginHeight = 0;
					buttons.layout();
			// A single-column GridLayout stacks the banner, the parameter group and the button bar
			// from top to bottom.
			final GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			// Frees the six native resources allocated above when the shell is disposed, whichever
			// way it is closed.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					composite1background.dispose();
					label1image.dispose();
					parGroupfont.dispose();
					parameterListfont.dispose();
					editParameterfont.dispose();
					applyfont.dispose();
				}
			});
			// computeTrim turns the 340x259 client area into the outer size, which includes the
			// title bar and borders.
			Rectangle bounds = dialogShell.computeTrim(0, 0, 340, 259);
			dialogShell.setSize(bounds.width, bounds.height);
			
			// postInitGUI runs after the final size is set, so its centring uses the real window
			// size.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();	
			// open() blocks here, dispatching events or sleeping when none are queued, until the
			// shell is disposed.
			while (!dialogShell.isDisposed()) {
				if(!display.readAndDispatch())
					display.sleep();
			}
					
		} catch(Exception e) {
			// Any exception during setup or the event loop is printed, and the shell, if it was
			// created, is disposed.
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}
	
	public void preInitGUI() {
		
	}
	
	public void postInitGUI() {
		//-----------fill the listbox with parameters if not empty
		
		
			
			parameterList.removeAll();
			
			// Rows are rebuilt from `param` in order, formatted as name immediately followed by
			// the bracketed type.
			for(int i=0;i<param.size();i++){
				parameterList.add(((java.util.List)param.get(i)).get(0)+"["+((java.util.List)param.get(i)).get(1)+"]");
			}
			// Parameters passed in can be edited and removed at once.
			editParameter.setEnabled(param.size()>0);
			removeParameter.setEnabled(param.size()>0);
		
		
		
		// center the dialog on the screen
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// AWT supplies the screen size. For a 1920x1080 screen and a 350x290 shell, x = 960 - 175
		// = 785 and y = 540 - 145 = 395.
		int x = (int)dim.getWidth();
		int y = (int)dim.getHeight();
		x = x/2 - dialogShell.getSize().x/2;
		y = y/2 - dialogShell.getSize().y/2;
		dialogShell.setLocation(x,y);
		
	}
	
	/**
	 * setValues has an empty body and is not called anywhere in the dialog.
	 */
	public void setValues() {
		
	}

	
	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	* funzione che chiama la funzione open per creare il widget
	 */
	
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			// A plain shell serves only as the dialog's parent; it is never opened.
			Shell shell = new Shell(display);
			// SWT.NULL is a style of 0, and the list-less constructor leaves `param` empty.
			CreateMethodContextDialog inst = new CreateMethodContextDialog(shell, SWT.NULL);
			inst.open();
			// The parent shell is disposed only after inst.open() returns, which happens once the
			// dialog itself has been disposed.
			shell.dispose();
	
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public java.util.List getParam() {
		// Returns the same list object that the dialog edited, not a copy, so the caller sees
		// every addition, edit and removal.
		return param;
	}
}
