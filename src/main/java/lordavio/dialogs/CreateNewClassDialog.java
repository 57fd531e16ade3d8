/*
 * Shows a modal "New Class" dialog that asks for a variable name and a class name and reports
 * whether the user finished or cancelled. open() builds a white header with status icon and
 * messages, a two-column input group and a button bar, then blocks in an event loop until the
 * shell is disposed. While the class name is edited, classnameTVerifyText switches the header
 * between an error, a warning and no message, and enables Finish once the field is non-empty.
 * Finish copies both texts into fields before closing; callers read them through isStatus,
 * getClassName and getVariableName after open returns.
 */
package lordavio.dialogs;

import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateNewClassDialog extends Dialog {

	private Label label2;
	private Label label1;
	private Label msgLb2;
	private Label msgLb1;
	private Label msgLbI;
	private Text classnameT;
	private Label classnameLb;
	private Label cle;
	private Label cl;
	private Composite composite3;
	private Button OK;
	private Button cancel;
	private Composite composite2;
	private Text varnameT;
	private Label varnameLb;
	private Group composite1;
	private Shell dialogShell;
	/**
	 * True only after Finish was pressed; preInitGUI resets it to false on each open, and Cancel
	 * or closing the window leaves it false.
	 */
	private boolean status;
	/**
	 * Stays null until Finish copies the text field into it, so callers should check isStatus
	 * first.
	 */
	private String className ;
	private String varName;
	/**
	 * Header messages: msg1 is shown while the class name is empty, msg2a and msg2b on two lines
	 * when it starts with a non-uppercase character.
	 */
	private static String msg1 ="Type classname is empty ";
	private static String msg2a="Type classname is discouraged.By convention,";
	private static String msg2b ="classname usually start with an uppercase latter.";
	

	public CreateNewClassDialog(Shell parent, int style) {
		super(parent, style);
	}

	public CreateNewClassDialog(Shell parent) {
		super(parent);
	}

	/**
	 * Blocks the caller: it returns only after the dialog shell is disposed, by Finish, Cancel or
	 * the window close box. Any exception during construction is printed and the half-built shell
	 * disposed, so the method never throws.
	 */
	public void open() {
		try {
			preInitGUI();
			
			
			Shell parent = getParent();
			dialogShell = new Shell(parent, SWT.DIALOG_TRIM
					| SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());
			// Children are created in the order header, input group, button bar, and that creation
			// order sets their rows in the one-column shell GridLayout applied further down.
			composite3 = new Composite(dialogShell, SWT.NULL);
			cl = new Label(composite3, SWT.NULL);
			cle = new Label(composite3, SWT.NULL);
			msgLbI = new Label(composite3, SWT.NULL);
			msgLb1 = new Label(composite3, SWT.NULL);
			msgLb2 = new Label(composite3, SWT.NULL);
			label1 = new Label(composite3, SWT.NULL);
			label2 = new Label(composite3, SWT.NULL);
			composite1 = new Group(dialogShell, SWT.NULL);
			varnameLb = new Label(composite1, SWT.NULL);
			varnameT = new Text(composite1, SWT.BORDER);
			classnameLb = new Label(composite1, SWT.NULL);
			classnameT = new Text(composite1, SWT.BORDER);
			composite2 = new Composite(dialogShell, SWT.NULL);
			OK = new Button(composite2, SWT.PUSH | SWT.CENTER);
			cancel = new Button(composite2, SWT.PUSH | SWT.CENTER);

			dialogShell.setText("New Class");
			dialogShell.setSize(new Point(471, 245));

			GridData composite3LData = new GridData();
			composite3LData.verticalAlignment = GridData.CENTER;
			composite3LData.horizontalAlignment = SWT.BEGINNING;
			composite3LData.widthHint = 464;
			composite3LData.heightHint = 70;
			composite3LData.horizontalIndent = 0;
			composite3LData.horizontalSpan = 1;
			composite3LData.verticalSpan = 1;
			composite3LData.grabExcessHorizontalSpace = false;
			composite3LData.grabExcessVerticalSpace = false;
			composite3.setLayoutData(composite3LData);
			composite3.setSize(new Point(464, 70));
			// Allocated here and freed in the dispose listener below; the header and both text
			// fields share this white color.
			final Color composite3background = new Color(
					Display.getDefault(), 255, 255, 255);
			composite3.setBackground(composite3background);

			cl.setText("Classifier");
			cl.setSize(new Point(102, 17));
			cl.setBackground(composite3background);
			cl.setBounds(new Rectangle(78, 4, 102,
					17));
			final Font clfont = new Font(Display.getDefault(),
					"Courier New", 12, SWT.BOLD);
			cl.setFont(clfont);
			cle.setText("Create New Classifier");
			cle.setSize(new Point(173, 20));
			cle.setBackground(composite3background);
			cle.setBounds(new Rectangle(198, 4,
					173, 20));
			final Font clefont = new Font(Display.getDefault(),
					"Courier New", 10, SWT.NORMAL);
			cle.setFont(clefont);
			// The stream is closed right after the Image reads it; if the resource is missing, the
			// null stream makes the Image constructor throw and the catch block disposes the
			// shell.
			InputStream msgLbIstream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/error_st_obj.gif");
			final Image msgLbIimage = new Image(Display.getDefault(), msgLbIstream);
			msgLbIstream.close();
			msgLbIimage.setBackground(msgLbI.getBackground());
			msgLbI.setImage(msgLbIimage);
			msgLbI.setSize(new Point(20, 16));
			msgLbI.setBackground(composite3background);
			msgLbI.setBounds(new Rectangle(84, 26,
					20, 16));
			msgLb1.setSize(new Point(276, 14));
			msgLb1.setBackground(composite3background);
			msgLb1.setBounds(new Rectangle(105,
					26, 276, 14));
			msgLb1.setFont(clefont);
			
			msgLb2
					.setSize(new Point(287, 15));
			msgLb2.setBackground(composite3background);
			msgLb2.setBounds(new Rectangle(89,
					47, 287, 15));
			msgLb2.setFont(clefont);
			label1.setText("label1");
			InputStream label1stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newclass_wiz.gif");
			final Image label1image = new Image(Display.getDefault(), label1stream);
			label1stream.close();
			label1image.setBackground(label1.getBackground());
			label1.setImage(label1image);
			label1.setSize(new Point(76, 49));
			label1.setBounds(new Rectangle(384, 6,
					76, 49));
			label2.setText("label2");
			InputStream label2stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			final Image label2image = new Image(Display.getDefault(), label2stream);
			label2stream.close();
			label2image.setBackground(label2.getBackground());
			label2.setImage(label2image);
			label2.setSize(new Point(60, 50));
			label2.setBounds(new Rectangle(7, 4,
					60, 50));
			// A null layout keeps the absolute setBounds positions given to the header labels
			// above.
			composite3.setLayout(null);

			GridData composite1LData = new GridData();
			composite1LData.verticalAlignment = GridData.CENTER;
			composite1LData.horizontalAlignment = SWT.BEGINNING;
			composite1LData.widthHint = 458;
			composite1LData.heightHint = 98;
			composite1LData.horizontalIndent = 0;
			composite1LData.horizontalSpan = 1;
			composite1LData.verticalSpan = 1;
			composite1LData.grabExcessHorizontalSpace = false;
			composite1LData.grabExcessVerticalSpace = false;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new Point(458, 98));
			final Font composite1font = new Font(Display.getDefault(),
					"Tahoma", 8, SWT.NORMAL);
			composite1.setFont(composite1font);

			GridData varnameLbLData = new GridData();
			varnameLbLData.verticalAlignment = GridData.CENTER;
			varnameLbLData.horizontalAlignment = SWT.BEGINNING;
			varnameLbLData.widthHint = 125;
			varnameLbLData.heightHint = 20;
			varnameLbLData.horizontalIndent = 0;
			varnameLbLData.horizontalSpan = 1;
			varnameLbLData.verticalSpan = 1;
			varnameLbLData.grabExcessHorizontalSpace = false;
			varnameLbLData.grabExcessVerticalSpace = false;
			varnameLb.setLayoutData(varnameLbLData);
			varnameLb.setText("Variablename:");
			varnameLb.setSize(new Point(
					125, 20));
			varnameLb.setFont(clfont);

			GridData varnameTLData = new GridData();
			varnameTLData.verticalAlignment = GridData.CENTER;
			varnameTLData.horizontalAlignment = SWT.BEGINNING;
			varnameTLData.widthHint = 313;
			varnameTLData.heightHint = 16;
			varnameTLData.horizontalIndent = 0;
			varnameTLData.horizontalSpan = 1;
			varnameTLData.verticalSpan = 1;
			varnameTLData.grabExcessHorizontalSpace = false;
			varnameTLData.grabExcessVerticalSpace = false;
			varnameT.setLayoutData(varnameTLData);
			varnameT.setFont(clefont);
			varnameT.setSize(new Point(
					313, 16));
			// Only the text field background is set to white; the surrounding group keeps its
			// default color.
			varnameT.setBackground(composite3background);
			varnameT.setEnabled(true);

			GridData classnameLbLData = new GridData();
			classnameLbLData.verticalAlignment = GridData.CENTER;
			classnameLbLData.horizontalAlignment = SWT.BEGINNING;
			classnameLbLData.widthHint = 125;
			classnameLbLData.heightHint = 20;
			classnameLbLData.horizontalIndent = 0;
			classnameLbLData.horizontalSpan = 1;
			classnameLbLData.verticalSpan = 1;
			classnameLbLData.grabExcessHorizontalSpace = false;
			classnameLbLData.grabExcessVerticalSpace = false;
			classnameLb.setLayoutData(classnameLbLData);
			classnameLb.setAlignment(SWT.RIGHT);
			classnameLb.setText(" Classname:");
			classnameLb
					.setSize(new Point(
							125, 20));
			classnameLb.setFont(clfont);

			GridData classnameTLData = new GridData();
			classnameTLData.verticalAlignment = GridData.CENTER;
			classnameTLData.horizontalAlignment = SWT.BEGINNING;
			classnameTLData.widthHint = 313;
			classnameTLData.heightHint = 16;
			classnameTLData.horizontalIndent = 0;
			classnameTLData.horizontalSpan = 1;
			classnameTLData.verticalSpan = 1;
			classnameTLData.grabExcessHorizontalSpace = false;
			classnameTLData.grabExcessVerticalSpace = false;
			classnameT.setLayoutData(classnameTLData);
			classnameT.setFont(clefont);
			classnameT.setSize(new Point(
					313, 16));
			classnameT.setBackground(composite3background);
			// Every keystroke, deletion or paste in the class name field passes through
			// classnameTVerifyText before the text changes.
			classnameT.addVerifyListener(new VerifyListener() {
				public void verifyText(VerifyEvent evt) {
					classnameTVerifyText(evt);
				}
			});

			// The constructor's equal-width flag is overridden to false below, so the 125-pixel
			// label column and the 313-pixel field column keep their own widths.
			GridLayout composite1Layout = new GridLayout(2, true);
			composite1.setLayout(composite1Layout);
			composite1Layout.marginWidth = 5;
			composite1Layout.marginHeight = 5;
			composite1Layout.numColumns = 2;
			composite1Layout.makeColumnsEqualWidth = false;
			composite1Layout.horizontalSpacing = 5;
			composite1Layout.verticalSpacing = 5;
			composite1.layout();

			GridData composite2LData = new GridData();
			composite2LData.verticalAlignment = GridData.CENTER;
			composite2LData.horizontalAlignment = SWT.BEGINNING;
			composite2LData.widthHint = 465;
			composite2LData.heightHint = 46;
			composite2LData.horizontalIndent = 0;
			composite2LData.horizontalSpan = 1;
			composite2LData.verticalSpan = 1;
			composite2LData.grabExcessHorizontalSpace = false;
			composite2LData.grabExcessVerticalSpace = false;
			composite2.setLayoutData(composite2LData);
			composite2.setSize(new Point(465, 46));

			FormData OKLData = new FormData();
			OKLData.height = 21;
			OKLData.width = 91;
			// FormAttachment numerators are read out of 1000 of the bar width; with a 465-pixel
			// bar the button spans about 264 to 355 pixels, matching its 91-pixel width, and 259
			// to 701 of a 46-pixel height gives roughly 12 to 32.
			OKLData.left = new FormAttachment(568, 1000, 0);
			OKLData.right = new FormAttachment(764, 1000, 0);
			OKLData.top = new FormAttachment(259, 1000, 0);
			OKLData.bottom = new FormAttachment(701, 1000, 0);
			OK.setLayoutData(OKLData);
			OK.setText("Finish");
			OK.setSize(new Point(91, 21));
			// Disabled at start because the class name is empty; classnameTVerifyText turns it on
			// when the first non-blank text is entered.
			OK.setEnabled(false);
			final Font OKfont = new Font(Display.getDefault(),
					"Courier New", 10, SWT.BOLD);
			OK.setFont(OKfont);
			OK.setToolTipText("Enter");
			OK.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					// Selection events carry no MouseEvent, so null is passed; OKMouseDown ignores
					// its argument.
					OKMouseDown(null);
				}
			});

			FormData cancelLData = new FormData();
			cancelLData.height = 21;
			cancelLData.width = 91;
			cancelLData.left = new FormAttachment(779, 1000, 0);
			cancelLData.right = new FormAttachment(975, 1000, 0);
			cancelLData.top = new FormAttachment(259, 1000, 0);
			cancelLData.bottom = new FormAttachment(701, 1000, 0);
			cancel.setLayoutData(cancelLData);
			cancel.setText("Cancel");
			cancel.setSize(new Point(91, 21));
			cancel.setFont(OKfont);
			cancel.setToolTipText("Cancel");
			cancel.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					cancelMouseDown(null);
				}
			});

			FormLayout composite2Layout = new FormLayout();
			composite2.setLayout(composite2Layout);
			composite2Layout.marginWidth = 0;
			composite2Layout.marginHeight = 0;
			composite2.layout();

			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			// Frees every color, font and image allocated in open. The header icon is fetched
			// through msgLbI.getImage() because postInitGUI and classnameTVerifyText replace and
			// dispose the image created here.
			dialogShell.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {

					composite3background.dispose();
					clfont.dispose();
					clefont.dispose();
					msgLbI.getImage().dispose();
					label1image.dispose();
					label2image.dispose();
					composite1font.dispose();
					OKfont.dispose();					
				}
			});
			// computeTrim adds the title bar and border, so the client area ends up 471 by 245
			// pixels instead of the whole window.
			Rectangle bounds = dialogShell.computeTrim(0, 0, 471, 245);
			dialogShell.setSize(bounds.width, bounds.height);

			// Runs after layout but before the shell is shown, so the dialog first appears with
			// the empty-name error.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// Standard SWT modal loop: dispatch pending events and sleep when none remain, until
			// close() disposes the shell.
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
	 * Called first in open so a reused instance does not report the previous run's Finish.
	 */
	public void preInitGUI() {
		status = false;
	}
	
	public void postInitGUI(){
		// Loads a fresh error icon and disposes the one set in open, keeping exactly one icon
		// image owned by the label.
		Image msgLbIimage = new Image(Display.getDefault(),
				this.getClass().getClassLoader().getResourceAsStream(
						"lordavio/dialogs/fig/error_st_obj.gif"));
		msgLbIimage.setBackground(msgLbI.getBackground());
		msgLbI.getImage().dispose();
		msgLbI.setImage(msgLbIimage);
		msgLb1.setText(msg1);
		msgLbI.setVisible(true);
		msgLb1.setVisible(true);
		msgLb2.setVisible(false);
	}
	
	/**
	 * Creates a parent shell, opens the dialog on it and disposes the parent once the dialog has
	 * closed.
	 */
	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			Shell shell = new Shell(display);
			CreateNewClassDialog inst = new CreateNewClassDialog(shell, SWT.NULL);
			inst.open();			
			shell.dispose();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * close() disposes the dialog shell, which ends the loop in open and runs the dispose
	 * listener.
	 */
	protected void cancelMouseDown (MouseEvent evt){
		status=false;
		dialogShell.close();
	}

	/**
	 * The texts are copied before close(), because the Text widgets are disposed together with the
	 * shell.
	 */
	protected void OKMouseDown (MouseEvent evt){
		status=true;
		varName = varnameT.getText();
		className = classnameT.getText(); 
		dialogShell.close();
	}
	
	/**
	 * Looks the key up in the CreateNewClassDialogMessages bundle on every call; a missing bundle
	 * or key gives the key wrapped in exclamation marks, so "title" becomes "!title!".
	 */
	public String getExternalizedString(String key) {
		try {

			return ResourceBundle.getBundle(
					"lordavio.dialogs.CreateNewClassDialogMessages")
					.getString(key);

		} catch (MissingResourceException e) {

			return '!' + key + '!';

		}

	}

	/**
	 * Meaningful only after open has returned.
	 */
	public boolean isStatus() {
		return status;
	}

	
	public String getClassName(){
		return className;
	}
	public String getVariableName(){
		return varName;
	}
	
	// Updates the message area and the Finish button while the class name is edited.
	protected void classnameTVerifyText(VerifyEvent evt) {
		// Empty replacement text for the whole old text means the edit leaves the field empty, so
		// the error message returns and Finish is disabled again.
		if (classnameT.getText().length()==evt.end-evt.start & evt.text.equals("")){
			// Each branch that changes the icon loads a new image and disposes the previous one,
			// so the label never holds a disposed image and no old image is kept.
			Image msgLbIimage = new Image(Display.getDefault(),
					this.getClass().getClassLoader().getResourceAsStream(
							"lordavio/dialogs/fig/error_st_obj.gif"));
			msgLbIimage.setBackground(msgLbI.getBackground());
			msgLbI.getImage().dispose();
			msgLbI.setImage(msgLbIimage);
			msgLb1.setText(msg1);
			msgLbI.setVisible(true);
			msgLb1.setVisible(true);
			msgLb2.setVisible(false);
			OK.setEnabled(false);
		}
		// The field is empty before this edit and the incoming text is not blank, so this is the
		// first character. An uppercase typed character such as "P" clears the header; a character
		// such as "p" or "1" shows the two-line warning. Finish is enabled in both cases.
		if ((classnameT.getText().length()==0) & !evt.text.trim().equals("")){
			if (Character.isUpperCase(evt.character)){					
				msgLbI.setVisible(false);
				msgLb1.setVisible(false);
				msgLb2.setVisible(false);
				
			}else {
				Image msgLbIimage = new Image(Display.getDefault(),
						this.getClass().getClassLoader().getResourceAsStream(
								"lordavio/dialogs/fig/warning_st_obj.gif"));
				msgLbIimage.setBackground(msgLbI.getBackground());
				msgLbI.getImage().dispose();
				msgLbI.setImage(msgLbIimage);
				msgLb1.setText(msg2a);
				msgLb2.setText(msg2b);
				msgLbI.setVisible(true);
				msgLb1.setVisible(true);
				msgLb2.setVisible(true);
			}
			OK.setEnabled(true);
		}
		// Typing an uppercase character at position 0 of a non-empty name, such as "F" in front of
		// "foo", clears any shown warning. Lowercase edits later in the text leave the header
		// unchanged.
		if (classnameT.getText().length()>0 &
				Character.isUpperCase(evt.character)&
				evt.start==0){
				msgLbI.setVisible(false);
				msgLb1.setVisible(false);
				msgLb2.setVisible(false);
		}
	}
}
