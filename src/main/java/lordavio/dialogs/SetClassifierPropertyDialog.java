/*
 * Builds and runs a modal SWT dialog that edits a classifier role's variable name, its set
 * operation and its attribute list, all held in a Hashtable shared with the caller. The map must
 * be supplied before open, through the three-argument constructor or setChanges. open builds the
 * widgets, then postInitGUI fills them from the map through setValues and puts the dialog's own
 * attribute list back under "ATTRIBUTES". open then blocks in the event loop until the shell is
 * disposed, while the radio and key handlers write STATE, SET_SIZE_VAR, SUMMAND_VAR and
 * CLASS_VAR_NAME into the map as the user acts. The CLOSE button stores the final text values and
 * sets the flag that hasChanged reports. The attribute list widget and attributesOfClassifierRole
 * are kept index-aligned, so a selection index in one addresses the other.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import lordavio.model.AttributeElement;

public class SetClassifierPropertyDialog extends org.eclipse.swt.widgets.Dialog {
	
	private Label imgLabel;
	private Label label2;
	private Combo combo1;
	private Button sumButtom;
	private Combo sumVarCombo;
	private Label sumVarLabel;
	private Button noOperation;
	private Label label1;
	private Text setVarName;
	private Button setVariable;
	private Button notEmpty;
	private Button setEmpty;
	private Button apply;
	private Composite buttons;
	private Group Method;
	private Button removeAttribute;
	private Button addAtribute;
	private Button editAttribute;
	private org.eclipse.swt.widgets.List attributeList;
	private Group attGroup;
	private Composite compositeAM;
	private Label Txt;
	private Label image;
	private Label varLabel;
	private Text varText;
	private Composite varName;
	private Shell dialogShell;
	
	/**
	 * The caller's map, assigned by reference and written in place. getChanges returns this same
	 * object, so the caller sees every key the handlers store, even when the dialog is closed
	 * without the CLOSE button.
	 */
	private Hashtable changes;

	//Hier werden die Attribute der Rolle gespeichert
	private LinkedList attributesOfClassifierRole=new LinkedList();

	/**
	 * Set only by applyMouseDown, so hasChanged reports true only after the CLOSE button. Closing
	 * the window another way leaves it false.
	 */
	private boolean changed=false;
	
	/**
	 * Stores the shared map before open runs, since postInitGUI, setValues and every handler read
	 * or write it.
	 */
	public SetClassifierPropertyDialog(Shell parent, int style, Hashtable chan) {
		super(parent, style);
		changes=chan;
	}

	/**
	 * Leaves the map unset, so setChanges must be called before open for setValues to find its
	 * keys.
	 */
	public SetClassifierPropertyDialog(Shell parent, int style) {
		super(parent, style);
	}

	/**
	 * Creates the whole widget tree first, with each child made inside its parent's block, and
	 * only then sets texts, fonts, bounds, listeners and layouts. The shell is application-modal,
	 * so the parent stays blocked until it is disposed.
	 */
	public void open() {
		try {
			preInitGUI();
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			{
				// Header strip. It gets a null layout further down, so its two labels, the text
				// field and the two icons are placed only by the absolute bounds set on each.
				varName = new Composite(dialogShell, SWT.NULL);
				{
					varText = new Text(varName, SWT.BORDER);
				}
				{
					varLabel = new Label(varName, SWT.NULL);
				}
				{
					image = new Label(varName, SWT.NULL);
				}
				{
					Txt = new Label(varName, SWT.NULL);
				}
				{
					imgLabel = new Label(varName, SWT.NULL);
				}
			}
			{
				// Middle row that holds the attribute group and the set-operation group side by
				// side in a two-column grid.
				compositeAM = new Composite(dialogShell, SWT.NULL);
				{
					attGroup = new Group(compositeAM, SWT.NULL);
					{
						attributeList = new org.eclipse.swt.widgets.List(attGroup, SWT.BORDER);
					}
					{
						editAttribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
					}
					{
						addAtribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
					}
					{
						removeAttribute = new Button(attGroup, SWT.PUSH | SWT.CENTER);
					}
				}
				{
					// The five radio buttons share this group as their parent, so SWT lets only
					// one of them be selected at a time.
					Method = new Group(compositeAM, SWT.NULL);
					{
						sumButtom = new Button(Method, SWT.RADIO | SWT.LEFT);
					}
					{
						sumVarCombo = new Combo(Method, SWT.NULL);
					}
					{
						sumVarLabel = new Label(Method, SWT.NULL);
					}
					{
						noOperation = new Button(Method, SWT.RADIO | SWT.LEFT);
					}
					{
						label1 = new Label(Method, SWT.NULL);
					}
					{
						setVarName = new Text(Method, SWT.BORDER);
					}
					{
						setVariable = new Button(Method, SWT.RADIO | SWT.LEFT);
					}
					{
						notEmpty = new Button(Method, SWT.RADIO | SWT.LEFT);
					}
					{
						setEmpty = new Button(Method, SWT.RADIO | SWT.LEFT);
					}
					{
						combo1 = new Combo(Method, SWT.NULL);
					}
				}
			}
			{
				// Bottom row, containing only the CLOSE button.
				buttons = new Composite(dialogShell, SWT.NULL);
				{
					apply = new Button(buttons, SWT.PUSH | SWT.CENTER);
				}
			}

			// setValues later replaces this title with one that adds the class name.
			dialogShell.setText("ClassifierRole Properties");
			// This size is superseded near the end of open, where computeTrim sizes the shell so
			// that its client area, not its outer frame, is 600 by 425.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(600, 425));

			// Shared resources, released when the shell is disposed
			final Color varNamebackground;
			final Font varNamefont;
			final Font varTextfont;
			final Font varLabelfont;
			final Image imageimage;
			final Image imgLabelimage;
			final Font editAttributefont;
			{
				// Each GridData fixes width and height hints and turns off excess grabbing, so the
				// grid layouts keep the designed pixel sizes instead of stretching cells to fill
				// the shell.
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
				varName.setSize(new org.eclipse.swt.graphics.Point(583, 60));
				// The white color is reused as the background of the header labels, so one Color
				// object serves them all and is disposed once.
				varNamebackground = new Color(
						Display.getDefault(), 255, 255, 255);
				varName.setBackground(varNamebackground);
				varNamefont = new Font(Display.getDefault(),
						"Courier New", 8, SWT.NORMAL);
				varName.setFont(varNamefont);
				{
					varText.setTabs(1);
					varTextfont = new Font(Display.getDefault(),
							"Courier New", 12, SWT.NORMAL);
					varText.setFont(varTextfont);
					varText
							.setSize(new org.eclipse.swt.graphics.Point(138, 14));
					varText.setBounds(new org.eclipse.swt.graphics.Rectangle(
							319, 32, 145, 21));
					// Each key press copies the field's current text into CLASS_VAR_NAME.
					// applyMouseDown reads the widget again, so when CLOSE is used the map ends
					// with the field's final content.
					varText.addKeyListener(new KeyAdapter() {
						public void keyPressed(KeyEvent evt) {
							varTextKeyPressed(evt);
						}
					});
				}
				{
					varLabel.setText("Variable Name:");
					varLabel.setSize(new org.eclipse.swt.graphics.Point(145,
							22));
					varLabel.setBackground(varNamebackground);
					varLabel
							.setBounds(new org.eclipse.swt.graphics.Rectangle(
									171, 34, 145, 22));
					varLabelfont = new Font(Display.getDefault(),
							"Courier New", 12, SWT.BOLD);
					varLabel.setFont(varLabelfont);
				}
				{
					// Loaded through the class loader, so the path is relative to the classpath
					// root. The stream is closed right after the Image constructor, which has
					// already read the image data.
					InputStream imagestream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newclass_wiz.gif");
					imageimage = new Image(Display.getDefault(), imagestream);
					imagestream.close();
					// Image.setBackground sets the color that replaces the image's transparent
					// pixel, here the label's own background.
					imageimage.setBackground(image.getBackground());
					image.setImage(imageimage);
					image.setSize(new org.eclipse.swt.graphics.Point(80, 60));
					// The y of -2 shifts the 60-pixel icon two pixels above the top edge of the
					// 60-pixel header.
					image.setBounds(new org.eclipse.swt.graphics.Rectangle(
							502, -2, 80, 60));
				}
				{
					Txt.setText("Properties");
					Txt.setSize(new org.eclipse.swt.graphics.Point(145, 21));
					Txt.setBackground(varNamebackground);
					Txt.setBounds(new org.eclipse.swt.graphics.Rectangle(91,
							6, 145, 21));
					// Shares varLabel's bold font, and the dispose listener frees that font once
					// for both labels.
					Txt.setFont(varLabelfont);
				}
				{
					InputStream imgLabelstream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
					imgLabelimage = new Image(Display.getDefault(), imgLabelstream);
					imgLabelstream.close();
					imgLabelimage.setBackground(imgLabel.getBackground());
					imgLabel.setImage(imgLabelimage);
					imgLabel.setSize(new org.eclipse.swt.graphics.Point(80,60));
					imgLabel.setBounds(new org.eclipse.swt.graphics.Rectangle(
							3, -2, 80, 60));
				}
				// With a null layout, the header's children keep the setBounds rectangles given
				// above and are never repositioned when the shell resizes.
				varName.setLayout(null);
				{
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
					{
						GridData attGroupLData = new GridData();
						attGroupLData.verticalAlignment = GridData.CENTER;
						attGroupLData.horizontalAlignment = GridData.BEGINNING;
						attGroupLData.widthHint = 284;
						attGroupLData.heightHint = 295;
						attGroupLData.horizontalIndent = 0;
						attGroupLData.horizontalSpan = 1;
						attGroupLData.verticalSpan = 1;
						attGroupLData.grabExcessHorizontalSpace = false;
						attGroupLData.grabExcessVerticalSpace = false;
						attGroup.setLayoutData(attGroupLData);
						attGroup.setText("Attributes");
						attGroup.setSize(new org.eclipse.swt.graphics.Point(284,295));
						attGroup.setEnabled(true);
						attGroup.setFont(varNamefont);
						{
							// FormAttachment(n, 1000, 0) places an edge at n thousandths of the
							// group's client size. This list therefore spans 2.6% to 97.7% of the
							// width and 3.1% to 85.8% of the height. With both opposite edges
							// attached, those attachments decide the size rather than the width
							// and height values.
							FormData attributeListLData = new FormData();
							attributeListLData.height = 239;
							attributeListLData.width = 263;
							attributeListLData.left= new FormAttachment(26, 1000, 0);
							attributeListLData.right= new FormAttachment(977, 1000, 0);
							attributeListLData.top= new FormAttachment(31, 1000, 0);
							attributeListLData.bottom= new FormAttachment(858, 1000, 0);
							attributeList.setLayoutData(attributeListLData);
							attributeList.setSize(new org.eclipse.swt.graphics.Point(263,240));
							attributeList.setEnabled(true);
							// A selection event, not a mouse event, drives the button state, so
							// selecting a row from the keyboard also enables EDIT and REMOVE. null
							// is passed because none of these handlers reads its event argument.
							attributeList.addSelectionListener(new SelectionAdapter() {
								public void widgetSelected(SelectionEvent evt) {
									attributeListMouseDown(null);
								}
							});
						}
						{
							FormData editAttributeLData = new FormData();
							editAttributeLData.height = 28;
							editAttributeLData.width = 55;
							editAttributeLData.left= new FormAttachment(378, 1000, 0);
							editAttributeLData.right= new FormAttachment(572, 1000, 0);
							editAttributeLData.top= new FormAttachment(872, 1000, 0);
							editAttributeLData.bottom= new FormAttachment(968, 1000, 0);
							editAttribute.setLayoutData(editAttributeLData);
							editAttribute.setText("EDIT");
							editAttribute.setSize(new org.eclipse.swt.graphics.Point(55,28));
							// EDIT and REMOVE start disabled. Only updateEnabledButtons switches
							// them on, once a list row is selected.
							editAttribute.setEnabled(false);
							// One bold font object is shared by the four push buttons and is
							// disposed once.
							editAttributefont = new Font(Display.getDefault(),"Courier New", 10, SWT.BOLD);
							editAttribute.setFont(editAttributefont);
							editAttribute.addSelectionListener(new SelectionAdapter() {
								public void widgetSelected(SelectionEvent evt) {
									editAttributeMouseDown(null);
								}
							});
						}
						{
							FormData addAtributeLData = new FormData();
							addAtributeLData.height = 28;
							addAtributeLData.width = 55;
							addAtributeLData.left= new FormAttachment(26, 1000, 0);
							addAtributeLData.right= new FormAttachment(220, 1000, 0);
							addAtributeLData.top= new FormAttachment(872, 1000, 0);
							addAtributeLData.bottom= new FormAttachment(968, 1000, 0);
							addAtribute.setLayoutData(addAtributeLData);
							addAtribute.setText("ADD");
							addAtribute.setSize(new org.eclipse.swt.graphics.Point(55,28));
							addAtribute.setEnabled(true);
							addAtribute.setFont(editAttributefont);
							addAtribute.addSelectionListener(new SelectionAdapter() {
								public void widgetSelected(SelectionEvent evt) {
									addAtributeMouseDown(null);
								}
							});
						}
						{
							FormData removeAttributeLData = new FormData();
							removeAttributeLData.height = 28;
							removeAttributeLData.width = 55;
							removeAttributeLData.left= new FormAttachment(783, 1000, 0);
							removeAttributeLData.right= new FormAttachment(977, 1000, 0);
							removeAttributeLData.top= new FormAttachment(872, 1000, 0);
							removeAttributeLData.bottom= new FormAttachment(968, 1000, 0);
							removeAttribute.setLayoutData(removeAttributeLData);
							removeAttribute.setText("REMOVE");
							removeAttribute.setSize(new org.eclipse.swt.graphics.Point(55,28));
							removeAttribute.setEnabled(false);
							removeAttribute.setFont(editAttributefont);
							removeAttribute.addSelectionListener(new SelectionAdapter() {
								public void widgetSelected(SelectionEvent evt) {
									removeAttributeMouseDown(null);
								}
							});
						}
						{
							// The margins are set after setLayout but before layout(), so the
							// first layout pass already uses zero margins and applies every
							// child's FormData.
							FormLayout attGroupLayout = new FormLayout();
							attGroup.setLayout(attGroupLayout);
							attGroupLayout.marginWidth = 0;
							attGroupLayout.marginHeight = 0;
							attGroup.layout();
						}
					}
					{
						GridData MethodLData = new GridData();
						MethodLData.verticalAlignment = GridData.CENTER;
						MethodLData.horizontalAlignment = GridData.BEGINNING;
						MethodLData.widthHint = 284;
						MethodLData.heightHint = 295;
						MethodLData.horizontalIndent = 0;
						MethodLData.horizontalSpan = 1;
						MethodLData.verticalSpan = 1;
						MethodLData.grabExcessHorizontalSpace = false;
						MethodLData.grabExcessVerticalSpace = false;
						Method.setLayoutData(MethodLData);
						Method.setText("Set Operation");
						Method.setSize(new org.eclipse.swt.graphics.Point(284, 295));
						Method.setFont(varNamefont);
						{
							FormData sumButtomLData = new FormData();
							sumButtomLData.height = 38;
							sumButtomLData.width = 57;
							sumButtomLData.left= new FormAttachment(26, 1000, 0);
							sumButtomLData.right= new FormAttachment(227, 1000, 0);
							sumButtomLData.top= new FormAttachment(400, 1000, 0);
							sumButtomLData.bottom= new FormAttachment(529, 1000, 0);
							sumButtom.setLayoutData(sumButtomLData);
							sumButtom.setText("Sum");
							sumButtom.setSize(new org.eclipse.swt.graphics.Point(57,38));
							// Sum enables both the size-variable field and the summand combo and
							// records STATE 4 through sumButtomMouseDown.
							sumButtom.addMouseListener(new MouseAdapter() {
								public void mouseDown(MouseEvent evt) {
									sumButtomMouseDown(evt);
								}
							});
						}
						{
							FormData sumVarComboLData = new FormData();
							sumVarComboLData.height = 21;
							sumVarComboLData.width = 146;
							sumVarComboLData.left= new FormAttachment(375, 1000, 0);
							sumVarComboLData.right= new FormAttachment(977, 1000, 0);
							sumVarComboLData.top= new FormAttachment(613, 1000, 0);
							sumVarComboLData.bottom= new FormAttachment(687, 1000, 0);
							sumVarCombo.setLayoutData(sumVarComboLData);
							sumVarCombo.setSize(new org.eclipse.swt.graphics.Point(146,21));
							sumVarCombo.setEnabled(false);
							// The modify listener also fires when setValues sets the text
							// programmatically, which writes the same summand back into the map.
							// The key listener repeats the write on each key press.
							sumVarCombo.addModifyListener(new ModifyListener() {
								public void modifyText(ModifyEvent evt) {
									sumVarComboModifyText(evt);
								}
							});
							sumVarCombo.addKeyListener(new KeyAdapter() {
								public void keyPressed(KeyEvent evt) {
									sumVarComboKeyPressed(evt);
								}
							});
						}
						{
							FormData sumVarLabelLData = new FormData();
							sumVarLabelLData.height = 21;
							sumVarLabelLData.width = 75;
							sumVarLabelLData.left= new FormAttachment(89, 1000, 0);
							sumVarLabelLData.right= new FormAttachment(353, 1000, 0);
							sumVarLabelLData.top= new FormAttachment(624, 1000, 0);
							sumVarLabelLData.bottom= new FormAttachment(694, 1000, 0);
							sumVarLabel.setLayoutData(sumVarLabelLData);
							sumVarLabel.setText("Sum Over:");
							sumVarLabel.setSize(new org.eclipse.swt.graphics.Point(75,20));
							sumVarLabel.setEnabled(false);
							}
						{
							FormData noOperationLData = new FormData();
							noOperationLData.height = 31;
							noOperationLData.width = 101;
							noOperationLData.left= new FormAttachment(26, 1000, 0);
							noOperationLData.right= new FormAttachment(382, 1000, 0);
							noOperationLData.top= new FormAttachment(41, 1000, 0);
							noOperationLData.bottom= new FormAttachment(148, 1000, 0);
							noOperation.setLayoutData(noOperationLData);
							// No SetOperation is the default selection. setValues clears it only
							// when the stored STATE is between 0 and 4, and for 0 setState selects
							// it again.
							noOperation.setSelection(true);
							noOperation.setText("No SetOperation");
							noOperation.setSize(new org.eclipse.swt.graphics.Point(101,31));
							noOperation.addMouseListener(new MouseAdapter() {
								public void mouseDown(MouseEvent evt) {
									noOperationMouseDown(evt);
								}
							});
						}
						{
							FormData label1LData = new FormData();
							label1LData.height = 21;
							label1LData.width = 75;
							label1LData.left= new FormAttachment(89, 1000, 0);
							label1LData.right= new FormAttachment(353, 1000, 0);
							label1LData.top= new FormAttachment(519, 1000, 0);
							label1LData.bottom= new FormAttachment(589, 1000, 0);
							label1.setLayoutData(label1LData);
							label1.setText("Variable Name:");
							label1.setSize(new org.eclipse.swt.graphics.Point(75,20));
							label1.setEnabled(false);
						}
						{
							FormData setVarNameLData = new FormData();
							setVarNameLData.height = 19;
							setVarNameLData.width = 158;
							setVarNameLData.left= new FormAttachment(375, 1000, 0);
							setVarNameLData.right= new FormAttachment(977, 1000, 0);
							setVarNameLData.top= new FormAttachment(508, 1000, 0);
							setVarNameLData.bottom= new FormAttachment(596, 1000, 0);
							setVarName.setLayoutData(setVarNameLData);
							// Editable but disabled until Set Size Variable or Sum enables it
							// through setActiveVariable.
							setVarName.setEditable(true);
							setVarName.setSize(new org.eclipse.swt.graphics.Point(158,19));
							setVarName.setEnabled(false);
							setVarName.addKeyListener(new KeyAdapter() {
								public void keyPressed(KeyEvent evt) {
									setVarNameKeyPressed(evt);
								}
							});
						}
						{
							FormData setVariableLData = new FormData();
							setVariableLData.height = 31;
							setVariableLData.width = 97;
							setVariableLData.left= new FormAttachment(26, 1000, 0);
							setVariableLData.right= new FormAttachment(367, 1000, 0);
							setVariableLData.top= new FormAttachment(313, 1000, 0);
							setVariableLData.bottom= new FormAttachment(421, 1000, 0);
							setVariable.setLayoutData(setVariableLData);
							setVariable.setText("Set Size Variable");
							setVariable.setSize(new org.eclipse.swt.graphics.Point(97,32));
							setVariable.addMouseListener(new MouseAdapter() {
								public void mouseDown(MouseEvent evt) {
									setVariableMouseDown(evt);
								}
							});
							}
						{
							FormData notEmptyLData = new FormData();
							notEmptyLData.height = 32;
							notEmptyLData.width = 74;
							notEmptyLData.left= new FormAttachment(26, 1000, 0);
							notEmptyLData.right= new FormAttachment(286, 1000, 0);
							notEmptyLData.top= new FormAttachment(224, 1000, 0);
							notEmptyLData.bottom= new FormAttachment(331, 1000, 0);
							notEmpty.setLayoutData(notEmptyLData);
							notEmpty.setText("notEmpty");
							notEmpty.setSize(new org.eclipse.swt.graphics.Point(74,31));
							notEmpty.addMouseListener(new MouseAdapter() {
								public void mouseDown(MouseEvent evt) {
									notEmptyMouseDown(evt);
								}
							});
						}
						{
							FormData setEmptyLData = new FormData();
							setEmptyLData.height = 32;
							setEmptyLData.width = 70;
							setEmptyLData.left= new FormAttachment(26, 1000, 0);
							setEmptyLData.right= new FormAttachment(272, 1000, 0);
							setEmptyLData.top= new FormAttachment(130, 1000, 0);
							setEmptyLData.bottom= new FormAttachment(241, 1000, 0);
							setEmpty.setLayoutData(setEmptyLData);
							setEmpty.setText("isEmpty");
							setEmpty.setSize(new org.eclipse.swt.graphics.Point(70,33));
							setEmpty.addMouseListener(new MouseAdapter() {
								public void mouseDown(MouseEvent evt) {
									setEmptyMouseDown(evt);
								}
							});
						}
						{
							FormData combo1LData = new FormData();
							combo1LData.height = 21;
							combo1LData.width = 146;
							combo1LData.left= new FormAttachment(375, 1000, 0);
							combo1LData.right= new FormAttachment(977, 1000, 0);
							combo1LData.top= new FormAttachment(529, 1000, 0);
							combo1LData.bottom= new FormAttachment(603, 1000, 0);
							combo1.setLayoutData(combo1LData);
							combo1.setSize(new org.eclipse.swt.graphics.Point(146,21));
							combo1.setEnabled(false);
						}
						{
							FormLayout MethodLayout = new FormLayout();
							Method.setLayout(MethodLayout);
							MethodLayout.marginWidth = 0;
							MethodLayout.marginHeight = 0;
							Method.layout();
						}
					}
					{
						// Two equal columns put the attribute group on the left and the
						// set-operation group on the right, each with a 284-pixel width hint
						// inside the 590-pixel row.
						GridLayout compositeAMLayout = new GridLayout(2, true);
						compositeAM.setLayout(compositeAMLayout);
						compositeAMLayout.marginWidth = 5;
						compositeAMLayout.marginHeight = 5;
						compositeAMLayout.numColumns = 2;
						compositeAMLayout.makeColumnsEqualWidth = true;
						compositeAMLayout.horizontalSpacing = 5;
						compositeAMLayout.verticalSpacing = 5;
						compositeAM.layout();
					}
				}
				{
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
					buttons.setSize(new org.eclipse.swt.graphics.Point(587,
							43));
					{
						FormData applyLData = new FormData();
						applyLData.height = 25;
						applyLData.width = 144;
						// The CLOSE button runs from 73.1% to 97.7% of the row's width, at its
						// right end.
						applyLData.left= new FormAttachment(731, 1000, 0);
						applyLData.right= new FormAttachment(977, 1000, 0);
						applyLData.top= new FormAttachment(197, 1000, 0);
						applyLData.bottom= new FormAttachment(779, 1000, 0);
						apply.setLayoutData(applyLData);
						apply.setText("CLOSE");
						apply.setSize(new org.eclipse.swt.graphics.Point(144, 25));
						apply.setFont(editAttributefont);
						// This button, labelled CLOSE, leads to applyMouseDown, the only handler
						// that sets changed.
						apply.addSelectionListener(new SelectionAdapter() {
							public void widgetSelected(SelectionEvent evt) {
								applyMouseDown(null);
							}
						});
					}
					{
						FormLayout buttonsLayout = new FormLayout();
						buttons.setLayout(buttonsLayout);
						buttonsLayout.marginWidth = 0;
						buttonsLayout.marginHeight = 0;
						buttons.layout();
					}
				}
				{
					// The shell stacks its three rows in a single column: the header, then the two
					// groups, then the button row.
					GridLayout dialogShellLayout = new GridLayout(1, true);
					dialogShell.setLayout(dialogShellLayout);
					dialogShellLayout.marginWidth = 5;
					dialogShellLayout.marginHeight = 5;
					dialogShellLayout.numColumns = 1;
					dialogShellLayout.makeColumnsEqualWidth = true;
					dialogShellLayout.horizontalSpacing = 5;
					dialogShellLayout.verticalSpacing = 5;
					dialogShell.layout();
				}
			}
			// Registered after every resource exists, so each final local the listener captures
			// has been assigned. Closing or disposing the shell frees them all.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					varNamebackground.dispose();
					varNamefont.dispose();
					varTextfont.dispose();
					varLabelfont.dispose();
					imageimage.dispose();
					imgLabelimage.dispose();
					editAttributefont.dispose();
				}});
			
			// computeTrim adds the frame and title bar to a 600 by 425 client area, so the shell's
			// outer size comes out larger than those numbers.
			org.eclipse.swt.graphics.Rectangle bounds = dialogShell.computeTrim(0, 0, 600, 425);
			dialogShell.setSize(bounds.width, bounds.height);

			// postInitGUI runs before the shell is shown, so the fields, title and position are
			// set before the dialog becomes visible.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Blocks here until the shell is disposed, by CLOSE or by the window frame, so the
			// caller reads getChanges and hasChanged only after open returns.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
		} catch (Exception e) {
			// Any failure while building or filling the dialog is printed, the shell is disposed
			// with its resources, and open returns normally with changed still false.
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}

	/**
	 * Empty hook, called before any widget exists.
	 */
	public void preInitGUI() {

	}

	public void postInitGUI() {
		// setValues must run before the put below. It reads the caller's list under "ATTRIBUTES",
		// and after the put that key holds this dialog's list instead, which at that point would
		// still be empty.
		setValues();
		// Centers the shell on the screen size that AWT reports. For a 1280 by 1024 screen and a
		// 616 by 459 shell, x = 640 - 308 = 332 and y = 512 -229 = 283.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize(); 
		int x=(int)dim.getWidth();
		int y=(int)dim.getHeight();  
		x=x/2-(dialogShell.getSize().x)/2;
		y=y/2-(dialogShell.getSize().y)/2;
		dialogShell.setLocation(x, y);
		// From here on, the map's "ATTRIBUTES" entry is the live list that add, edit and remove
		// change, so the caller sees those edits whether or not CLOSE is pressed.
		changes.put("ATTRIBUTES",attributesOfClassifierRole);
		}
	
	/**
	 * The map must hold "STATE" as an Integer, plus "CLASS_VAR_NAME" and "ATTRIBUTES". A missing
	 * STATE fails on unboxing. When STATE is 0 to 4, "SUMMAND_VAR" must also be non-null, since SWT
	 * text setters reject null; a missing "SET_SIZE_VAR", which isEmpty and No SetOperation remove,
	 * leaves its field empty. Any such failure ends in the catch of open.
	 */
	public void setValues(){
		// If CLASS_NAME is absent, string concatenation makes the title end in "null".
		String varname=(String)changes.get("CLASS_VAR_NAME");
		String classname=(String)changes.get("CLASS_NAME");
		dialogShell.setText("SetClassifierRole Properties: "+classname);
		varText.setText(varname);
		int state=(Integer)changes.get("STATE");
		String vn=(String)changes.get("SET_SIZE_VAR");
		String summand=(String)changes.get("SUMMAND_VAR");
		// A STATE outside 0 to 4 leaves No SetOperation selected and both the size-variable field
		// and the summand combo empty.
		if(state >=0 && state <5){
			noOperation.setSelection(false);
			setState(state);
			setVarName.setText(vn == null ? "" : vn);
			sumVarCombo.setText(summand);
		}
		// Element references, not copies, go into the dialog's own list, so EDIT mutates the same
		// AttributeElement objects that the caller's list holds.
		LinkedList attributes=(LinkedList)changes.get("ATTRIBUTES");
		for(int i=0; i<attributes.size(); i++){
			AttributeElement att=(AttributeElement)attributes.get(i);
			String name=att.getAttName();
			String type=att.getType();
			String value=att.getValue();
			// A variable attribute shows its variable name in the value slot of the row text; any
			// other attribute shows its value.
			if(att.isVar()){
				addAttributeToList(name,type,att.getVarname());
			}
			else addAttributeToList(name, type, value);			
			attributesOfClassifierRole.add(att);
			//Variablen-Attribute werden in die Summen-Auswahl eingetragen
			if(att.isVar()){
				String varName=att.getVarname();
				addAttributeToComboBox(varName,type,value);
			}
		}
	}

	/**
	* Displays this dialog inside a new Shell.
	*/
	public static void showGUI() {
		// Creates a plain parent shell on the default display, runs the blocking open on a dialog
		// built with the two-argument constructor, and disposes the parent once open returns.
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			SetClassifierPropertyDialog inst = new SetClassifierPropertyDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void applyMouseDown(MouseEvent evt) {
		// Writes the three text fields into the map from the widgets' current text, so the map
		// holds their final contents whatever the key handlers stored earlier. close then disposes
		// the shell, which ends the loop in open and frees the shared resources.
		changed=true;
		changes.put("SET_SIZE_VAR",setVarName.getText());
		changes.put("CLASS_VAR_NAME",varText.getText());
		changes.put("SUMMAND_VAR",sumVarCombo.getText());
		dialogShell.close();
	}
	
	protected void notEmptyMouseDown(MouseEvent evt) {
		// isEmpty and notEmpty take no extra input, so both fields are disabled. notEmpty leaves
		// any SET_SIZE_VAR already in the map untouched, while isEmpty and No SetOperation remove
		// it.
		setActiveVariable(false,false);
		changes.put("STATE",new Integer(2));
	}
	
	protected void setVariableMouseDown(MouseEvent evt) {
		// Stores the field's current text at once, so SET_SIZE_VAR exists even if nothing is typed
		// afterwards. That value may be an empty string.
		setActiveVariable(true,false);
		changes.put("STATE",new Integer(3));
		changes.put("SET_SIZE_VAR",setVarName.getText());
	}
	
	protected void setEmptyMouseDown(MouseEvent evt) {
		setActiveVariable(false,false);
		changes.put("STATE",new Integer(1));
		changes.remove("SET_SIZE_VAR");
	}
	
	/**
	 * value1 switches the size-variable label and field, and value2 the sum label and combo. The
	 * states use the pairs (false,false), (true,false) and (true,true).
	 */
	private void setActiveVariable(boolean value1, boolean value2){
		label1.setEnabled(value1);
		setVarName.setEnabled(value1);
		sumVarLabel.setEnabled(value2);
		sumVarCombo.setEnabled(value2);		
	}
	
	protected void noOperationMouseDown(MouseEvent evt) {
		setActiveVariable(false,false);
		changes.put("STATE",new Integer(0));
		changes.remove("SET_SIZE_VAR");
	}
	
	/**
	 * Records STATE 4 without writing or removing SET_SIZE_VAR, so the map keeps whatever size
	 * variable it already held.
	 */
	protected void sumButtomMouseDown(MouseEvent evt) {
		setActiveVariable(true,true);
		changes.put("STATE",new Integer(4));
	}
	
	/**
	 * The codes match the STATE values written by the radio handlers: 1 isEmpty, 2 notEmpty, 3 set
	 * size variable, 4 sum, and 0 No SetOperation.
	 */
	public void setState(int i){
		// Only selects a radio and sets which fields are enabled. It writes nothing to the map, so
		// setValues can call it without altering STATE, and a value outside 0 to 4 matches no case
		// and changes nothing.
		switch(i) {
			// Case 0 leaves enablement as it is. At open, both fields are still disabled from
			// their creation.
			case 0: noOperation.setSelection(true);
					break;
			case 1: setEmpty.setSelection(true);
					setActiveVariable(false,false);
					break;
			case 2: notEmpty.setSelection(true);
					setActiveVariable(false,false);
					break;
			case 3: setVariable.setSelection(true); 
					setActiveVariable(true,false);
					break;
			case 4: sumButtom.setSelection(true);
					setActiveVariable(true,true);
					break;
		}
	}
	
	protected void varTextKeyPressed(KeyEvent evt) {
		changes.put("CLASS_VAR_NAME",varText.getText());
	}
	
	protected void text1KeyPressed(KeyEvent evt) {
		changes.put("SET_SIZE_VAR",setVarName.getText());
	}
	
	public boolean hasChanged(){
		return changed;
	}
	
	protected void addAtributeMouseDown(MouseEvent evt) {
		AddAttributeDialog aad=new AddAttributeDialog(dialogShell,SWT.NULL);
		aad.open();
		// The attribute is added only when isState reports true after the nested dialog's open
		// returns.
		if(!(aad.isState())) return;
		String attValue=aad.getAttributeValue();
		String attName=aad.getAttributeName();
		String attType=aad.getAttributeType();
		AttributeElement attElem=new AttributeElement();
		attElem.setAttName(attName);
		attElem.setType(attType);
		attElem.setValue(attValue);
		attElem.setVar(aad.isVariable());
		// For a variable attribute the entered value also becomes its variable name, so the row
		// shows the same text either way.
		if(attElem.isVar()) attElem.setVarname(attValue);
		// Appending to the list and to the widget in the same order keeps index i of one matching
		// index i of the other.
		attributesOfClassifierRole.add(attElem);
		addAttributeToList(attName,attType,attValue);
	}
	
	public void addAttributeToList(String name, String type, String value){
		// Example: name size, value 3 and type int give the row text size: "3" [int].
		String attString=new String(name+": \""+value+"\""+" ["+type+"]");
		attributeList.add(attString); 
	}
	
	public void addAttributeToComboBox(String name, String type, String value){
		// Only the name reaches the combo; the type and value arguments are ignored.
		String attString=new String(name);
		sumVarCombo.add(attString);
	}
	
	protected void attributeListMouseDown(MouseEvent evt) {
		updateEnabledButtons();
	}
	
	public void updateEnabledButtons(){
		// getSelectionIndex returns -1 when no row is selected.
		if(attributeList.getSelectionIndex()>-1){
			removeAttribute.setEnabled(true);
			editAttribute.setEnabled(true);
		}
		else{
			removeAttribute.setEnabled(false);
			editAttribute.setEnabled(false);
		}
	}
	
	protected void editAttributeMouseDown(MouseEvent evt) {
		if(attributeList.getSelectionIndex()==-1) return;
		// The widget's selection index doubles as the index into attributesOfClassifierRole,
		// relying on the two staying aligned.
		AttributeElement attElem=(AttributeElement)attributesOfClassifierRole.get(attributeList.getSelectionIndex());
		AddAttributeDialog aad=new AddAttributeDialog(dialogShell,SWT.NULL,attElem);
		aad.open();
		if(!(aad.isState())) return;
		String attName=aad.getAttributeName();
		String attValue=aad.getAttributeValue();
		String attType=aad.getAttributeType();
		attElem.setAttName(attName);
		attElem.setType(attType);
		attElem.setValue(attValue);
		attElem.setVar(aad.isVariable());
		if(attElem.isVar()) attElem.setVarname(attValue);
		int index=attributeList.getSelectionIndex();
		// attElem was mutated in place, so set stores the same object back at its own index.
		attributesOfClassifierRole.set(index,attElem);
		changeAttributeOfList(index,attName,attType,attValue);
		// changeAttributeOfList clears the selection while rebuilding the rows, so this call
		// disables EDIT and REMOVE.
		updateEnabledButtons();
	}
	
	public void changeAttributeOfList(int index, String name, String type, String value){
		// Rebuilds every row from a copy of the items with only the entry at index replaced. For
		// items [a, b] and index 1, the widget ends as [a, new row]. An index outside the items
		// throws ArrayIndexOutOfBoundsException before anything is removed.
		String attString=new String(name+": \""+value+"\""+" ["+type+"]");
		String[] sel=attributeList.getItems();
		sel[index]=attString;
		attributeList.removeAll();
		for (int i=0; i<sel.length; i++){
			attributeList.add(sel[i]);	
		}
	}
	
	protected void removeAttributeMouseDown(MouseEvent evt) {
		if(attributeList.getSelectionIndex()==-1) return;
		int index=attributeList.getSelectionIndex();
		// Removing at the same index from the widget and from the list keeps them aligned.
		// updateEnabledButtons then reflects whatever selection remains.
		attributeList.remove(index);
		attributesOfClassifierRole.remove(index);
		updateEnabledButtons();		
	}
	
	public LinkedList getAttributesOfClassifierRole() {
		// Returns the live list, the same object stored under "ATTRIBUTES" once postInitGUI has
		// run.
		return attributesOfClassifierRole;
	}
	
	protected void setVarNameKeyPressed(KeyEvent evt) {
		changes.put("SET_SIZE_VAR",setVarName.getText());
	}
		
	protected void sumVarComboKeyPressed(KeyEvent evt) {
		changes.put("SUMMAND_VAR",sumVarCombo.getText());
	}

	public void setAttributesOfClassifierRole(LinkedList list) {
		// Replaces the field only. If called after postInitGUI, the map's "ATTRIBUTES" entry still
		// refers to the previous list.
		attributesOfClassifierRole=list;
	}
	
	protected void sumVarComboModifyText(ModifyEvent evt) {
		changes.put("SUMMAND_VAR",sumVarCombo.getText());
	}
	
	private void testChanges(){
		// Prints every map entry to standard output as the key, a tab and the value.
		Enumeration enums=changes.keys();
		while(enums.hasMoreElements()){
			String key=(String)enums.nextElement();
			Object value=changes.get(key);
			System.out.println("Key: "+key+"\tWert: "+value);
		}
	}
	
	public Hashtable getChanges() {
		// Returns the same map given to the constructor or setChanges, holding every key the
		// handlers wrote.
		return changes;
	}
	
	public void setChanges(Hashtable hashtable) {
		changes = hashtable;
	}

}
