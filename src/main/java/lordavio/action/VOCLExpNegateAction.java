package lordavio.action;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IWorkbenchPart;

import lordavio.action.request.VOCLExpNegateRequest;
import lordavio.commands.property.VOCLExpNegateCommand;
import lordavio.edit.AbstractExpressionEditPart;

/**
 * 
 * VOCLExpNegateAction negates or un-negates the selected expression by clicking on
 * this action
 * 
 * 
 */
public class VOCLExpNegateAction extends SelectionAction {
  private final String commandType;

  /**
   * Setting the ID for the commandType
   */
  public static final String NAGATE_PROPERTY = "un/negate";

  /**
   * Creating action to enable the negation of an expression
   * 
   * @param part
   *          IWorkbenchPart represents a visual part of a window, with no menu and no layout
   * @param commandType
   *          the command type of this action
   */
  public VOCLExpNegateAction(IWorkbenchPart part, String commandType) {
    // The superclass constructor already calls init() before commandType is assigned, so id and
    // text are set again here from the field.
    super(part);
    this.commandType = commandType;
    setId(commandType);
    setText(commandType);
    setImageDescriptor(ImageDescriptor.createFromFile(VOCLExpNegateAction.class, "gif/negate.gif"));
  }

  protected boolean calculateEnabled() {
    // A full command is built just to decide enablement. An empty or multiple selection, or a part
    // that is not an expression edit part, yields null and disables the action.
    Command cmd = createVOCLExpNegateCommand(getSelectedObjects());
    // Enables the action, calls the Canexecute Method of the Command which returns a boolean value
    // indicating if one or more of the automatic carried out changes are possible
    if (cmd == null)
      return false;
    return cmd.canExecute();
  }

  /**
   * Creating a command depending on the selected EditParts
   * 
   * @param selectedEditParts
   *          The editparts selected in the graphics view
   * @return Returning the explicit command
   */
  protected Command createVOCLExpNegateCommand(List selectedEditParts) {

    // one element at a time allowed
    if (selectedEditParts.size() != 1) {
      return null; // if this command cannot be handled, hence return null
    }
    AbstractExpressionEditPart ep = null;
    // Any AbstractExpressionEditPart subclass qualifies, so whether negation applies is left to
    // the edit part through the request.
    if (selectedEditParts.get(0) instanceof AbstractExpressionEditPart) {
      ep = (AbstractExpressionEditPart) selectedEditParts.get(0);
    } else {
      return null; // if this command cannot be handled, hence return null
    }

    // As soon as the button is pushed a request to execute the negation of the expression is send
    // from the selected EditPart which is identified by the following String
    VOCLExpNegateRequest req = new VOCLExpNegateRequest(getCommandType());
    // submitting a request to the active EditParts
    // the EditParts can understand the request or not
    // depending on the understanding of the request the system generates a logical command
    VOCLExpNegateCommand cmd = null;
    // Generating the logical command
    if (ep != null) {
      // The request carries commandType as its type. An edit part that does not recognise it
      // yields no command, and the action stays disabled.
      if (ep.understandsRequest(req)) {
        // Returns a command that can execute this Request or null if no Command wants to
        // participate.
        Command c = ep.getCommand(req);
        if (c instanceof VOCLExpNegateCommand) {
          // The edit part's expression is passed to the command as the target it negates or
          // un-negates.
          cmd = (VOCLExpNegateCommand) c;
          // setting the expression to be negated
          cmd.setContainer(ep.getExpression());
        }
      }
    } else {
      System.out
          .println("Negation of VOCLExpression was not possible, because the Container wasn't there.");
    }

    return cmd;
  }

  public String getCommandType() {
    return commandType;
  }

  // Method is called on execution
  public void run() {
    // The command is rebuilt from the current selection rather than reused from calculateEnabled.
    execute(createVOCLExpNegateCommand(getSelectedObjects()));
  }

  @Override
  protected void init() {
    super.init();
    setText(getCommandType());
    setToolTipText(getCommandType());
    setId(getCommandType());
    setEnabled(false);
  }

}
