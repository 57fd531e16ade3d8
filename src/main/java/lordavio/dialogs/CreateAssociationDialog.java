/*
 * Shows a modal SWT dialog that asks for a navigation name on one end of an association between a
 * source and a target, then reports what was entered. A caller sets the two end names with
 * setSourceName and setTargetName, then calls open. open builds the widgets, copies those names
 * into the header labels through postInitGUI, and blocks in an event loop until the shell is
 * disposed. The enter button stores both text fields into NavNameS and NavNameT and sets state to
 * true, while cancel or the title-bar close leaves state false and the names empty. After open
 * returns, the caller reads isState, getSourceNav and getTargetNav.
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
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CreateAssociationDialog extends Dialog {

	private Canvas canvas1;
	private Label label2;
	private Label label1;
	private Label prop;
	private Button cancel;
	private Button enter;
	private Composite composite2;
	private Label namesrcLb;
	private Label nametarLb;
	private Label targetLb;
	private Text navNameSource;
	private Text navNameTarget;
	private Label sourceLb;
	private Button nav2;
	private Button nav1;
	private Group group1;
	private Label ass;
	private Composite composite1;
	private Shell dialogShell;
	/**
	 * True only after the enter button closed the dialog; preInitGUI resets it to false on every
	 * open.
	 */
	private boolean state;
	/**
	 * End names shown in the source and target header labels; they must be set before open,
	 * because postInitGUI copies them once the widgets exist.
	 */
	private String sname, tname;
	/**
	 * Navigation names captured from the two text fields when enter is pressed; they are empty
	 * strings until then.
	 */
	private String NavNameS, NavNameT;

	/**
	 * Loaded once per instance at construction from the fig folder next to this class, and
	 * released by the shell's dispose listener together with the resources made in open.
	 */
	final Image decoration = new Image(Display.getDefault(),CreateAssociationDialog.class.getResourceAsStream("fig/deco.GIF"));

	public CreateAssociationDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	public CreateAssociationDialog(Shell parent) {
		super(parent);
	}

	/**
	 * Builds, lays out and runs the dialog, and returns only once the shell is disposed, so
	 * results are read after this call.
	 */
	public void open() {
		try {
			// Runs first so a reused instance starts each open with state false and empty names.
			preInitGUI();
			Shell parent = getParent();
			// APPLICATION_MODAL blocks input to the application's other windows while this shell
			// is open.
			dialogShell = new Shell(parent, SWT.CLOSE | SWT.TITLE | SWT.BORDER
					| SWT.APPLICATION_MODAL);
			dialogShell.setText(getText());

			// The header composite holds two images and two titles, the group holds the source and
			// target columns, and composite2 holds the two push buttons.
			composite1 = new Composite(dialogShell, SWT.NONE);
			label2 = new Label(composite1, SWT.NONE);
			label1 = new Label(composite1, SWT.NONE);
			prop = new Label(composite1, SWT.NONE);
			ass = new Label(composite1, SWT.NONE);
			group1 = new Group(dialogShell, SWT.NONE);
			canvas1 = new Canvas(group1, SWT.NONE);
			namesrcLb = new Label(group1, SWT.NONE);
			nametarLb = new Label(group1, SWT.NONE);
			targetLb = new Label(group1, SWT.NONE);
			navNameSource = new Text(group1, SWT.BORDER);
			navNameTarget = new Text(group1, SWT.BORDER);
			nav1 = new Button(group1, SWT.RADIO | SWT.LEFT);
			nav2 = new Button(group1, SWT.RADIO | SWT.LEFT);
			sourceLb = new Label(group1, SWT.NONE);
			composite2 = new Composite(dialogShell, SWT.NONE);
			cancel = new Button(composite2, SWT.PUSH | SWT.CENTER);
			enter = new Button(composite2, SWT.PUSH | SWT.CENTER);

			// This size is replaced near the end, when computeTrim adds the window border to the
			// 490 by 279 client area.
			dialogShell.setSize(new org.eclipse.swt.graphics.Point(490, 279));
			GridData composite1LData = new GridData();
			composite1LData.verticalAlignment = GridData.CENTER;
			composite1LData.horizontalAlignment = GridData.BEGINNING;
			composite1LData.widthHint = 480;
			composite1LData.heightHint = 55;
			composite1LData.horizontalIndent = 0;
			composite1LData.horizontalSpan = 1;
			composite1LData.verticalSpan = 1;
			composite1LData.grabExcessHorizontalSpace = false;
			composite1LData.grabExcessVerticalSpace = false;
			composite1.setLayoutData(composite1LData);
			composite1.setSize(new org.eclipse.swt.graphics.Point(480, 55));
			// One white Color shared by the header composite, its title labels and both text
			// fields; it is disposed once in the dispose listener.
			Color composite1background = new org.eclipse.swt.graphics.Color(Display.getDefault(), 255, 255, 255);
			composite1.setBackground(composite1background);
			FormData label2LData = new FormData();
			label2LData.height = 46;
			label2LData.width = 62;
			// FormAttachment(n, 1000, 0) places an edge at n thousandths of the parent. With
			// composite1 480 pixels wide, left 13 gives 13*480/1000 = 6 and right 142 gives 68,
			// which is the 62-pixel width also set here.
			label2LData.left = new FormAttachment(13, 1000, 0);
			label2LData.right = new FormAttachment(142, 1000, 0);
			label2LData.top = new FormAttachment(81, 1000, 0);
			label2LData.bottom = new FormAttachment(918, 1000, 0);
			label2.setLayoutData(label2LData);
			label2.setText("label2");
			// The Image constructor reads the whole stream, so it can be closed right away; the
			// image itself lives until the dispose listener frees it.
			InputStream label2stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/newEEnum_wizR.GIF");
			Image label2image = new Image(Display.getDefault(), label2stream);
			label2stream.close();
			label2image.setBackground(label2.getBackground());
			label2.setImage(label2image);
			label2.setSize(new org.eclipse.swt.graphics.Point(62, 46));
			FormData label1LData = new FormData();
			label1LData.height = 51;
			label1LData.width = 76;
			label1LData.left = new FormAttachment(832, 1000, 0);
			label1LData.right = new FormAttachment(990, 1000, 0);
			label1LData.top = new FormAttachment(63, 1000, 0);
			label1LData.bottom = new FormAttachment(990, 1000, 0);
			label1.setLayoutData(label1LData);
			label1.setText("label1");
			InputStream label1stream = this.getClass().getClassLoader().getResourceAsStream("lordavio/dialogs/fig/activity_diagram_wiz.gif");
			Image label1image = new Image(Display.getDefault(), label1stream);
			label1stream.close();
			label1image.setBackground(label1.getBackground());
			label1.setImage(label1image);
			label1.setSize(new org.eclipse.swt.graphics.Point(76, 51));
			FormData propLData = new FormData();
			propLData.height = 18;
			propLData.width = 79;
			propLData.left = new FormAttachment(526, 1000, 0);
			propLData.right = new FormAttachment(690, 1000, 0);
			propLData.top = new FormAttachment(590, 1000, 0);
			propLData.bottom = new FormAttachment(918, 1000, 0);
			prop.setLayoutData(propLData);
			prop.setText("property");
			prop.setSize(new org.eclipse.swt.graphics.Point(79, 18));
			prop.setBackground(composite1background);
			Font propfont=new Font(Display.getDefault(),"Courier New",12,SWT.NORMAL);
			prop.setFont(propfont);
			FormData assLData = new FormData();
			assLData.height = 19;
			assLData.width = 117;
			assLData.left = new FormAttachment(246, 1000, 0);
			assLData.right = new FormAttachment(490, 1000, 0);
			assLData.top = new FormAttachment(172, 1000, 0);
			assLData.bottom = new FormAttachment(518, 1000, 0);
			ass.setLayoutData(assLData);
			ass.setText("Association");
			ass.setSize(new org.eclipse.swt.graphics.Point(117, 19));
			ass.setBackground(composite1background);
			// assfont is also used as the bold font of the source and target header labels further
			// down.
			Font assfont=new Font(Display.getDefault(),"Courier New",12,SWT.BOLD);
			ass.setFont(assfont);
			FormLayout composite1Layout = new FormLayout();
			composite1.setLayout(composite1Layout);
			composite1Layout.marginWidth = 0;
			composite1Layout.marginHeight = 0;
			// Calling layout after the FormLayout is installed applies the attachments above at
			// once.
			composite1.layout();
			GridData group1LData = new GridData();
			group1LData.verticalAlignment = GridData.CENTER;
			group1LData.horizontalAlignment = GridData.BEGINNING;
			group1LData.widthHint = 474;
			group1LData.heightHint = 149;
			group1LData.horizontalIndent = 0;
			group1LData.horizontalSpan = 1;
			group1LData.verticalSpan = 1;
			group1LData.grabExcessHorizontalSpace = false;
			group1LData.grabExcessVerticalSpace = false;
			group1.setLayoutData(group1LData);
			group1.setSize(new org.eclipse.swt.graphics.Point(474, 149));
			group1.setEnabled(true);
			Font group1font=new Font(Display.getDefault(),"Tahoma",11,SWT.BOLD);
			group1.setFont(group1font);
			FormData canvas1LData = new FormData();
			canvas1LData.height = 134;
			canvas1LData.width = 4;
			// A thin vertical strip at the middle of the group, drawn in the dark background
			// color, divides the source half from the target half.
			canvas1LData.left = new FormAttachment(492, 1000, 0);
			canvas1LData.right = new FormAttachment(501, 1000, 0);
			canvas1LData.top = new FormAttachment(3, 1000, 0);
			canvas1LData.bottom = new FormAttachment(902, 1000, 0);
			canvas1.setLayoutData(canvas1LData);
			canvas1.setSize(new org.eclipse.swt.graphics.Point(4, 134));
			Color canvas1background = new org.eclipse.swt.graphics.Color(Display.getDefault(), 64, 0, 64);
			canvas1.setBackground(canvas1background);
			FormData namesrcLbLData = new FormData();
			namesrcLbLData.height = 23;
			namesrcLbLData.width = 45;
			namesrcLbLData.left = new FormAttachment(5, 1000, 0);
			namesrcLbLData.right = new FormAttachment(100, 1000, 0);
			namesrcLbLData.top = new FormAttachment(562, 1000, 0);
			namesrcLbLData.bottom = new FormAttachment(717, 1000, 0);
			namesrcLb.setLayoutData(namesrcLbLData);
			namesrcLb.setText("name:");
			namesrcLb.setSize(new org.eclipse.swt.graphics.Point(45, 23));
			// namesrcLbfont is shared by both name labels and both text fields.
			Font namesrcLbfont=new Font(Display.getDefault(),"Courier New",10,SWT.NORMAL);
			namesrcLb.setFont(namesrcLbfont);
			FormData nametarLbLData = new FormData();
			nametarLbLData.height = 23;
			nametarLbLData.width = 45;
			nametarLbLData.left = new FormAttachment(522, 1000, 0);
			nametarLbLData.right = new FormAttachment(617, 1000, 0);
			nametarLbLData.top = new FormAttachment(560, 1000, 0);
			nametarLbLData.bottom = new FormAttachment(714, 1000, 0);
			nametarLb.setLayoutData(nametarLbLData);
			nametarLb.setText("name:");
			nametarLb.setSize(new org.eclipse.swt.graphics.Point(45, 23));
			nametarLb.setFont(namesrcLbfont);
			FormData targetLbLData = new FormData();
			targetLbLData.height = 23;
			targetLbLData.width = 220;
			targetLbLData.left = new FormAttachment(522, 1000, 0);
			targetLbLData.right = new FormAttachment(986, 1000, 0);
			targetLbLData.top = new FormAttachment(16, 1000, 0);
			targetLbLData.bottom = new FormAttachment(171, 1000, 0);
			targetLb.setLayoutData(targetLbLData);
			targetLb.setText("target");
			targetLb.setSize(new org.eclipse.swt.graphics.Point(220, 23));
			targetLb.setEnabled(true);
			targetLb.setFont(assfont);
			FormData navNameSourceLData = new FormData();
			navNameSourceLData.height = 18;
			navNameSourceLData.width = 213;
			navNameSourceLData.left = new FormAttachment(5, 1000, 0);
			navNameSourceLData.right = new FormAttachment(469, 1000, 0);
			navNameSourceLData.top = new FormAttachment(714, 1000, 0);
			navNameSourceLData.bottom = new FormAttachment(882, 1000, 0);
			
			navNameSource.setLayoutData(navNameSourceLData);
			navNameSource.setFont(namesrcLbfont);
			navNameSource.setSize(new org.eclipse.swt.graphics.Point(213, 18));
			navNameSource.setBackground(composite1background);
			FormData navNameTargetLData = new FormData();
			navNameTargetLData.height = 18;
			navNameTargetLData.width = 213;
			navNameTargetLData.left = new FormAttachment(522, 1000, 0);
			navNameTargetLData.right = new FormAttachment(986, 1000, 0);
			navNameTargetLData.top = new FormAttachment(714, 1000, 0);
			navNameTargetLData.bottom = new FormAttachment(882, 1000, 0);
			
			navNameTarget.setLayoutData(navNameTargetLData);
			navNameTarget.setFont(namesrcLbfont);
			navNameTarget.setSize(new org.eclipse.swt.graphics.Point(213, 18));
			navNameTarget.setBackground(composite1background);
			// The target field starts disabled and empty to match nav2 being preselected below, so
			// at first only the source name can be typed.
			navNameTarget.setEnabled(false);
			FormData nav1LData = new FormData();
			nav1LData.height = 23;
			nav1LData.width = 125;
			nav1LData.left = new FormAttachment(522, 1000, 0);
			nav1LData.right = new FormAttachment(785, 1000, 0);
			nav1LData.top = new FormAttachment(291, 1000, 0);
			nav1LData.bottom = new FormAttachment(446, 1000, 0);
			
			nav1.setLayoutData(nav1LData);
			nav1.setText("navigate");
			nav1.setSize(new org.eclipse.swt.graphics.Point(125, 23));
			// nav1font serves both radio buttons and both push buttons.
			Font nav1font=new Font(Display.getDefault(),"Courier New",10,SWT.BOLD);
			nav1.setFont(nav1font);
			// nav1 sits over the target column; selecting it moves editing to the target field.
			nav1.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					nav1WidgetSelected(evt);
				}
			});
			FormData nav2LData = new FormData();
			nav2LData.height = 23;
			nav2LData.width = 125;
			nav2LData.left = new FormAttachment(5, 1000, 0);
			nav2LData.right = new FormAttachment(268, 1000, 0);
			nav2LData.top = new FormAttachment(290, 1000, 0);
			nav2LData.bottom = new FormAttachment(445, 1000, 0);
			nav2.setLayoutData(nav2LData);
			// nav2 sits over the source column and is selected initially; SWT radio buttons in the
			// same group deselect each other, so choosing one clears the other.
			nav2.setSelection(true);
			nav2.setText("navigate");
			nav2.setSize(new org.eclipse.swt.graphics.Point(125, 23));
			nav2.setEnabled(true);
			nav2.setFont(nav1font);
			nav2.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					nav2WidgetSelected(evt);
				}
			});
			FormData sourceLbLData = new FormData();
			sourceLbLData.height = 23;
			sourceLbLData.width = 220;
			sourceLbLData.left = new FormAttachment(5, 1000, 0);
			sourceLbLData.right = new FormAttachment(469, 1000, 0);
			sourceLbLData.top = new FormAttachment(16, 1000, 0);
			sourceLbLData.bottom = new FormAttachment(171, 1000, 0);					
			sourceLb.setLayoutData(sourceLbLData);
			sourceLb.setText("source");
			sourceLb.setSize(new org.eclipse.swt.graphics.Point(220, 23));
			sourceLb.setFont(assfont);
			FormLayout group1Layout = new FormLayout();
			group1.setLayout(group1Layout);
			group1Layout.marginWidth = 0;
			group1Layout.marginHeight = 0;
			group1.layout();
			GridData composite2LData = new GridData();
			composite2LData.verticalAlignment = GridData.CENTER;
			composite2LData.horizontalAlignment = GridData.BEGINNING;
			composite2LData.widthHint = 480;
			composite2LData.heightHint = 40;
			composite2LData.horizontalIndent = 0;
			composite2LData.horizontalSpan = 1;
			composite2LData.verticalSpan = 1;
			composite2LData.grabExcessHorizontalSpace = false;
			composite2LData.grabExcessVerticalSpace = false;
			composite2.setLayoutData(composite2LData);
			composite2.setSize(new org.eclipse.swt.graphics.Point(480, 40));
			FormData cancelLData = new FormData();
			cancelLData.height = 25;
			cancelLData.width = 85;
			// With composite2 480 pixels wide, left 792 gives 792*480/1000 = 380 and right 969
			// gives 465, an 85-pixel button; enter below spans 290 to 375, just to its left.
			cancelLData.left = new FormAttachment(792, 1000, 0);
			cancelLData.right = new FormAttachment(969, 1000, 0);
			cancelLData.top = new FormAttachment(137, 1000, 0);
			cancelLData.bottom = new FormAttachment(762, 1000, 0);
			cancel.setLayoutData(cancelLData);
			cancel.setText("cancel");
			cancel.setSize(new org.eclipse.swt.graphics.Point(85, 25));
			cancel.setFont(nav1font);
			// Both push buttons route to the MouseDown handlers with a null event, which those
			// handlers never read.
			cancel.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent evt) {
					cancelMouseDown(null);
				}
			});
			FormData enterLData = new FormData();
			enterLData.height = 25;
			enterLData.width = 85;
			enterLData.left = new FormAttachment(605, 1000, 0);
			enterLData.right = new FormAttachment(782, 1000, 0);
			enterLData.top = new FormAttachment(137, 1000, 0);
			enterLData.bottom = new FormAttachment(762, 1000, 0);
			enter.setLayoutData(enterLData);
			enter.setText("enter");
			enter.setSize(new org.eclipse.swt.graphics.Point(85, 25));
			enter.setFont(nav1font);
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
			// A single column stacks the header, the group and the button row from top to bottom
			// in creation order.
			GridLayout dialogShellLayout = new GridLayout(1, true);
			dialogShell.setLayout(dialogShellLayout);
			dialogShellLayout.marginWidth = 5;
			dialogShellLayout.marginHeight = 5;
			dialogShellLayout.numColumns = 1;
			dialogShellLayout.makeColumnsEqualWidth = true;
			dialogShellLayout.horizontalSpacing = 5;
			dialogShellLayout.verticalSpacing = 5;
			dialogShell.layout();
			dialogShell.addDisposeListener(new DisposeListener() {
                            // Runs whenever the shell is disposed after this point, whether
                            // through enter, cancel, the title-bar close or the error path, so
                            // each resource here is freed exactly once.
                            public void widgetDisposed(DisposeEvent e) {
                                // Release the colors, images and fonts created above
                                composite1background.dispose();
                                label2image.dispose();
                                label1image.dispose();
                                propfont.dispose();
                                assfont.dispose();
                                group1font.dispose();
                                canvas1background.dispose();
                                namesrcLbfont.dispose();
                                nav1font.dispose();
                                decoration.dispose();
                            }
                        });
			// computeTrim turns the 490 by 279 client area into the outer shell size, including
			// the title bar and borders.
			Rectangle bounds = dialogShell.computeTrim(0, 0, 490, 279);
			dialogShell.setSize(bounds.width, bounds.height);
			
			// The header labels get their real text only here, from sname and tname.
			postInitGUI();
			dialogShell.open();
			Display display = dialogShell.getDisplay();
			// readAndDispatch returns false when the queue is empty, and sleep then waits for the
			// next event, so the loop idles instead of spinning until close disposes the shell.
			while (!dialogShell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			if (dialogShell != null)
				dialogShell.dispose();
		}
	}

	public void preInitGUI() {
		state = false;
		NavNameS = new String();
		NavNameT = new String();
	}

	public void postInitGUI() {
		sourceLb.setText(sname);
		targetLb.setText(tname);

	}

	/**
	 * Runs the dialog on its own without setting any end names first.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	public static void showGUI() {
		try {
			Display display = Display.getDefault();
			// A throwaway parent shell that is disposed once the modal dialog returns.
			Shell shell = new Shell(display);
			CreateAssociationDialog inst = new CreateAssociationDialog(shell,
					SWT.NULL);

			inst.open();
			shell.dispose();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Returns an externalized string (or the key wrapped in '!' if not found) */
	public String getExternalizedString(String key) {
		// A missing bundle and a missing key both raise MissingResourceException, so either case
		// yields the wrapped key.
		try {
			return ResourceBundle.getBundle(
					"NavExpEditor.dialogs.CreateAssociationDialogMessages")
					.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

	/**
	 * SWT radio buttons also fire on deselection, hence the getSelection check. On selection this
	 * clears and locks the target field and unlocks the source field, so at most one field can
	 * carry text into enterMouseDown.
	 */
	protected void nav2WidgetSelected(SelectionEvent evt) {
		if (nav2.getSelection()) {
			navNameTarget.setText("");
			navNameTarget.setEnabled(false);
			navNameSource.setEnabled(true);
		}

	}

	/**
	 * The mirror case: selecting nav1 clears and locks the source field and unlocks the target
	 * field.
	 */
	protected void nav1WidgetSelected(SelectionEvent evt) {
		if (nav1.getSelection()) {
			navNameSource.setText("");
			navNameTarget.setEnabled(true);
			navNameSource.setEnabled(false);
		}

	}

	/**
	 * Must be called before open, because postInitGUI reads the value while building the labels.
	 */
	public void setSourceName(String name) {
		this.sname = name;
	}

	public void setTargetName(String name) {
		this.tname = name;
	}

	/**
	 * Holds the source text captured at enter; it is empty after cancel or a title-bar close.
	 */
	public String getSourceNav() {
		return NavNameS;
	}

	public String getTargetNav() {
		return NavNameT;
	}

	/**
	 * Both fields are copied before close because closing disposes the Text widgets, after which
	 * their text can no longer be read. For example, with nav1 chosen and owner typed,
	 * getSourceNav returns an empty string and getTargetNav returns owner.
	 */
	protected void enterMouseDown(MouseEvent evt) {
		state = true;
		NavNameS = navNameSource.getText();
		NavNameT = navNameTarget.getText();
		dialogShell.close();

	}

	/**
	 * Sets state false and leaves NavNameS and NavNameT as preInitGUI set them.
	 */
	protected void cancelMouseDown(MouseEvent evt) {
		state = false;
		dialogShell.close();

	}

	/**
	 * True only when the dialog was closed with the enter button.
	 */
	public boolean isState() {
		return state;
	}

}
