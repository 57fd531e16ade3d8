package lordavio.commands.create;

import VOCLModel.BoolExp;
import VOCLModel.Constraint;
import VOCLModel.ExpressionType;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.VOCLExpression;

import org.eclipse.gef.commands.Command;

import lordavio.model.DublicateExpression;

/**
 * Base Command to create a new Expression. Is the undo and redo method already
 * done this class just need to overwrite the execute method.
 * 
 * 
 */
public abstract class CreateExpressionCommand extends Command {

	/**
	 * The navContainer where the new Expression should be instead.
	 */
	protected VOCLExpression container;

	/**
	 * The placeholder navExpContainer that the new expression replaces.
	 */
	protected NavExpContainer navexp;
	
	
	protected VOCLExpression expression;
	
	
	protected String name;
	
	private ExpressionType type;
	
	protected Constraint constraint;
	
	protected DublicateExpression dublicate = new DublicateExpression();

	/**
	 * Constructor
	 */
	public CreateExpressionCommand() {
	}

	/**
	 * Constructor
	 * 
	 * @param label
	 *            for the command
	 */
	public CreateExpressionCommand(String label) {
		super(label);
	}

	/**
	 * Verify that the Command can be executed.
	 */
	@Override
	public boolean canExecute() {
		// The navexp must also have been set through setNavexp, because execute relies on the type
		// and constraint it fills in.
		if (container == null || expression == null)
			return false;
		return true;
	}

	public void execute() {
		expression.setExptype(type);
		createModel(expression);
		// The old and new lists are filled by dublicateContainer calls made in subclasses before
		// this point. Removing before adding keeps any declaration found in both lists.
		constraint.getVariableDeclaration().removeAll(dublicate.oldvardec);
		constraint.getVariableDeclaration().addAll(dublicate.newvardec);		
	}
	
	protected void createModel(VOCLExpression exp) {
		int position = type.getValue();
		
		// positions follow the ExpressionType values
		switch (position) {
		// The container must be of the class that matches the type, or the cast throws
		// ClassCastException. Type values outside 0 to 7 change nothing.
		case ExpressionType.EXP:
			// Position 0 belongs either to a Constraint or to a PredicateContainer. Any other
			// container type fails the cast.
			if(container instanceof Constraint){
				Constraint constraint = (Constraint) container;
				constraint.setVOCLExpression(null);
				constraint.setVOCLExpression(exp);
			}else {
				PredicateContainer pred = (PredicateContainer) container;
				pred.setVOCLExpression(null);
				pred.setVOCLExpression(exp);
			}
			break;
		case ExpressionType.OP_1:

			BoolExp boolexp1 = (BoolExp) container;
			boolexp1.setOp1(null);
			boolexp1.setOp1(exp);
			break;

		case ExpressionType.OP_2:

			BoolExp boolexp2 = (BoolExp) container;
			boolexp2.setOp2(null);
			boolexp2.setOp2(exp);
			break;

		case ExpressionType.IF_E:

			IfExp ifexp = (IfExp) container;
			ifexp.setIfExpression(null);
			ifexp.setIfExpression(exp);
			break;

		case ExpressionType.THEN_E:

			IfExp thenexp = (IfExp) container;
			thenexp.setThenExpression(null);
			thenexp.setThenExpression(exp);		
			break;

		case ExpressionType.ELSE_E:

			IfExp elseexp = (IfExp) container;
			elseexp.setElseExpression(null);
			elseexp.setElseExpression(exp);
			break;
		
		case ExpressionType.LET_E:

			LetExp letexp = (LetExp) container;
			letexp.setLetExpression(null);
			letexp.setLetExpression(exp);
			break;

		case ExpressionType.IN_E:

			LetExp inexp = (LetExp) container;
			inexp.setInExpression(null);
			inexp.setInExpression(exp);
			break;
		
		default:
			break;
		}
		

	}

	/**
	 * Redo the command.
	 */
	public void redo() {
		// The old isIn links are removed before the expression is reinserted. The new links are
		// recreated only after the declarations are swapped.
		dublicate.getOldIsIn().deleteAllIsIn();
		createModel(expression);
		constraint.getVariableDeclaration().removeAll(dublicate.oldvardec);
		constraint.getVariableDeclaration().addAll(dublicate.newvardec);
		dublicate.getNewIsIn().createAllIsIn();
	}

	/**
	 * Undo the command
	 */
	public void undo() {
		dublicate.getNewIsIn().deleteAllIsIn();
		// Undo puts the original placeholder back. Since the type came from navexp, it returns to
		// the same slot.
		createModel(navexp);
		// Removing before adding keeps any declaration found in both lists, as in execute.
		constraint.getVariableDeclaration().removeAll(dublicate.newvardec);
		constraint.getVariableDeclaration().addAll(dublicate.oldvardec);
		dublicate.getOldIsIn().createAllIsIn();
	}

	/**
	 * Get the new expression.
	 * 
	 * @return the expression
	 */
	public VOCLExpression getExpression() {
		return expression;
	}

	/**
	 * Set the new expression.
	 * 
	 * @param expression
	 *            
	 */
	public void setExpression(VOCLExpression expression) {
		this.expression = expression;
	}

	/**
	 * Get the name of the new expression.
	 * 
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name of the new expression.
	 * 
	 * @param name
	 *            
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the container field
	 * 
	 * @return the container
	 */
	public VOCLExpression getContainer() {
		return container;
	}

	/**
	 * Set the container field
	 * 
	 * @param expression
	 *            the container
	 */
	public void setContainer(VOCLExpression expression) {
		container = expression;
	}
	
	/**
	 * Get the navExpContainer field
	 * 
	 * @return the navExpContainer
	 */
	public NavExpContainer getNavexp() {
		return navexp;
	}

	/**
	 * Set the navExpContainer field. Its ExpressionType becomes the type of
	 * the new expression, and the owning Constraint is looked up.
	 * 
	 * @param navexp
	 */
	public void setNavexp(NavExpContainer navexp) {
		// The new expression takes the placeholder's type, so it fills the same slot.
		type = navexp.getExptype();
		this.navexp = navexp;
		constraint = null;
		VOCLExpression e = navexp;
		// The loop walks up the containers until it reaches the expression directly under a
		// Constraint. The navexp must have such an ancestor, and every step up must be a
		// VOCLExpression.
		while (constraint == null) {
			if (e.eContainer() instanceof Constraint) {
				constraint = e.getConstraint();
			} else {
				e = (VOCLExpression) e.eContainer();
			}
		}
	}

}
