/*
 * Shows a modal SWT dialog for editing one classifier role: its variable name, a list of
 * attributes, and an optional method with a name, return type, return variable and parameters. The
 * caller first loads the shared values table with setValues(Hashtable), then calls open. open
 * builds every widget, fills them from the table in postInitGUI, centers the shell and runs the
 * event loop until the shell is disposed. Attribute and parameter edits go through small
 * sub-dialogs and are written back into the table at once, each time as a fresh list whose
 * positions match the rows of the matching SWT list. The CLOSE button writes the variable name and
 * method fields and closes the shell, after which the caller reads the result through getValues.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.awt.Dimension;
import java.awt.Toolkit;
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
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import lordavio.model.AttributeElement;
import lordavio.model.VarDecElement;

public class ClassifierPropertyDialog extends Dialog {
	private Label label1;
	private Text nameOfMtxt;
	private Label nameOfM;
	private Combo typeRC;
	private Label typeR;
	private Text returnVar;
	private Label RVarLb;
	private Label Txt;
	private Label image;
	private Button removeP;
	private Button editP;
	private Button addP;
	private List parameterList;
	private Button addMethod;
	private Group Method;
	private Button removeAttribute;
	private Button addAtribute;
	private Button editAttribute;
	private List attributeList;
	private Group attGroup;
	private Composite compositeAM;
	private Button apply;
	private Composite buttons;
	private Text varText;
	private Label varLabel;
	private Composite varName;
	/**
	 * Created anew by each call of open; the sub-dialogs and the warning box use it as their
	 * parent.
	 */
	private Shell dialogShell;
	/**
	 * Holds the dialog's input and output under string keys: CLASS_NAME, CLASS_VAR_NAME,
	 * ATTRIBUTES (a java.util.List of AttributeElement), METHOD_NAME, METHOD_TYPE,
	 * METHOD_RETURN_NAME and METHOD_PARAMETER (a java.util.List of VarDecElement). A missing
	 * METHOD_NAME means no method. The list entries must stay index-aligned with the rows of
	 * attributeList and parameterList, since every handler maps a row's selection index straight
	 * to a list position.
	 */
	private java.util.Hashtable values = new java.util.Hashtable();

	/**
	 * The style is kept by the SWT Dialog base, but open builds its shell with its own fixed style
	 * and does not read it.
	 */
	public ClassifierPropertyDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	public ClassifierPropertyDialog(Shell parent,String name,String type) {
		super(parent);
	}
	
	

	/**
	 * Opens the dialog and runs its event loop until the shell is disposed.
	 */
	public void open() {
		try {
			preInitGUI();
			
			Shell parent = getParent();
			// A fresh application-modal shell each time, so the caller's windows take no input
			// until it is disposed.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			
			// Widgets are created before they are configured, and creation order sets their place
			// in each GridLayout: varName, compositeAM and buttons stack top to bottom in the
			// shell, and attGroup comes left of Method inside compositeAM.
			varName = new Composite(dialogShell, SWT.NONE);
			varText = new Text(varName, SWT.BORDER);
			varLabel = new Label(varName, SWT.NONE);
			image = new Label(varName, SWT.NONE);
			Txt = new Label(varName, SWT.NONE);
			label1 = new Label(varName, SWT.NONE);
			compositeAM = new Composite(dialogShell, SWT.NONE);
			attGroup = new Group(compositeAM, SWT.NONE);
			attributeList = new List(attGroup, SWT.BORDER);
			editAttribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
			addAtribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
			removeAttribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
			// NO_RADIO_GROUP stops SWT from managing radio buttons in this group as a set, so the
			// single addMethod radio is on or off by itself; its state decides whether a method is
			// kept.
			Method = new Group(compositeAM,SWT.NO_RADIO_GROUP);
			nameOfMtxt = new Text(Method, SWT.BORDER);
			nameOfM = new Label(Method, SWT.NONE);
			typeRC = new Combo(Method, SWT.BORDER);
			typeR = new Label(Method, SWT.NONE);
			returnVar = new Text(Method, SWT.BORDER);
			RVarLb = new Label(Method, SWT.NONE);
			removeP = new Button(Method, SWT.PUSH | SWT.CENTER);
			editP = new Button(Method, SWT.PUSH | SWT.CENTER);
			addP = new Button(Method, SWT.PUSH | SWT.CENTER);
			parameterList = new List(Method, SWT.BORDER);
			addMethod = new Button(Method, SWT.RADIO | SWT.LEFT);
			buttons = new Composite(dialogShell, SWT.NONE);
			apply = new Button(buttons, SWT.PUSH | SWT.CENTER);

			// Replaces the title taken from getText just above; setValues replaces it again with
			// the class name appended.
			dialogShell.setText("ClassifierRole Properties");
			// Provisional size; the final size is computed from the client area near the end of
			// open.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(600,425));
			// The width and height hints fix the header strip at 583 by 60 pixels, and with both
			// grab flags false it does not stretch when the shell grows.
			GridData varNameLData = new GridData();
			varNameLData.verticalAlignment = GridData.CENTER;
			varNameLData.horizontalAlignment = GridData.BEGINNING;
			varNameLData.widthHint = 583;
			varNameLData.heightHint = 60;
			varNameLData.horizontalIndent = 0;
			varNameLData.horizontalSpan = 1;
			varNameLData.verticalSpan = 1;
			varNameLData.grabExcessHorizontalSpace = false;
			varNameLData.grabExcessVerticalSpace = false;
			varName.setLayoutData(varNameLData);
			varName.setSize(new org.eclipse.swt.graphics.Point(583,60));
			// Color, Font and Image objects hold native resources that garbage collection does not
			// free; each one created in open is disposed in the shell's dispose listener below.
			Color varNamebackground = new Color(Display.getDefault(),255,255,255);
			varName.setBackground(varNamebackground);
			Font varNamefont = new Font(Display.getDefault(),"Courier New",8,SWT.NORMAL);
			varName.setFont(varNamefont);
			varText.setTabs(1);
			Font varTextfont = new Font(Display.getDefault(),"Courier New",12,SWT.NORMAL);
			varText.setFont(varTextfont);
			varText.setSize(new org.eclipse.swt.graphics.Point(138,14));
			// The header's layout is set to null below, so these rectangles are the final
			// positions and override the setSize call just before.
			varText.setBounds(new org.eclipse.swt.graphics.Rectangle(319,32,145,21));
			varLabel.setText("Variable Name:");
			varLabel.setSize(new org.eclipse.swt.graphics.Point(145,22));
			varLabel.setBackground(varNamebackground);
			varLabel.setBounds(new org.eclipse.swt.graphics.Rectangle(171,34,145,22));
			Font varLabelfont = new Font(Display.getDefault(),"Courier New",12,SWT.BOLD );
			varLabel.setFont(varLabelfont);
			// A missing resource yields a null stream and makes the Image constructor fail; the
			// exception reaches the catch at the end of open, which disposes the shell.
			InputStream imagestream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newclass_wiz.gif");
			Image imageimage = new Image(Display.getDefault(), imagestream);
			// The Image constructor decodes the whole stream, so it can be closed right after.
			imagestream.close();
			// Maps the image's transparent pixel to the label's background color so the icon
			// blends into the white header.
			imageimage.setBackground(image.getBackground());		
			image.setImage(imageimage);
			image.setSize(new org.eclipse.swt.graphics.Point(76,60));
			image.setBounds(new org.eclipse.swt.graphics.Rectangle(503,0,76,60));
			Txt.setText("Properties");
			Txt.setSize(new org.eclipse.swt.graphics.Point(145,21));
			Txt.setBackground(varNamebackground);
			Txt.setBounds(new org.eclipse.swt.graphics.Rectangle(73,7,145,21));
			Txt.setFont(varLabelfont);
			label1.setText("label1");			
			InputStream label1stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			Image label1image = new Image(Display.getDefault(), label1stream);
			label1stream.close();
			label1image.setBackground(label1.getBackground());		
			label1.setImage(label1image);
			label1.setSize(new org.eclipse.swt.graphics.Point(60,47));
			label1.setBounds(new org.eclipse.swt.graphics.Rectangle(4,5,60,47));
			// A null layout leaves the absolute bounds set above untouched.
			varName.setLayout(null);
			GridData compositeAMLData = new GridData();
			compositeAMLData.verticalAlignment = GridData.CENTER;
			compositeAMLData.horizontalAlignment = GridData.BEGINNING;
			compositeAMLData.widthHint = 590;
			compositeAMLData.heightHint = 300;
			compositeAMLData.horizontalIndent = 0;
			compositeAMLData.horizontalSpan = 1;
			compositeAMLData.verticalSpan = 1;
			compositeAMLData.grabExcessHorizontalSpace = false;
			compositeAMLData.grabExcessVerticalSpace = false;
			compositeAM.setLayoutData(compositeAMLData);
			compositeAM.setSize(new org.eclipse.swt.graphics.Point(590,300));
			GridData attGroupLData = new GridData();
			attGroupLData.verticalAlignment = GridData.CENTER;
			attGroupLData.horizontalAlignment = GridData.BEGINNING;
			attGroupLData.widthHint = 284;
			attGroupLData.heightHint = 274;
			attGroupLData.horizontalIndent = 0;
			attGroupLData.horizontalSpan = 1;
			attGroupLData.verticalSpan = 1;
			attGroupLData.grabExcessHorizontalSpace = false;
			attGroupLData.grabExcessVerticalSpace = false;
			attGroup.setLayoutData(attGroupLData);
			attGroup.setText("Attributes");
			attGroup.setSize(new org.eclipse.swt.graphics.Point(284,274));
			attGroup.setFont(varNamefont);
			// Each FormAttachment(n, 1000, 0) puts an edge at n thousandths of the group's client
			// area, so the list spans 26/1000 to 977/1000 across; for a client area 284 pixels
			// wide that is 26*284/1000 = 7 to 977*284/1000 = 277. Since both edges of each side
			// are attached, the attachments rather than width and height decide the size.
			FormData attributeListLData = new FormData();
			attributeListLData.height = 222;
			attributeListLData.width = 263;
			attributeListLData.left =  new FormAttachment(26, 1000, 0);
			attributeListLData.right =  new FormAttachment(977, 1000, 0);
			attributeListLData.top =  new FormAttachment(31, 1000, 0);
			attributeListLData.bottom =  new FormAttachment(858, 1000, 0);
			attributeList.setLayoutData(attributeListLData);
			Font attributeListfont = new Font(Display.getDefault(),"Courier New",10,SWT.NORMAL );
			attributeList.setFont(attributeListfont);
			attributeList.setSize(new org.eclipse.swt.graphics.Point(263,223));
			// Selecting a row runs attributeListMouseDown with a null event; none of the handlers
			// here read their event argument.
			attributeList.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					attributeListMouseDown(null);
				}
			});
			// The three attribute buttons share the strip from 872 to 968 thousandths down and sit
			// at 26–220, 378–572 and 783–977 thousandths across, so ADD, EDIT and REMOVE line up
			// as equal thirds.
			FormData editAttributeLData = new FormData();
			editAttributeLData.height = 26;
			editAttributeLData.width = 55;
			editAttributeLData.left =  new FormAttachment(378, 1000, 0);
			editAttributeLData.right =  new FormAttachment(572, 1000, 0);
			editAttributeLData.top =  new FormAttachment(872, 1000, 0);
			editAttributeLData.bottom =  new FormAttachment(968, 1000, 0);
			editAttribute.setLayoutData(editAttributeLData);
			editAttribute.setText("EDIT");
			editAttribute.setSize(new org.eclipse.swt.graphics.Point(55,27));
			// EDIT and REMOVE start disabled because no row is selected yet; updateEnabledButtons
			// turns them on once one is.
			editAttribute.setEnabled(false);
			Font editAttributefont = new Font(Display.getDefault(),"Courier New",10,SWT.BOLD );
			editAttribute.setFont(editAttributefont);
			editAttribute.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					editAttributeMouseDown(null);
				}
			});
			FormData addAtributeLData = new FormData();
			addAtributeLData.height = 26;
			addAtributeLData.width = 55;
			addAtributeLData.left =  new FormAttachment(26, 1000, 0);
			addAtributeLData.right =  new FormAttachment(220, 1000, 0);
			addAtributeLData.top =  new FormAttachment(872, 1000, 0);
			addAtributeLData.bottom =  new FormAttachment(968, 1000, 0);
			addAtribute.setLayoutData(addAtributeLData);
			addAtribute.setText("ADD");
			addAtribute.setSize(new org.eclipse.swt.graphics.Point(55,27));
			addAtribute.setFont(editAttributefont);
			addAtribute.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					addAtributeMouseDown(null);
				}
			});
			FormData removeAttributeLData = new FormData();
			removeAttributeLData.height = 26;
			removeAttributeLData.width = 55;
			removeAttributeLData.left =  new FormAttachment(783, 1000, 0);
			removeAttributeLData.right =  new FormAttachment(977, 1000, 0);
			removeAttributeLData.top =  new FormAttachment(872, 1000, 0);
			removeAttributeLData.bottom =  new FormAttachment(968, 1000, 0);
			removeAttribute.setLayoutData(removeAttributeLData);
			removeAttribute.setText("REMOVE");
			removeAttribute.setSize(new org.eclipse.swt.graphics.Point(55,27));
			removeAttribute.setEnabled(false);
			removeAttribute.setFont(editAttributefont);
			removeAttribute.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					removeAttributeMouseDown(null);
				}
			});
			// Margins are set after setLayout, which still takes effect because the group keeps
			// this same layout object; layout() then applies the attachments to the children
			// created above.
			FormLayout attGroupLayout = new FormLayout();
			attGroup.setLayout(attGroupLayout);
			attGroupLayout.marginWidth = 0;
			attGroupLayout.marginHeight = 0;
			attGroup.layout();
			GridData MethodLData = new GridData();
			MethodLData.verticalAlignment = GridData.CENTER;
			MethodLData.horizontalAlignment = GridData.BEGINNING;
			MethodLData.widthHint = 284;
			MethodLData.heightHint = 274;
			MethodLData.horizontalIndent = 0;
			MethodLData.horizontalSpan = 1;
			MethodLData.verticalSpan = 1;
			MethodLData.grabExcessHorizontalSpace = false;
			MethodLData.grabExcessVerticalSpace = false;
			Method.setLayoutData(MethodLData);
			Method.setText("Method");
			Method.setSize(new org.eclipse.swt.graphics.Point(284,274));
			Method.setFont(varNamefont);
			FormData nameOfMtxtLData = new FormData();
			nameOfMtxtLData.height = 13;
			nameOfMtxtLData.width = 113;
			nameOfMtxtLData.left =  new FormAttachment(466, 1000, 0);
			nameOfMtxtLData.right =  new FormAttachment(889, 1000, 0);
			nameOfMtxtLData.top =  new FormAttachment(9, 1000, 0);
			nameOfMtxtLData.bottom =  new FormAttachment(82, 1000, 0);
			nameOfMtxt.setLayoutData(nameOfMtxtLData);
			nameOfMtxt.setFont(attributeListfont);
			nameOfMtxt.setSize(new org.eclipse.swt.graphics.Point(113,13));
			FormData nameOfMLData = new FormData();
			nameOfMLData.height = 20;
			nameOfMLData.width = 40;
			nameOfMLData.left =  new FormAttachment(272, 1000, 0);
			nameOfMLData.right =  new FormAttachment(413, 1000, 0);
			nameOfMLData.top =  new FormAttachment(12, 1000, 0);
			nameOfMLData.bottom =  new FormAttachment(85, 1000, 0);
			nameOfM.setLayoutData(nameOfMLData);
			nameOfM.setText("name");
			nameOfM.setSize(new org.eclipse.swt.graphics.Point(40,20));
			nameOfM.setFont(editAttributefont);
			// An editable combo with no items added here, so the return type is typed freely;
			// setValues puts METHOD_TYPE into its text.
			FormData typeRCLData = new FormData();
			typeRCLData.height = 27;
			typeRCLData.width = 95;
			typeRCLData.left =  new FormAttachment(466, 1000, 0);
			typeRCLData.right =  new FormAttachment(889, 1000, 0);
			typeRCLData.top =  new FormAttachment(173, 1000, 0);
			typeRCLData.bottom =  new FormAttachment(264, 1000, 0);
			typeRC.setLayoutData(typeRCLData);
			typeRC.setSize(new org.eclipse.swt.graphics.Point(95,27));
			typeRC.setFont(attributeListfont);
			FormData typeRLData = new FormData();
			typeRLData.height = 20;
			typeRLData.width = 120;
			typeRLData.left =  new FormAttachment(8, 1000, 0);
			typeRLData.right =  new FormAttachment(431, 1000, 0);
			typeRLData.top =  new FormAttachment(184, 1000, 0);
			typeRLData.bottom =  new FormAttachment(257, 1000, 0);
			typeR.setLayoutData(typeRLData);
			typeR.setText("type of return");
			typeR.setSize(new org.eclipse.swt.graphics.Point(120,20));
			typeR.setFont(editAttributefont);
			FormData returnVarLData = new FormData();
			returnVarLData.height = 13;
			returnVarLData.width = 113;
			returnVarLData.left =  new FormAttachment(466, 1000, 0);
			returnVarLData.right =  new FormAttachment(889, 1000, 0);
			returnVarLData.top =  new FormAttachment(82, 1000, 0);
			returnVarLData.bottom =  new FormAttachment(155, 1000, 0);
			returnVar.setLayoutData(returnVarLData);
			returnVar.setFont(attributeListfont);
			returnVar.setSize(new org.eclipse.swt.graphics.Point(113,13));
			FormData RVarLbLData = new FormData();
			RVarLbLData.height = 20;
			RVarLbLData.width = 120;
			RVarLbLData.left =  new FormAttachment(8, 1000, 0);
			RVarLbLData.right =  new FormAttachment(431, 1000, 0);
			RVarLbLData.top =  new FormAttachment(82, 1000, 0);
			RVarLbLData.bottom =  new FormAttachment(155, 1000, 0);
			RVarLb.setLayoutData(RVarLbLData);
			RVarLb.setText("name for return");
			RVarLb.setSize(new org.eclipse.swt.graphics.Point(120,20));
			RVarLb.setFont(editAttributefont);
			// The parameter EDIT and REMOVE buttons start disabled; setValues and addPMouseDown
			// enable them once the parameter list has rows.
			FormData removePLData = new FormData();
			removePLData.height = 26;
			removePLData.width = 55;
			removePLData.left =  new FormAttachment(783, 1000, 0);
			removePLData.right =  new FormAttachment(977, 1000, 0);
			removePLData.top =  new FormAttachment(873, 1000, 0);
			removePLData.bottom =  new FormAttachment(968, 1000, 0);
			removeP.setLayoutData(removePLData);
			removeP.setText("REMOVE");
			removeP.setSize(new org.eclipse.swt.graphics.Point(55,26));
			removeP.setEnabled(false);
			removeP.setFont(editAttributefont);
			removeP.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					removePMouseDown(null);
				}
			});
			FormData editPLData = new FormData();
			editPLData.height = 26;
			editPLData.width = 55;
			editPLData.left =  new FormAttachment(378, 1000, 0);
			editPLData.right =  new FormAttachment(572, 1000, 0);
			editPLData.top =  new FormAttachment(873, 1000, 0);
			editPLData.bottom =  new FormAttachment(968, 1000, 0);
			editP.setLayoutData(editPLData);
			editP.setText("EDIT");
			editP.setSize(new org.eclipse.swt.graphics.Point(55,26));
			editP.setEnabled(false);
			editP.setFont(editAttributefont);
			editP.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					editPMouseDown(null);
				}
			});
			FormData addPLData = new FormData();
			addPLData.height = 26;
			addPLData.width = 55;
			addPLData.left =  new FormAttachment(26, 1000, 0);
			addPLData.right =  new FormAttachment(220, 1000, 0);
			addPLData.top =  new FormAttachment(873, 1000, 0);
			addPLData.bottom =  new FormAttachment(968, 1000, 0);
			addP.setLayoutData(addPLData);
			addP.setText("ADD");
			addP.setSize(new org.eclipse.swt.graphics.Point(55,26));
			addP.setFont(editAttributefont);
			addP.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					addPMouseDown(null);
				}
			});
			FormData parameterListLData = new FormData();
			parameterListLData.height = 155;
			parameterListLData.width = 263;
			parameterListLData.left =  new FormAttachment(26, 1000, 0);
			parameterListLData.right =  new FormAttachment(977, 1000, 0);
			parameterListLData.top =  new FormAttachment(275, 1000, 0);
			parameterListLData.bottom =  new FormAttachment(859, 1000, 0);
			parameterList.setLayoutData(parameterListLData);
			parameterList.setFont(attributeListfont);
			parameterList.setSize(new org.eclipse.swt.graphics.Point(263,156));
			FormData addMethodLData = new FormData();
			addMethodLData.height = 20;
			addMethodLData.width = 80;
			addMethodLData.left =  new FormAttachment(8, 1000, 0);
			addMethodLData.right =  new FormAttachment(290, 1000, 0);
			addMethodLData.top =  new FormAttachment(9, 1000, 0);
			addMethodLData.bottom =  new FormAttachment(82, 1000, 0);
			addMethod.setLayoutData(addMethodLData);
			addMethod.setText("Method");
			addMethod.setSize(new org.eclipse.swt.graphics.Point(80,20));
			addMethod.setFont(editAttributefont);
			addMethod.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					addMethodWidgetSelected(evt);
				}
			});
			FormLayout MethodLayout = new FormLayout();
			Method.setLayout(MethodLayout);
			MethodLayout.marginWidth = 0;
			MethodLayout.marginHeight = 0;
			Method.layout();
			// Two equal columns put the Attributes and Method groups side by side, each 284 pixels
			// wide by its width hint.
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
			buttonsLData.widthHint = 587;
			buttonsLData.heightHint = 43;
			buttonsLData.horizontalIndent = 0;
			buttonsLData.horizontalSpan = 1;
			buttonsLData.verticalSpan = 1;
			buttonsLData.grabExcessHorizontalSpace = false;
			buttonsLData.grabExcessVerticalSpace = false;
			buttons.setLayoutData(buttonsLData);
			buttons.setSize(new org.eclipse.swt.graphics.Point(587,43));
			FormData applyLData = new FormData();
			applyLData.height = 25;
			applyLData.width = 144;
			applyLData.left =  new FormAttachment(731, 1000, 0);
			applyLData.right =  new FormAttachment(977, 1000, 0);
			applyLData.top =  new FormAttachment(197, 1000, 0);
			applyLData.bottom =  new FormAttachment(779, 1000, 0);
			apply.setLayoutData(applyLData);
			// Labeled CLOSE, this is the only control that writes the variable name and method
			// fields back; closing through the title bar skips applyMouseDown, though attribute
			// and parameter edits are already in the table.
			apply.setText("CLOSE");
			apply.setSize(new org.eclipse.swt.graphics.Point(144,25));
			apply.setFont(editAttributefont);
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
			// One column stacks the header, the attribute and method area, and the button bar.
			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			
			// Runs once when the shell is disposed, by CLOSE or the title bar, and frees each
			// Color, Font and Image created above; attGroup and Method share varNamefont and most
			// buttons share editAttributefont, so each shared object is disposed here once rather
			// than per widget.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					varNamebackground.dispose();
					varNamefont.dispose();
					varTextfont.dispose();
					varLabelfont.dispose();
					imageimage.dispose();
					label1image.dispose();
					attributeListfont.dispose();
					editAttributefont.dispose();					
				}
			});
			
			int width = 600;
			int height = 425;

			// computeTrim returns the outer size whose client area is 600 by 425, so the title bar
			// and borders are added on top instead of being taken from the content; this replaces
			// the earlier setSize.
			Rectangle bounds = dialogShell.computeTrim(0, 0, width, height);
			dialogShell.setSize(bounds.width, bounds.height);
			
			// Must run after all widgets exist and the final size is set, because it fills the
			// widgets and centers the shell using its size.
			postInitGUI();
			
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			
			// readAndDispatch returns false when no event is waiting, and sleep then blocks until
			// one arrives; open returns only after the shell is disposed, so the caller can read
			// getValues right after it.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
				}
			

		} catch (Exception e) {
			// Any failure while building or filling the dialog, such as a missing table entry, is
			// printed and the half-built shell is disposed so no modal window is left open.
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}

	
	/**
	 * Empty hook called before any widget is created.
	 */
	public void preInitGUI(){
		
	}
	
	/**
	 * Fills the widgets from the stored values and centers the dialog on the screen.
	 */
	public void postInitGUI(){
		setValues();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		// Centers on the primary screen size reported by AWT: with a 1920 by 1080 screen and a 610
		// by 455 shell, x = 960 - 305 = 655 and y = 540 - 227 = 313.
		int x = (int) dim.getWidth();
		int y = (int) dim.getHeight();
		
		x = x / 2 - dialogShell.getSize().x / 2;
		y = y / 2 - dialogShell.getSize().y / 2;
		
		dialogShell.setLocation(x, y);
	}
	
	/**
	 * Shows or hides each method field except the addMethod radio itself, which stays visible so
	 * the user can switch the method back on; hidden widgets keep their text.
	 */
	private void initMethod(boolean s){
		addP.setVisible(s);
		editP.setVisible(s);
		removeP.setVisible(s);
		parameterList.setVisible(s);
		typeR.setVisible(s);
		typeRC.setVisible(s);
		RVarLb.setVisible(s);
		returnVar.setVisible(s);
		nameOfM.setVisible(s);
		nameOfMtxt.setVisible(s);
	}

	/**
	 * Displays this dialog inside a new Shell.
	 */
	public static void showGUI(){
		// Standalone launcher with an empty values table; the hidden parent shell is disposed once
		// open returns from its loop.
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			ClassifierPropertyDialog inst = new ClassifierPropertyDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the table into the widgets, so it must run after open has created them and after
	 * setValues(Hashtable) has loaded the table.
	 */
	public void setValues(){
		// A missing CLASS_NAME is concatenated as the text null, giving the title ClassifierRole
		// Properties: null.
		dialogShell.setText("ClassifierRole Properties: "+(String)values.get("CLASS_NAME"));
		varText.setText((String)values.get("CLASS_VAR_NAME"));
		java.util.List attlist=new LinkedList();
		// Copies into a new list so the caller's list is only read; addAll throws
		// NullPointerException if ATTRIBUTES is missing, which ends open through its catch.
		attlist.addAll((java.util.List) values.get("ATTRIBUTES"));
		Iterator it=attlist.iterator();
		while (it.hasNext())
		{
			AttributeElement attElem=(AttributeElement)it.next();
			String aName=attElem.getAttName();
			String aValue=attElem.getValue();
			// A variable attribute shows its variable name in place of its value.
			if (attElem.isVar())
				aValue=attElem.getVarname();
			String aType=attElem.getType();
			// Row format example: name size, value 10 and type int give size: "10"  [int].
			attributeList.add(aName+": "+"\""+aValue+"\""+"  ["+aType+"]");
		}
		
		// With no method, hide the method fields and stop, so METHOD_TYPE and METHOD_PARAMETER are
		// never read and addMethod stays unselected.
		if (values.get("METHOD_NAME")==null)
		{			
			initMethod(false);
			return;
		}
		nameOfMtxt.setText((String) values.get("METHOD_NAME"));
		typeRC.setText((String) values.get("METHOD_TYPE") );
		// The return name is optional; when missing, the field keeps its empty text.
		if (values.get("METHOD_RETURN_NAME")!=null)
			returnVar.setText((String) values.get("METHOD_RETURN_NAME"));
		
		java.util.List parlist=new LinkedList();
		parlist.addAll((java.util.List) values.get("METHOD_PARAMETER"));	
		it= parlist.iterator();
		while (it.hasNext())
		{
			VarDecElement param=(VarDecElement)it.next();
			String pName=param.getVarname();
			String pType=param.getType();
			parameterList.add(pName+" ["+pType+"]");
							
		}	
		// Edit and remove are enabled only when rows exist; their handlers still return early when
		// no row is selected.
		if (parameterList.getItemCount()>0)
		{
			editP.setEnabled(true);
			removeP.setEnabled(true);
		}
		
		initMethod(true);
		// Marks the radio to match the visible fields, so applyMouseDown keeps the method.
		addMethod.setSelection(true);
	}
	
	
	
	/**
	 * Opens the attribute sub-dialog and, unless isState() reports false, builds a new
	 * AttributeElement and appends it to a copy of ATTRIBUTES stored back under the same key, then
	 * appends the matching row so both end at the same index.
	 */
	protected void addAtributeMouseDown(MouseEvent evt) {
		AddAttributeDialog aad=new AddAttributeDialog(dialogShell,SWT.NONE);
		aad.open();
		
		if(aad.isState()==false) return;
					
		String attValue=aad.getAttributeValue();
		String attName=aad.getAttributeName();
		String attType=aad.getAttributeType();
		AttributeElement attElem=new AttributeElement();
		attElem.setAttName(attName);
		attElem.setType(attType);
		attElem.setValue(attValue);	
		attElem.setVar(aad.isVariable());
		// A variable attribute also takes its entered value as its variable name.
		if (attElem.isVar())
			attElem.setVarname(attValue);
		
		java.util.List attlist=new LinkedList();
		attlist.addAll((java.util.List) values.get("ATTRIBUTES"));	
		attlist.add(attElem);
		values.put("ATTRIBUTES",attlist);
		addAttributeToList(attName,attType,attValue);			
	}


	/**
	 * Row format example: name size, type int and value 10 give size: "10" [int].
	 */
	public void addAttributeToList(String name, String type, String value) {
		String attString = new String ( name + ": " + "\""+ value+ "\""
				+ " ["+ type+ "]");
			attributeList.add(attString);
	}
	
	/**
	 * The attribute edit and remove buttons are enabled only while a row is selected. This runs on
	 * selection in the list and after each change.
	 */
	public void updateEnabledButtons()
	{
		if (attributeList.getSelectionIndex() > -1) {
			removeAttribute.setEnabled(true);
			editAttribute.setEnabled(true);
		} else {
			removeAttribute.setEnabled(false);
			editAttribute.setEnabled(false);
		}
	}
	
	/**
	 * Runs on row selection; the null MouseEvent is not read.
	 */
	protected void attributeListMouseDown(MouseEvent evt) {
		updateEnabledButtons();		
	}	

	/**
	 * Removes the selected row and the element at the same index so the two lists stay aligned;
	 * nothing happens without a selection.
	 */
	protected void removeAttributeMouseDown(MouseEvent evt) {
		if (attributeList.getSelectionIndex() == -1)
			return;
		int index=attributeList.getSelectionIndex();		
		attributeList.remove(index);
		java.util.List attlist=new LinkedList();
		attlist.addAll((java.util.List)  values.get("ATTRIBUTES"));
		attlist.remove(index);
		values.put("ATTRIBUTES",attlist);
		// Re-reads the selection after the row is gone to set EDIT and REMOVE.
		updateEnabledButtons();
	}


	/**
	 * Validation comes first: with the method radio on and a name that is blank after trimming,
	 * such as three spaces, a warning appears and the dialog stays open with nothing written.
	 */
	protected void applyMouseDown(MouseEvent evt) {
		if (addMethod.getSelection()&&nameOfMtxt.getText().trim().length()==0)
		 {
			MessageBox msgb=new MessageBox(dialogShell,SWT.NONE);
			msgb.setText("Warning!");
			msgb.setMessage("Error in Method declaration,name is empty");
			msgb.open();
			return;
		 }
			
		
		String mname=nameOfMtxt.getText();
		String rtype=typeRC.getText();
		String rvar=returnVar.getText();
		String clname=varText.getText();
		// The variable name is written even when it is empty.
		values.put("CLASS_VAR_NAME",clname);
			
		// When unchecked, only METHOD_NAME is removed, which is enough for setValues to treat the
		// method as absent; the other method keys stay in the table.
		if (addMethod.getSelection())			
		{			
			values.put("METHOD_NAME",mname);
			values.put("METHOD_TYPE",rtype);
			values.put("METHOD_RETURN_NAME",rvar);
		}
		else
		values.remove("METHOD_NAME");
		
		// Closing disposes the shell, which ends the loop in open and runs the dispose listener.
		dialogShell.close();
	}
	
	

	/**
	 * Opens the sub-dialog on the selected element and, on confirmation, updates it and redraws
	 * its row. The copy only copies references, so the element changed here is the same object as
	 * in the caller's list, while the list itself is replaced by a fresh copy.
	 */
	protected void editAttributeMouseDown(MouseEvent evt) {
		if (attributeList.getSelectionIndex() == -1)
			return;
		int index=attributeList.getSelectionIndex();
		java.util.List attlist=new LinkedList();
		attlist.addAll((java.util.List) values.get("ATTRIBUTES"));	
		AttributeElement attElem=(AttributeElement) attlist.get(index);
		AddAttributeDialog aad=new AddAttributeDialog(dialogShell,SWT.NONE,attElem);
		aad.open();
		
		if(aad.isState()==false) return;

		String attName=aad.getAttributeName();
		String attValue=aad.getAttributeValue();
		String attType=aad.getAttributeType();
		attElem.setAttName(attName);
		attElem.setType(attType);
		attElem.setValue(attValue);	
		attElem.setVar(aad.isVariable());
		if (attElem.isVar())
			attElem.setVarname(attValue);
		// set keeps the element at its position; the redraw below rebuilds all rows.
		attlist.set(index,attElem);
		values.put("ATTRIBUTES",attlist);
		changeAttributeOfList(index,attName, attType,attValue);
		// Rebuilding the rows clears the selection, so this turns EDIT and REMOVE off until a row
		// is picked again.
		updateEnabledButtons();
	}
	
	
	/**
	 * Replaces one row by copying all items, changing the one at index and re-adding them in
	 * order; an index outside the rows throws ArrayIndexOutOfBoundsException.
	 */
	public void changeAttributeOfList(int index,String name, String type, String value) 
	{    
		String attString = new String ( name + ": " + "\""	+ value + "\"" + " ["	+ type + "]" );		
		String []sel=attributeList.getItems();
		sel[index]=attString;
		attributeList.removeAll();	
		for (int i=0;i<sel.length;i++)
			attributeList.add(sel[i]);
	}
	
	

	/**
	 * The radio's current state, not the event, decides whether the method fields show.
	 */
	protected void addMethodWidgetSelected(SelectionEvent evt) {
		if ( addMethod.getSelection() )
			initMethod(true);
		else
			initMethod(false);
	}

	/**
	 * Opens the parameter sub-dialog and, on confirmation, appends both the row and a
	 * VarDecElement to a copy of METHOD_PARAMETER, keeping them at the same index.
	 */
	protected void addPMouseDown(MouseEvent evt) {
		AddPartameterContextDialog aad=new AddPartameterContextDialog(dialogShell);
		aad.open();
		
		if(aad.isState()==false) return;
				
		String paramName=aad.getParameterName();
		String paramType=aad.getParameterType();
		// This constructor takes the type first, then the name.
		VarDecElement varElem=new VarDecElement(paramType,paramName);		
		addParameterToList(paramName,paramType);
	
		java.util.List parlist=new LinkedList();
		parlist.addAll((java.util.List) values.get("METHOD_PARAMETER"));	
		parlist.add(varElem);
		values.put("METHOD_PARAMETER",parlist);		
		
		// After an add the list has at least one row, so this enables EDIT and REMOVE every time.
		if (parameterList.getItemCount()>0)
		{
			editP.setEnabled(true);
			removeP.setEnabled(true);
		}
	
	}
	/**
	 * Row format example: name count and type int give count [int].
	 */
	public void addParameterToList(String name, String type) {
		String attString = new String ( name + " ["
				+ type + "]");
			parameterList.add(attString);
	}

	/**
	 * Edits the selected parameter in place, as editAttributeMouseDown does for attributes; the
	 * sub-dialog starts from the current name and type.
	 */
	protected void editPMouseDown(MouseEvent evt) {		
		if (parameterList.getSelectionIndex() == -1)
			return;
		int index=parameterList.getSelectionIndex();
		java.util.List parlist=new LinkedList();
		parlist.addAll((java.util.List) values.get("METHOD_PARAMETER"));
		VarDecElement varElem=(VarDecElement)parlist.get(index);
		AddPartameterContextDialog aad=new AddPartameterContextDialog(dialogShell,varElem.getVarname(),varElem.getType());
		aad.open();
		
		if(aad.isState()==false) return;
		
		String paramName=aad.getParameterName();
		String paramType=aad.getParameterType();
		varElem.setType(paramType);
		varElem.setVarname(paramName);		
		parlist.set(index,varElem);
		values.put("METHOD_PARAMETER",parlist);
		replaceParameterToList(index,paramName,paramType);
		
	}
	/**
	 * Rebuilds all rows with the one at index replaced, as changeAttributeOfList does for
	 * attributes.
	 */
	public void replaceParameterToList(int index,String name, String type) {		
		String parString = new String ( name + " ["	+ type + "]");			
		String []sel=parameterList.getItems();
		sel[index]=parString;
		parameterList.removeAll();	
		for (int i=0;i<sel.length;i++)
			parameterList.add(sel[i]);		
	}
	
	/**
	 * Removes the row and the element at the same index so both stay aligned; nothing happens
	 * without a selection.
	 */
	protected void removePMouseDown(MouseEvent evt) {
		if (parameterList.getSelectionIndex() == -1)
			return;
		int index=parameterList.getSelectionIndex();
		parameterList.remove(index);
		java.util.List parlist=new LinkedList();
		parlist.addAll((java.util.List) values.get("METHOD_PARAMETER"));
		parlist.remove(index);
		values.put("METHOD_PARAMETER",parlist);
	}
	
	/**
	 * Returns the live table rather than a copy, so the results of CLOSE and of the attribute and
	 * parameter edits are read from it after open returns.
	 */
	public java.util.Hashtable getValues() {
		return values;
	}
	
	/**
	 * Replaces the whole content with the given entries; the lists inside are shared, but the
	 * handlers always store fresh lists, so the given lists keep their structure. Call it before
	 * open, since open reads the table.
	 */
	public void setValues(java.util.Hashtable hashtable) {
		values.clear();
		values.putAll(hashtable);
	}
}
