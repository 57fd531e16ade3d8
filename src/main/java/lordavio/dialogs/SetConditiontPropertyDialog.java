/*
 * Modal SWT dialog for viewing and editing a list of ConditionElement objects, each shown as one
 * text line in a list. The caller passes in the conditions and a name with setCondition and
 * setNameOfConstraint, then calls open(), which builds the widgets, fills the list through
 * postInitGUI and setValues, and blocks until the shell is disposed. The ADD, EDIT and REMOVE
 * buttons each open an AddConditionDialog or change the list, keeping the `conditions` list and
 * the displayed items in the same order. After open() returns, the caller reads isState() and
 * getConditions() to see whether CLOSE was pressed and what the conditions now are.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.util.Iterator;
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

import lordavio.model.ConditionElement;

public class SetConditiontPropertyDialog extends Dialog {

	private Label label2;
	private Label label1;
	private Shell dialogShell;
	private Button apply;
	private Composite buttons;
	private Button removeCondition;
	private Button addCondition;
	private Button editCondition;
	/**
	 * Item i of this widget always shows element i of `conditions`; the add, edit and remove
	 * handlers change both at the same index to keep them aligned.
	 */
	private List conditionList;
	private Group conditionGroup;
	private Composite compositeAM;
	private Label con;
	private Label Txt;
	private Composite prName;
	
	/**
	 * Model behind conditionList, filled by setCondition before open() and returned as the same
	 * object by getConditions, so the caller sees every add, edit and remove.
	 */
	private java.util.List conditions= new LinkedList();
	/**
	 * Appended to the shell title by setValues, so it must be set before open() to show up.
	 */
	private String nameOfConstraint="";
	
	/**
	 * Becomes true only when the CLOSE button runs applyMouseDown; closing through the window
	 * frame leaves it false.
	 */
	private boolean state=false;
	

	public SetConditiontPropertyDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Edits the selected condition in a child AddConditionDialog that starts with the existing
	 * element; a cancelled child dialog (isState false) leaves both the model and the list
	 * unchanged.
	 */
	protected void editConditionMouseDown(MouseEvent evt) {
		
		// With no selection getSelectionIndex returns -1, which would be an invalid index into
		// `conditions`.
		if(conditionList.getSelectionIndex()==-1)
			return;
		
		int index=conditionList.getSelectionIndex();
		
		ConditionElement conElem=(ConditionElement)conditions.get(index);
		
		AddConditionDialog aad=new AddConditionDialog(dialogShell,SWT.NONE);		
		aad.setConElem(conElem);

		aad.open();
		
		if(aad.isState()==false)
			return;
		
		
		conElem=aad.getConElem();
		

		// The element the child dialog returns replaces the old one at the same index, so the list
		// order does not change.
		conditions.set(index,conElem);
		
		changeConditionOfList(index,conElem);
			
	}
	
	/**
	 * Rebuilds the display text for one condition and writes it into the list at `index`. The text
	 * uses the value when it is not blank and otherwise the right variable name. For example, left
	 * "x", op ">", value "5" gives "( x>5 )"; no spaces are added around the operator.
	 */
	public void changeConditionOfList(int index,ConditionElement con) {
		
		String strCondition="";		
	
		
		strCondition="( "+con.getLeftVarName()+con.getOp();
		
		if(con.getValue().trim().length()!=0){
					
					strCondition+=con.getValue();			
		}	
		else
			strCondition+=con.getRightVarName();
		
		
			strCondition+=" )";
		
		// getItems returns a copy, so the new text is placed in that array and the whole widget is
		// refilled from it; this also clears the current selection.
		String[] sel=conditionList.getItems();
		sel[index]=strCondition;
		
		conditionList.removeAll();
		for(int i=0;i<sel.length;i++)
			conditionList.add(sel[i]);		
	
	}	

	
	/**
	 * Adds one condition from a child dialog to the end of the model and the list, then enables
	 * EDIT and REMOVE because the list can no longer be empty.
	 */
	protected void addConditionMouseDown(MouseEvent evt) {
	
		AddConditionDialog aad=new AddConditionDialog(dialogShell,SWT.NONE);		
		
		aad.open();
		
		String strCondition="";
		
		if(aad.isState()==false)
			return;
		
		ConditionElement conElem=aad.getConElem();
		
		
		
		strCondition="( "+conElem.getLeftVarName()+conElem.getOp();
		
		// This path picks the right-hand side from isRightVar(), while changeConditionOfList and
		// setValues decide by whether the value text is blank.
		if(conElem.isRightVar()){
					
					strCondition+=conElem.getRightVarName();			
		}	
		else
			strCondition+=conElem.getValue();
		
		
			strCondition+=" )";
		
		conditions.add(conElem);
		
		conditionList.add(strCondition);
		
		initButtons(true);			


	}

	
	
	

	/**
	 * Removes the selected item from the widget and from `conditions` at the same index; once the
	 * list is empty, EDIT and REMOVE are disabled again.
	 */
	protected void removeConditionMouseDown(MouseEvent evt) {
		
		if(conditionList.getSelectionIndex()==-1)
			return;
		
		int index=conditionList.getSelectionIndex();
	
		
		conditionList.remove(index);
		
		conditions.remove(index);
		
		if(conditions.size()==0)
			initButtons(false);
		

	}	
	/**
	 * Bound to the button labelled CLOSE: records acceptance in `state`, then closes the shell,
	 * which ends the event loop in open().
	 */
	protected void applyMouseDown(MouseEvent evt) {
	
		setState(true);
		dialogShell.close();
		
	}

	/**
	 * Builds the widget tree, fills it through postInitGUI, then runs its own event loop until the
	 * shell is disposed, so the call returns only after the dialog is gone. Any exception while
	 * building is printed and the shell is disposed, so the call still returns.
	 */
	public  void open() {
		try {
			
			preInitGUI();
			
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the other windows of the application while this
			// dialog is open.
			dialogShell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
			dialogShell.setText(getText());
			prName = new Composite(dialogShell, SWT.NONE);
			Txt = new Label(prName, SWT.NONE);
			con = new Label(prName, SWT.NONE);
			label1 = new Label(prName, SWT.NONE);
			label2 = new Label(prName, SWT.NONE);
			compositeAM = new Composite(dialogShell, SWT.NONE);
			conditionGroup = new Group(compositeAM, SWT.NONE);
			conditionList = new List(conditionGroup, SWT.BORDER);
			editCondition = new Button(conditionGroup, SWT.PUSH | SWT.CENTER);
			addCondition = new Button(conditionGroup, SWT.PUSH | SWT.CENTER);
			removeCondition = new Button(conditionGroup, SWT.PUSH
					| SWT.CENTER);
			buttons = new Composite(dialogShell, SWT.NONE);
			apply = new Button(buttons, SWT.PUSH | SWT.CENTER);

			// This title is temporary; setValues replaces it from postInitGUI before the shell is
			// shown.
			dialogShell.setText("ClassifierRole Properties");
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(488, 425));
			GridData prNameLData = new GridData();
			prNameLData.verticalAlignment = GridData.CENTER;
			prNameLData.horizontalAlignment = GridData.BEGINNING;
			prNameLData.widthHint = 480;
			prNameLData.heightHint = 60;
			prNameLData.horizontalIndent = 0;
			prNameLData.horizontalSpan = 1;
			prNameLData.verticalSpan = 1;
			prNameLData.grabExcessHorizontalSpace = false;
			prNameLData.grabExcessVerticalSpace = false;
			prName.setLayoutData(prNameLData);
			prName.setSize(new org.eclipse.swt.graphics.Point(480, 60));
			// Colors, fonts and images hold native handles. They are declared final so the dispose
			// listener at the end can free them when the shell goes away.
			final Color prNamebackground = new org.eclipse.swt.graphics.Color(Display
					.getDefault(),255,255,255);
			prName.setBackground(prNamebackground);
			final Font prNamefont = new org.eclipse.swt.graphics.Font(Display
					.getDefault(), "Courier New", 8, SWT.NORMAL);
			prName.setFont(prNamefont);
			
			Txt.setText("Properties:");
			Txt.setSize(new org.eclipse.swt.graphics.Point(111, 21));			
			Txt.setBackground(prNamebackground);
			Txt.setBounds(new org.eclipse.swt.graphics.Rectangle(95, 6, 111, 21));
			final Font Txtfont = new org.eclipse.swt.graphics.Font(Display
					.getDefault(), "Courier New", 12, SWT.BOLD);
			Txt.setFont(Txtfont);
			
			con.setText("conditions");
			con.setSize(new org.eclipse.swt.graphics.Point(121, 22));			
			con.setBackground(prNamebackground);
			con.setBounds(new org.eclipse.swt.graphics.Rectangle(214, 29, 121, 22));
			con.setFont(Txtfont);
			
			label1.setText("label1");
			// The icons are loaded from the classpath by resource path; the stream is closed right
			// after the Image has read it.
			InputStream label1stream = getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wiz.gif");
			final Image label1image = new Image(Display.getDefault(), label1stream);
			label1stream.close();
			label1image.setBackground(label1.getBackground());
			label1.setImage(label1image);
			label1.setSize(new org.eclipse.swt.graphics.Point(75, 49));
			label1.setBounds(new org.eclipse.swt.graphics.Rectangle(399, 4, 75, 49));
			
			label2.setText("label2");
			InputStream label2stream = getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			final Image label2image = new Image(Display.getDefault(), label2stream);
			label2stream.close();
			label2image.setBackground(label2.getBackground());
			label2.setImage(label2image);
			label2.setSize(new org.eclipse.swt.graphics.Point(74, 51));
			label2.setBounds(new org.eclipse.swt.graphics.Rectangle(5, 3, 74, 51));
			// A null layout leaves the children of prName at the absolute bounds set above.
			prName.setLayout(null);

			GridData compositeAMLData = new GridData();
			compositeAMLData.verticalAlignment = GridData.CENTER;
			compositeAMLData.horizontalAlignment = GridData.BEGINNING;
			compositeAMLData.widthHint = 480;
			compositeAMLData.heightHint = 300;
			compositeAMLData.horizontalIndent = 0;
			compositeAMLData.horizontalSpan = 1;
			compositeAMLData.verticalSpan = 1;
			compositeAMLData.grabExcessHorizontalSpace = false;
			compositeAMLData.grabExcessVerticalSpace = false;
			compositeAM.setLayoutData(compositeAMLData);
			compositeAM.setSize(new org.eclipse.swt.graphics.Point(480, 300));

			GridData conditionGroupLData = new GridData();
			conditionGroupLData.verticalAlignment = GridData.CENTER;
			conditionGroupLData.horizontalAlignment = GridData.BEGINNING;
			conditionGroupLData.widthHint = 464;
			conditionGroupLData.heightHint = 278;
			conditionGroupLData.horizontalIndent = 0;
			conditionGroupLData.horizontalSpan = 1;
			conditionGroupLData.verticalSpan = 1;
			conditionGroupLData.grabExcessHorizontalSpace = false;
			conditionGroupLData.grabExcessVerticalSpace = false;
			conditionGroup.setLayoutData(conditionGroupLData);
			conditionGroup.setText("Conditions");
			conditionGroup.setSize(new org.eclipse.swt.graphics.Point(464, 278));
			conditionGroup.setEnabled(true);
			conditionGroup.setFont(prNamefont);

			FormData conditionListLData = new FormData();
			conditionListLData.height = 219;
			conditionListLData.width = 453;
			// FormAttachment(numerator, 1000, 0) places an edge at that fraction of the parent.
			// For the 464-pixel-wide group, 5/1000 puts the left edge at about 2 pixels and
			// 996/1000 puts the right edge at about 462, so the list stretches across the group.
			conditionListLData.left =  new FormAttachment(5, 1000, 0);
			conditionListLData.right =  new FormAttachment(996, 1000, 0);
			conditionListLData.top =  new FormAttachment(23, 1000, 0);
			conditionListLData.bottom =  new FormAttachment(829, 1000, 0);
			conditionList.setLayoutData(conditionListLData);
			conditionList.setSize(new org.eclipse.swt.graphics.Point(453, 220));
			conditionList.setEnabled(true);

			FormData editConditionLData = new FormData();
			editConditionLData.height = 27;
			editConditionLData.width = 90;
			editConditionLData.left =  new FormAttachment(378, 1000, 0);
			editConditionLData.right =  new FormAttachment(572, 1000, 0);
			editConditionLData.top =  new FormAttachment(872, 1000, 0);
			editConditionLData.bottom =  new FormAttachment(968, 1000, 0);
			editCondition.setLayoutData(editConditionLData);
			editCondition.setText("EDIT");
			editCondition.setSize(new org.eclipse.swt.graphics.Point(90, 27));
			// EDIT and REMOVE start disabled; setValues enables them if the list it loads is not
			// empty.
			editCondition.setEnabled(false);
			final Font editConditionfont = new org.eclipse.swt.graphics.Font(Display
					.getDefault(), "Courier New", 10, SWT.BOLD);
			editCondition.setFont(editConditionfont);
			editCondition.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					// Each button reacts to a selection event and calls its handler with a null
					// event, so the handlers must not use their parameter.
					editConditionMouseDown(null);
				}
			});

			FormData addConditionLData = new FormData();
			addConditionLData.height = 28;
			addConditionLData.width = 90;
			addConditionLData.left =  new FormAttachment(29, 1000, 0);
			addConditionLData.right =  new FormAttachment(223, 1000, 0);
			addConditionLData.top =  new FormAttachment(870, 1000, 0);
			addConditionLData.bottom =  new FormAttachment(969, 1000, 0);
			addCondition.setLayoutData(addConditionLData);
			addCondition.setText("ADD");
			addCondition.setSize(new org.eclipse.swt.graphics.Point(90, 28));
			addCondition.setEnabled(true);
			addCondition.setFont(editConditionfont);
			addCondition.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					addConditionMouseDown(null);
				}
			});

			FormData removeConditionLData = new FormData();
			removeConditionLData.height = 27;
			removeConditionLData.width = 90;
			removeConditionLData.left =  new FormAttachment(783, 1000, 0);
			removeConditionLData.right =  new FormAttachment(977, 1000, 0);
			removeConditionLData.top =  new FormAttachment(872, 1000, 0);
			removeConditionLData.bottom =  new FormAttachment(968, 1000, 0);
			removeCondition.setLayoutData(removeConditionLData);
			removeCondition.setText("REMOVE");
			removeCondition.setSize(new org.eclipse.swt.graphics.Point(90, 27));
			removeCondition.setEnabled(false);
			removeCondition.setFont(editConditionfont);
			removeCondition.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					removeConditionMouseDown(null);
				}
			});

			FormLayout conditionGroupLayout = new FormLayout();
			conditionGroup.setLayout(conditionGroupLayout);
			conditionGroupLayout.marginWidth = 0;
			conditionGroupLayout.marginHeight = 0;
			// The layout is assigned after the children have their FormData, and layout() is
			// called so they are placed right away.
			conditionGroup.layout();

			GridLayout compositeAMLayout = new GridLayout(2, true);
			compositeAM.setLayout(compositeAMLayout);
			compositeAMLayout.marginWidth = 5;
			compositeAMLayout.marginHeight = 5;
			compositeAMLayout.numColumns = 2;
			compositeAMLayout.makeColumnsEqualWidth = true;
			compositeAMLayout.horizontalSpacing = 5;
			compositeAMLayout.verticalSpacing = 5;
			compositeAM.layout();

			GridData buttonsLData = new GridData();
			buttonsLData.verticalAlignment = GridData.CENTER;
			buttonsLData.horizontalAlignment = GridData.BEGINNING;
			buttonsLData.widthHint = 470;
			buttonsLData.heightHint = 45;
			buttonsLData.horizontalIndent = 0;
			buttonsLData.horizontalSpan = 1;
			buttonsLData.verticalSpan = 1;
			buttonsLData.grabExcessHorizontalSpace = false;
			buttonsLData.grabExcessVerticalSpace = false;
			buttons.setLayoutData(buttonsLData);
			buttons.setSize(new org.eclipse.swt.graphics.Point(470, 45));

			FormData applyLData = new FormData();
			applyLData.height = 27;
			applyLData.width = 116;
			applyLData.left =  new FormAttachment(713, 1000, 0);
			applyLData.right =  new FormAttachment(960, 1000, 0);
			applyLData.top =  new FormAttachment(233, 1000, 0);
			applyLData.bottom =  new FormAttachment(833, 1000, 0);				
			apply.setLayoutData(applyLData);
			apply.setText("CLOSE");
			apply.setSize(new org.eclipse.swt.graphics.Point(116, 27));
			apply.setFont(editConditionfont);
			apply.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					applyMouseDown(null);
				}
			});

			FormLayout buttonsLayout = new FormLayout();
			buttons.setLayout(buttonsLayout);
			buttonsLayout.marginWidth = 0;
			buttonsLayout.marginHeight = 0;
			buttons.layout();

			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			// Frees every font, color and image created above once the shell is disposed, whether
			// by CLOSE, the window frame, or the exception path.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					prNamebackground.dispose();
					prNamefont.dispose();
					Txtfont.dispose();
					label1image.dispose();
					label2image.dispose();
					editConditionfont.dispose();
				}
			});
			// computeTrim adds the size of the frame and title bar, so the client area, not the
			// outer window, ends up 488 by 425.
			Rectangle bounds=dialogShell.computeTrim(0,0,488,425);
			dialogShell.setSize(bounds.width, bounds.height);
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Standard SWT loop: dispatch pending events and sleep when none are waiting, until
			// the dialog shell is disposed.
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
	
	public void preInitGUI() {
	}

	/**
	 * Runs after all widgets exist and before the shell opens, which is the point at which model
	 * data can be copied into them.
	 */
	public void postInitGUI() {
		
		setValues();
	}

	/**
	 * Turns EDIT and REMOVE on or off together; ADD is always left enabled.
	 */
	private void initButtons(boolean enable) {
		
		editCondition.setEnabled(enable);
		removeCondition.setEnabled(enable);		
	}

	/**
	 * Sets the title from the constraint name, sets the button state from whether any conditions
	 * exist, and adds one list line per condition in model order.
	 */
	private void setValues() {
		
		dialogShell.setText("Condition Properties: "+getNameOfConstraint());
		
		if(conditions.size()!=0)
			initButtons(true);
		else
			initButtons(false);
		
		String strCondition="";
		Iterator it=conditions.iterator();
		while(it.hasNext()){
			ConditionElement con=(ConditionElement)it.next();
		
		
			strCondition="( "+con.getLeftVarName()+con.getOp();
			
			if(con.getValue().trim().length()!=0){
						
						strCondition+=con.getValue();			
			}	
			else
				strCondition+=con.getRightVarName();
			
			
				// Unlike the add and edit paths, the initial lines end with " :" and the left
				// variable type, for example "( x>5 ) :int".
				strCondition+=" ) :"+con.getLeftVarType();
			
				
				conditionList.add(strCondition);
		}
	}

	public static void main(String[] args) {
		showGUI();
	}
	
	/**
	 * Shows the dialog with a plain parent shell and no conditions. The parent is disposed once
	 * open() returns, because open() blocks until the dialog closes.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			SetConditiontPropertyDialog inst = new SetConditiontPropertyDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the internal list itself, not a copy.
	 */
	public java.util.List getConditions() {
		return conditions;
	}

	public String getNameOfConstraint() {
		return nameOfConstraint;
	}

	public boolean isState() {
		return state;
	}

	/**
	 * Copies the elements into the dialog's own list, so later edits change that list and not the
	 * list passed in. It must be called before open(), since setValues reads the model only once.
	 */
	public void setCondition(java.util.List list) {
		
		conditions.clear();		
		conditions.addAll(list);
	}

	public void setNameOfConstraint(String name) {
		nameOfConstraint=name;
	}

	public void setState(boolean b) {
		state=b;
	}

}
