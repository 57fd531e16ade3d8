package lordavio.commands.property;

import VOCLModel.VOCLExpression;

import org.eclipse.gef.commands.Command;

import lordavio.figure.NavExpContainerFigure;

/**
 * This Command negates a VOCLExpression<br>
 * <br>
 * This Command belongs to a VOCLExpression<br>
 * <p>
 * It simply sets the attribute "negated" of a VOCLExpression
 * </p>
 * 
 * @category Update_Commands
 * @param container the VOCLExpression that should be negated.
 */
public class VOCLExpNegateCommand
	extends Command {

	/**
	 * Command Label ("negate")
	 */
	private static final String ConnectionCommand_Label = "negate";

	/**
	 * Command Description
	 */
	private static final String ConnectionCommand_Description = "Negates a VOCL-Expression";
	
	
	/**
	 * the VOCLExpression which will be negated
	 */
	protected VOCLExpression container;
	/**
	 * the Figure which belongs to the model attribute of this command
	 */
	protected NavExpContainerFigure figure;

	/**
	 * Constructor
	 * 
	 */
	public VOCLExpNegateCommand() {
		super(ConnectionCommand_Label);
	}

	/**
	 * Override Super Method
	 * @return true if a container is set
	 */
	@Override
	public boolean canExecute() {
		// This null check is the only guard. Without a container, executeUpdate would throw.
		if (container == null) {
			return false;
		}		
		return true;
	}

	/**
	 * Execute the Command
	 *
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		executeUpdate();
	}

	/**
	 * Override Super Method which simply return the static Label of this command
	 */
	public String getLabel() {
		// Always returns the static label, whatever was passed to setLabel.
		return VOCLExpNegateCommand.ConnectionCommand_Label;
	}

	/**
		 * Undo Command
		 *
		 * @see org.eclipse.gef.commands.Command#undo()
		 */
	public void undo() {
		// Undo and redo reuse the toggle, which is its own inverse. This holds only while execute,
		// undo and redo strictly alternate, because two toggles in a row cancel out.
		executeUpdate();
	}

	/**
	 * Redo Command
	 *
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	public void redo() {
		executeUpdate();
	}

	/**
	 * Execute this Command
	 * 
	 * toggles the negation flag of the container
	 */
	private void executeUpdate() {
		boolean negated = container.isIsNegated();
		container.setIsNegated(!negated);
	}

	/**
	 * Accessor for the container
	 */
	public VOCLExpression getContainer() {
		return container;
	}

	/**
	 * Accessor for the container
	 * @param container
	 */
	public void setContainer(VOCLExpression container) {
		this.container = container;
	}
}
