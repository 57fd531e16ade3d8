/*
 * Shows a modal SWT dialog that collects the data for a new constraint and keeps the user's
 * answers for the caller. The user enters a constraint name and a context name. A classifier
 * context then takes a context variable and the fixed kind "inv". A method context takes a return
 * type, a kind of "pre" or "post", and a parameter list edited in a nested dialog. open() builds
 * and positions every widget, then runs its own event loop until the shell is disposed, so it
 * blocks the caller. Enter copies the field values into instance fields and sets state to true;
 * Cancel sets it to false. The classifier checkbox decides which widgets are visible.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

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
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateConstraintDialog extends org.eclipse.swt.widgets.Dialog {

	private Label label2;
	private Label label1;
	private Label TypeOfContext;
	private Text TypeInv;
	private Button enterParameter;
	private Composite composite3;
	private Combo KindCMb;
	private Button Cancel;
	private Button Enter;
	private Text VarOfCon;
	private Label NameOfVar;
	private Text NameOfContextTxt;
	private Label NameOfContext;
	private Button IsClassifierB;
	private Label IsCclassifier;
	private Text NameTxt;
	private Text TypeTxt;
	private Label KindLb;
	private Label TypeLb;
	private Label NameLb;
	private Label TitelLb;
	private Group composite2;

	private Composite composite1;

	private Shell dialogShell;
	/**
	 * Swapped into the TypeOfContext label by IsClassifierBWidgetSelected whenever the checkbox
	 * changes.
	 */
	private static String strClassifier="context is a classifier!";
	private static String strMethod="context is a method!";

	/**
	 * The six result fields below are written only by EnterMouseDown. Until Enter is pressed they
	 * keep their defaults: null for the strings, 0 and false for the primitives.
	 */
	private String nameConstraint;
	private String nameContext;
	private String variable;
	private String typeC;
	/**
	 * 0 means a classifier context; otherwise it is the combo's selection index plus one, so 1 is
	 * "pre" and 2 is "post".
	 */
	private int kindC;
	private boolean isCl;
  /**
   * preInitGUI resets this on every open. Closing the window from its title bar therefore leaves
   * it false, the same as Cancel.
   */
  private boolean state;
	/**
	 * Raw list that is replaced by the nested parameter dialog's result. preInitGUI does not reset
	 * it, so entries survive a second open of the same instance.
	 */
	private List parameter=new LinkedList();
	
	public CreateConstraintDialog(Shell parent, int style) {
			super(parent, style);
	}
	
	public CreateConstraintDialog(final Shell parent) {
			super(parent);
	}

	/**
	 * Builds the shell, lays it out, applies postInitGUI and then blocks in the event loop until
	 * the shell is disposed. Any exception during setup is printed and the shell is disposed, so
	 * state stays false.
	 */
	public void open() {
		try {
			// Must run before any widget exists so that a reused instance does not report an
			// earlier Enter.
			preInitGUI();
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the other shells of the application while this
			// dialog is up.
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());

			composite1 = new Composite(dialogShell, SWT.NONE);
			label2 = new Label(composite1, SWT.NONE);
			label1 = new Label(composite1, SWT.NONE);
			TitelLb = new Label(composite1, SWT.NONE);
			TypeOfContext = new Label(composite1, SWT.NONE);
			// TypeInv and KindCMb get identical form attachments, and so do VarOfCon and TypeTxt.
			// Each pair shares one spot, and visibility toggling shows only one member of each
			// pair at a time.
			composite2 = new Group(dialogShell, SWT.NO_RADIO_GROUP);
			TypeInv = new Text(composite2, SWT.BORDER);
			enterParameter = new Button(composite2, SWT.PUSH | SWT.CENTER);
			VarOfCon = new Text(composite2, SWT.BORDER);
			NameOfVar = new Label(composite2, SWT.NONE);
			NameOfContextTxt = new Text(composite2, SWT.BORDER);
			NameOfContext = new Label(composite2, SWT.NONE);
			IsClassifierB = new Button(composite2, SWT.CHECK | SWT.LEFT);
			IsCclassifier = new Label(composite2, SWT.NONE);
			NameTxt = new Text(composite2, SWT.BORDER);
			TypeTxt = new Text(composite2, SWT.BORDER);
			KindLb = new Label(composite2, SWT.NONE);
			KindCMb = new Combo(composite2, SWT.DROP_DOWN | SWT.READ_ONLY);
			TypeLb = new Label(composite2, SWT.NONE);
			NameLb = new Label(composite2, SWT.NONE);
			composite3 = new Composite(dialogShell, SWT.NONE);
			Cancel = new Button(composite3, SWT.PUSH | SWT.CENTER);
			Enter = new Button(composite3, SWT.PUSH | SWT.CENTER);

			dialogShell.setText("Create constraint");
			// Provisional size only; it is replaced after layout by the size computed from
			// computeTrim.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(490, 258));

			// The shell uses a one-column GridLayout, and this hint fixes the header strip's
			// preferred size within that column.
			GridData composite1LData = new GridData();
			composite1LData.verticalAlignment = GridData.CENTER;
			composite1LData.horizontalAlignment = GridData.BEGINNING;
			composite1LData.widthHint = 483;
			composite1LData.heightHint = 57;
			composite1LData.horizontalIndent = 0;
			composite1LData.horizontalSpan = 1;
			composite1LData.verticalSpan = 1;
			composite1LData.grabExcessHorizontalSpace = false;
			composite1LData.grabExcessVerticalSpace = false;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new org.eclipse.swt.graphics.Point(483, 57));
			// The Color is allocated explicitly, so it must be freed; the dispose listener near
			// the end of open does that.
			final Color composite1background = new Color(Display.getDefault(),
					255, 255, 255);
			composite1.setBackground(composite1background);

			FormData label2LData = new FormData();
			label2LData.height = 51;
			label2LData.width = 58;
			// FormAttachment(numerator, denominator, offset) places an edge at
			// numerator/denominator of the parent's size. With the 483-pixel header, 9/1000 puts
			// the left edge at about 4 pixels.
			label2LData.left = new FormAttachment(9, 1000, 0);
			label2LData.right = new FormAttachment(129, 1000, 0);
			label2LData.top = new FormAttachment(61, 1000, 0);
			label2LData.bottom = new FormAttachment(956, 1000, 0);
			label2.setLayoutData(label2LData);
			label2.setText("label2");
			// If the resource is missing, the stream is null and the exception that follows is
			// caught at the end of open.
			InputStream label2stream = getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			final Image label2image = new Image(Display.getDefault(), label2stream);
			// The image has already been decoded into an SWT image, so the stream can be closed at
			// once.
			label2stream.close();
			// Sets the colour used for the image's transparent pixels, so the icon blends into the
			// label.
			label2image.setBackground(label2.getBackground());
			label2.setImage(label2image);
			label2.setSize(new org.eclipse.swt.graphics.Point(58, 51));

			FormData label1LData = new FormData();
			label1LData.height = 52;
			label1LData.width = 64;
			label1LData.left = new FormAttachment(860, 1000, 0);
			label1LData.right = new FormAttachment(992, 1000, 0);
			label1LData.top = new FormAttachment(61, 1000, 0);
			label1LData.bottom = new FormAttachment(973, 1000, 0);
			label1.setLayoutData(label1LData);
			label1.setText("label1");
			InputStream label1stream = getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newpack_wiz.gif");
			final Image label1image = new Image(Display.getDefault(), label1stream);
			label1stream.close();
			label1image.setBackground(label1.getBackground());
			label1.setImage(label1image);
			
			label1.setSize(new org.eclipse.swt.graphics.Point(64, 52));

			FormData TitelLbLData = new FormData();
			TitelLbLData.height = 16;
			TitelLbLData.width = 170;
			TitelLbLData.left = new FormAttachment(143, 1000, 0);
			TitelLbLData.right = new FormAttachment(495, 1000, 0);
			TitelLbLData.top = new FormAttachment(201, 1000, 0);
			TitelLbLData.bottom = new FormAttachment(482, 1000, 0);
			TitelLb.setLayoutData(TitelLbLData);
			TitelLb.setText("Create constraint");
			TitelLb.setSize(
				new org.eclipse.swt.graphics.Point(170, 16));
			TitelLb.setBackground(composite1background);
			// This font is shared with TypeOfContext and is disposed once in the dispose listener.
			final Font TitelLbfont = new Font( Display.getDefault(), "Courier New", 12, SWT.BOLD );
			TitelLb.setFont(TitelLbfont);

			FormData TypeOfContextLData = new FormData();
			TypeOfContextLData.height = 22;
			TypeOfContextLData.width = 241;
			TypeOfContextLData.left = new FormAttachment(319, 1000, 0);
			TypeOfContextLData.right = new FormAttachment(818, 1000, 0);
			TypeOfContextLData.top = new FormAttachment(500, 1000, 0);
			TypeOfContextLData.bottom = new FormAttachment(885, 1000, 0);
			TypeOfContext.setLayoutData(TypeOfContextLData);
			// Matches strClassifier because the checkbox starts out selected.
			TypeOfContext.setText("context is a classifier!");
			TypeOfContext.setSize(
				new org.eclipse.swt.graphics.Point(241, 22));
			TypeOfContext.setBackground(composite1background);
			TypeOfContext.setFont(TitelLbfont);

			// The layout is installed after every child has its FormData; layout() then computes
			// the positions.
			FormLayout composite1Layout = new FormLayout();
			composite1.setLayout(composite1Layout);
			composite1Layout.marginWidth = 0;
			composite1Layout.marginHeight = 0;
			composite1.layout();

			GridData composite2LData = new GridData();
			composite2LData.verticalAlignment = GridData.CENTER;
			composite2LData.horizontalAlignment = GridData.BEGINNING;
			composite2LData.widthHint = 475;
			composite2LData.heightHint = 132;
			composite2LData.horizontalIndent = 0;
			composite2LData.horizontalSpan = 1;
			composite2LData.verticalSpan = 1;
			composite2LData.grabExcessHorizontalSpace = false;
			composite2LData.grabExcessVerticalSpace = false;
			composite2.setLayoutData(composite2LData);
			composite2.setSize(new org.eclipse.swt.graphics.Point(475, 132));

			// Read-only, disabled display of the fixed kind "inv" for classifier contexts. It
			// shares its spot with the kind combo.
			FormData TypeInvLData = new FormData();
			TypeInvLData.height = 17;
			TypeInvLData.width = 51;
			TypeInvLData.left = new FormAttachment(331, 1000, 0);
			TypeInvLData.right = new FormAttachment(457, 1000, 0);
			TypeInvLData.top = new FormAttachment(284, 1000, 0);
			TypeInvLData.bottom = new FormAttachment(465, 1000, 0);
			TypeInv.setLayoutData(TypeInvLData);
			TypeInv.setDoubleClickEnabled(false);
			final Font TypeInvfont = new Font( Display.getDefault(), "Courier New", 10, SWT.BOLD );
			TypeInv.setFont(TypeInvfont);
			TypeInv.setText("inv");
			TypeInv.setEditable(false);
			TypeInv.setSize(new org.eclipse.swt.graphics.Point(51, 17));
			TypeInv.setBackground(composite1background);
			TypeInv.setEnabled(false);

			FormData enterParameterLData = new FormData();
			enterParameterLData.height = 20;
			enterParameterLData.width = 150;
			enterParameterLData.left = new FormAttachment(605, 1000, 0);
			enterParameterLData.right = new FormAttachment(921, 1000, 0);
			enterParameterLData.top = new FormAttachment(761, 1000, 0);
			enterParameterLData.bottom = new FormAttachment(912, 1000, 0);
			enterParameter.setLayoutData(enterParameterLData);
			enterParameter.setText("enter parameter");
			enterParameter.setSize(
				new org.eclipse.swt.graphics.Point(150, 20));
			final Font enterParameterfont = new Font( Display.getDefault(), "Courier New", 8, SWT.BOLD );
			enterParameter.setFont(enterParameterfont);
			// The handlers take a MouseEvent they never read, so the selection listeners pass
			// null.
			enterParameter.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					enterParameterMouseDown(null);
				}
			});

			FormData VarOfConLData = new FormData();
			VarOfConLData.height = 13;
			VarOfConLData.width = 273;
			VarOfConLData.left = new FormAttachment(331, 1000, 0);
			VarOfConLData.right = new FormAttachment(921, 1000, 0);
			VarOfConLData.top = new FormAttachment(511, 1000, 0);
			VarOfConLData.bottom = new FormAttachment(662, 1000, 0);
			VarOfCon.setLayoutData(VarOfConLData);
			final Font VarOfConfont = new Font( Display.getDefault(), "Courier New", 10, SWT.NORMAL );
			VarOfCon.setFont(VarOfConfont);
			VarOfCon.setSize(new org.eclipse.swt.graphics.Point(273, 13));

			FormData NameOfVarLData = new FormData();
			NameOfVarLData.height = 18;
			NameOfVarLData.width = 150;
			NameOfVarLData.left = new FormAttachment(5, 1000, 0);
			NameOfVarLData.right = new FormAttachment(321, 1000, 0);
			NameOfVarLData.top = new FormAttachment(511, 1000, 0);
			NameOfVarLData.bottom = new FormAttachment(647, 1000, 0);
			NameOfVar.setLayoutData(NameOfVarLData);
			NameOfVar.setText("Variable of context");
			NameOfVar.setSize(new org.eclipse.swt.graphics.Point(150, 18));
			// The bold 10-point font is reused for most labels and buttons; it is created once and
			// disposed once.
			NameOfVar.setFont(TypeInvfont);

			FormData NameOfContextTxtLData = new FormData();
			NameOfContextTxtLData.height = 13;
			NameOfContextTxtLData.width = 273;
			NameOfContextTxtLData.left = new FormAttachment(331, 1000, 0);
			NameOfContextTxtLData.right = new FormAttachment(921, 1000, 0);
			NameOfContextTxtLData.top = new FormAttachment(117, 1000, 0);
			NameOfContextTxtLData.bottom = new FormAttachment(268, 1000, 0);
			NameOfContextTxt.setLayoutData(NameOfContextTxtLData);
			NameOfContextTxt.setFont(VarOfConfont);
			NameOfContextTxt.setSize(
				new org.eclipse.swt.graphics.Point(273, 13));

			FormData NameOfContextLData = new FormData();
			NameOfContextLData.height = 17;
			NameOfContextLData.width = 120;
			NameOfContextLData.left = new FormAttachment(68, 1000, 0);
			NameOfContextLData.right = new FormAttachment(321, 1000, 0);
			NameOfContextLData.top = new FormAttachment(132, 1000, 0);
			NameOfContextLData.bottom = new FormAttachment(261, 1000, 0);
			NameOfContext.setLayoutData(NameOfContextLData);
			NameOfContext.setText("Name of context");
			NameOfContext.setSize(
				new org.eclipse.swt.graphics.Point(120, 17));
			NameOfContext.setFont(TypeInvfont);

			FormData IsClassifierBLData = new FormData();
			IsClassifierBLData.height = 18;
			IsClassifierBLData.width = 20;
			IsClassifierBLData.left = new FormAttachment(788, 1000, 0);
			IsClassifierBLData.right = new FormAttachment(830, 1000, 0);
			IsClassifierBLData.top = new FormAttachment(321, 1000, 0);
			IsClassifierBLData.bottom = new FormAttachment(458, 1000, 0);
			IsClassifierB.setLayoutData(IsClassifierBLData);
			// Starting selected puts the dialog in classifier mode. postInitGUI then hides the
			// method-only widgets so the screen matches.
			IsClassifierB.setSelection(true);
			IsClassifierB.setSize(new org.eclipse.swt.graphics.Point(20, 18));
			IsClassifierB.setFont(TypeInvfont);
			// Each click on the checkbox re-runs the visibility switch between classifier and
			// method widgets.
			IsClassifierB.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					IsClassifierBWidgetSelected(evt);
				}
			});

			FormData IsCclassifierLData = new FormData();
			IsCclassifierLData.height = 18;
			IsCclassifierLData.width = 133;
			IsCclassifierLData.left = new FormAttachment(504, 1000, 0);
			IsCclassifierLData.right = new FormAttachment(784, 1000, 0);
			IsCclassifierLData.top = new FormAttachment(314, 1000, 0);
			IsCclassifierLData.bottom = new FormAttachment(450, 1000, 0);
			IsCclassifier.setLayoutData(IsCclassifierLData);
			IsCclassifier.setAlignment(SWT.LEFT);
			IsCclassifier.setText("Is it classifier");
			IsCclassifier.setSize(new org.eclipse.swt.graphics.Point(133, 18));
			// The label text stays fixed; TypeOfContext is the part that changes between the two
			// modes.
			IsCclassifier.setEnabled(true);
			IsCclassifier.setFont(TypeInvfont);

			FormData NameTxtLData = new FormData();
			NameTxtLData.height = 13;
			NameTxtLData.width = 273;
			NameTxtLData.left = new FormAttachment(331, 1000, 0);
			NameTxtLData.right = new FormAttachment(921, 1000, 0);
			// A negative numerator places the top edge above the group's origin. With the group
			// about 132 pixels high, -26/1000 is roughly 3 pixels up.
			NameTxtLData.top = new FormAttachment(-26, 1000, 0);
			NameTxtLData.bottom = new FormAttachment(125, 1000, 0);
			NameTxt.setLayoutData(NameTxtLData);
			NameTxt.setFont(VarOfConfont);
			NameTxt.setSize(new org.eclipse.swt.graphics.Point(273, 12));

			FormData TypeTxtLData = new FormData();
			TypeTxtLData.height = 13;
			TypeTxtLData.width = 267;
			TypeTxtLData.left = new FormAttachment(331, 1000, 0);
			TypeTxtLData.right = new FormAttachment(921, 1000, 0);
			// Same vertical band as VarOfCon, because a method return type replaces the context
			// variable when the checkbox is cleared.
			TypeTxtLData.top = new FormAttachment(511, 1000, 0);
			TypeTxtLData.bottom = new FormAttachment(662, 1000, 0);
			TypeTxt.setLayoutData(TypeTxtLData);
			// Editable, unlike TypeInv, because it receives the method's return type.
			TypeTxt.setEditable(true);
			TypeTxt.setSize(new org.eclipse.swt.graphics.Point(267, 13));
			TypeTxt.setBackground(composite1background);

			FormData KindLbLData = new FormData();
			KindLbLData.height = 18;
			KindLbLData.width = 144;
			KindLbLData.left = new FormAttachment(20, 1000, 0);
			KindLbLData.right = new FormAttachment(323, 1000, 0);
			KindLbLData.top = new FormAttachment(306, 1000, 0);
			KindLbLData.bottom = new FormAttachment(443, 1000, 0);
			KindLb.setLayoutData(KindLbLData);
			KindLb.setText("Kind of constraint");
			KindLb.setSize(new org.eclipse.swt.graphics.Point(144, 18));
			KindLb.setFont(TypeInvfont);

			// Read-only combo whose "pre" and "post" items are added in postInitGUI. It shares its
			// area with TypeInv.
			FormData KindCMbLData = new FormData();
			KindCMbLData.height = 24;
			KindCMbLData.width = 33;
			KindCMbLData.left = new FormAttachment(331, 1000, 0);
			KindCMbLData.right = new FormAttachment(457, 1000, 0);
			KindCMbLData.top = new FormAttachment(284, 1000, 0);
			KindCMbLData.bottom = new FormAttachment(465, 1000, 0);
			KindCMb.setLayoutData(KindCMbLData);
			KindCMb.setText("inv");
			KindCMb.setOrientation(SWT.HORIZONTAL);
			KindCMb.setSize(new org.eclipse.swt.graphics.Point(33, 24));
			KindCMb.setFont(TypeInvfont);

			FormData TypeLbLData = new FormData();
			TypeLbLData.height = 18;
			TypeLbLData.width = 113;
			TypeLbLData.left = new FormAttachment(85, 1000, 0);
			TypeLbLData.right = new FormAttachment(323, 1000, 0);
			TypeLbLData.top = new FormAttachment(511, 1000, 0);
			TypeLbLData.bottom = new FormAttachment(647, 1000, 0);
			TypeLb.setLayoutData(TypeLbLData);
			TypeLb.setText("Type of method");
			TypeLb.setSize(new org.eclipse.swt.graphics.Point(113, 18));
			TypeLb.setFont(TypeInvfont);

			FormData NameLbLData = new FormData();
			NameLbLData.height = 17;
			NameLbLData.width = 143;
			NameLbLData.left = new FormAttachment(22, 1000, 0);
			NameLbLData.right = new FormAttachment(323, 1000, 0);
			NameLbLData.top = new FormAttachment(-11, 1000, 0);
			NameLbLData.bottom = new FormAttachment(117, 1000, 0);
			NameLb.setLayoutData(NameLbLData);
			NameLb.setText("Name of constraint");
			NameLb.setSize(new org.eclipse.swt.graphics.Point(143, 16));
			NameLb.setFont(TypeInvfont);

			// Positions the group's children from their FormData in the same way as the header.
			FormLayout composite2Layout = new FormLayout();
			composite2.setLayout(composite2Layout);
			composite2Layout.marginWidth = 0;
			composite2Layout.marginHeight = 0;
			composite2.layout();

			// Button strip that forms the third row of the shell's single grid column.
			GridData composite3LData = new GridData();
			composite3LData.verticalAlignment = GridData.CENTER;
			composite3LData.horizontalAlignment = GridData.BEGINNING;
			composite3LData.widthHint = 482;
			composite3LData.heightHint = 51;
			composite3LData.horizontalIndent = 0;
			composite3LData.horizontalSpan = 1;
			composite3LData.verticalSpan = 1;
			composite3LData.grabExcessHorizontalSpace = false;
			composite3LData.grabExcessVerticalSpace = false;
			composite3.setLayoutData(composite3LData);
			composite3.setSize(new org.eclipse.swt.graphics.Point(482, 51));

			FormData CancelLData = new FormData();
			CancelLData.height = 20;
			CancelLData.width = 100;
			// The buttons sit side by side in the right half of the strip: Enter spans 478 to 685
			// thousandths and Cancel 706 to 913.
			CancelLData.left = new FormAttachment(706, 1000, 0);
			CancelLData.right = new FormAttachment(913, 1000, 0);
			CancelLData.top = new FormAttachment(205, 1000, 0);
			CancelLData.bottom = new FormAttachment(598, 1000, 0);
			Cancel.setLayoutData(CancelLData);
			Cancel.setText("cancel");
			Cancel.setSize(new org.eclipse.swt.graphics.Point(100, 20));
			Cancel.setFont(TypeInvfont);
			// Routes the click to CancelMouseDown, which only marks the result as cancelled and
			// closes.
			Cancel.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {

					CancelMouseDown(null);
				}
			});

			FormData EnterLData = new FormData();
			EnterLData.height = 20;
			EnterLData.width = 100;
			EnterLData.left = new FormAttachment(478, 1000, 0);
			EnterLData.right = new FormAttachment(685, 1000, 0);
			EnterLData.top = new FormAttachment(205, 1000, 0);
			EnterLData.bottom = new FormAttachment(598, 1000, 0);
			Enter.setLayoutData(EnterLData);
			Enter.setText("enter");
			Enter.setSize(new org.eclipse.swt.graphics.Point(100, 20));
			Enter.setFont(TypeInvfont);
			// Routes the click to EnterMouseDown, which collects all field values before closing.
			Enter.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {

					EnterMouseDown(null);
				}
			});

			FormLayout composite3Layout = new FormLayout();
			composite3.setLayout(composite3Layout);
			composite3Layout.marginWidth = 0;
			composite3Layout.marginHeight = 0;
			composite3.layout();

			// One equal-width column stacks the header, the input group and the button strip
			// vertically.
			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			// Frees the colours, images and fonts created in this method once the shell goes away.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					composite1background.dispose();
					label2image.dispose();
					label1image.dispose();
					TitelLbfont.dispose();
					TypeInvfont.dispose();
					enterParameterfont.dispose();
					VarOfConfont.dispose();
				}
			});
			// change size of dialog
			Rectangle bounds = dialogShell.computeTrim(0, 0, 490, 258);
			dialogShell.setSize(bounds.width, bounds.height);
			// Runs after layout but before the shell is shown, so the hidden method widgets never
			// appear.
			postInitGUI();

			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// The nested loop is what makes open block. close() in either button handler disposes
			// the shell and ends the loop.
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
	 * Resets the result flag before the widgets are built.
	 */
	public void preInitGUI(){
		state=false;
	}
	
	/**
	 * The items get index 0 for "pre" and 1 for "post". select(0) keeps getSelectionIndex from
	 * returning -1, so a method constraint gets a kindC of at least 1.
	 */
	public void postInitGUI(){
		KindCMb.add("pre");
		KindCMb.add("post");
		KindCMb.select(0);
		// Hides the method-only widgets to match the checkbox's initial selected state.
		KindCMb.setVisible(false);        
		enterParameter.setVisible(false);
		// Gives the context-type banner its highlight colour.
		TypeOfContext.setForeground(new Color( Display.getDefault(), 255, 0,128));
		TypeTxt.setVisible(false);
		TypeLb.setVisible(false);        
	}
	
	/**
	* Auto-generated main method to display this 
	* org.eclipse.swt.widgets.Dialog inside a new Shell.
	*/
	public static void main(String[] args) {
		showGUI();
	}

	/**
	 * Creates a throwaway parent shell so the dialog can run on its own, and disposes it after
	 * open returns.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			CreateConstraintDialog inst = new CreateConstraintDialog(shell, SWT.NULL);
			inst.open();
			shell.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The name and text fields are left untouched, so they keep the values of any earlier Enter.
	 */
	protected void CancelMouseDown(MouseEvent evt) {
		// False tells the caller to ignore the other getters.
		state=false;
		dialogShell.close();
	}

	/**
	 * Every field is read whatever its visibility, so typeC and variable are both filled in either
	 * mode. The values must be read before close(), because the widgets are disposed afterwards.
	 */
	protected void EnterMouseDown(MouseEvent evt) {
		state=true;
		nameConstraint=NameTxt.getText();
		nameContext=NameOfContextTxt.getText();
		variable=VarOfCon.getText();
		typeC=TypeTxt.getText();
		isCl=IsClassifierB.getSelection();
		// Example: the checkbox is cleared and "post" is chosen. The selection index is 1, so
		// kindC becomes 2. With the box checked, kindC is 0 whatever the combo shows.
		if (isCl){
			kindC=0;
		}
		else{
				kindC=KindCMb.getSelectionIndex()+1;
		}
		dialogShell.close();
	}


	/**
	 * @return Returns the isCl.
	 */
	public boolean isCl() {
		return isCl;
	}

	/**
	 * @return Returns the kindC.
	 */
	public int getKindC() {
		// 0 means classifier, 1 means "pre" and 2 means "post", as set in EnterMouseDown.
		return kindC;
	}

	/**
	 * @return Returns the nameConstraint.
	 */
	public String getNameConstraint() {
		return nameConstraint;
	}

	/**
	 * @return Returns the nameContext.
	 */
	public String getNameContext() {
		return nameContext;
	}

	/**
	 * @return the state. True if user clicked on "enter" false else
	 */
	public boolean isState() {
		return state;
	}

	/**
	 * @return Returns the typeC.
	 */
	public String getTypeC() {
		return typeC;
	}

	/**
	 * @return Returns the variable.
	 */
	public String getVariable() {
		return variable;
	}

	
	protected void enterParameterMouseDown(MouseEvent evt) {
		
		// The nested dialog is parented to this shell and receives the current list.
		CreateMethodContextDialog cmcd= new CreateMethodContextDialog(dialogShell,parameter);
		cmcd.open();
		// The field takes whatever getParam returns once the nested open() call returns.
		parameter=cmcd.getParam();		
	}
	
	/**
	 * Shows the context-variable widgets and the fixed "inv" in classifier mode. In method mode it
	 * shows the type, kind combo and parameter button instead, and updates the banner text to
	 * match.
	 */
	protected void IsClassifierBWidgetSelected(SelectionEvent evt) {
		if (IsClassifierB.getSelection()){
			VarOfCon.setVisible(true);
			NameOfVar.setVisible(true);
			TypeTxt.setVisible(false);
			TypeLb.setVisible(false);
			enterParameter.setVisible(false);
			KindCMb.setVisible(false);
			TypeInv.setVisible(true);
			TypeOfContext.setText(strClassifier);
		}
		else{
			VarOfCon.setVisible(false);
			NameOfVar.setVisible(false);
			TypeTxt.setVisible(true);
			TypeLb.setVisible(true);
			enterParameter.setVisible(true);
			KindCMb.setVisible(true);
			TypeInv.setVisible(false);
			TypeOfContext.setText(strMethod);
		}
	}

	/**
	 * Returns the list left by the last parameter dialog, or the initial empty list if that button
	 * was never used.
	 */
	public List getParameter() {
		
		return parameter;
	}

    /////////////////////////////////////////////////////////////////////////////
    // ResourceBundle

    public String getExternalizedString(final String key) {
        // The bundle is looked up anew on every call. A missing bundle also raises
        // MissingResourceException, so it is handled like a missing key.
        try {
            return ResourceBundle.getBundle(
                "lordavio.dialogs.CreateConstraintDialogMessages")
                .getString(key);
        } catch (final MissingResourceException e) {
            // Example: a missing key "title" yields "!title!". The char is joined with the String
            // by string concatenation.
            return '!' + key + '!';
        }
    }
}
