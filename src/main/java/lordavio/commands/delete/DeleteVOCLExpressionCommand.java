package lordavio.commands.delete;

import VOCLModel.BoolExp;
import VOCLModel.Constraint;
import VOCLModel.ExpressionType;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.commands.Command;

import lordavio.model.VOCLModelManager;

/**
 * This Command deletes a specified Expression<br>
 * <br>
 * This Command belongs to a VOCLExpression<br>
 * <p>
 * It deletes the specified VOCLExpression if it is a Constraint. If it is not a Constraint then 
 * parameters given by caller will be used to determine in which sub-VOCLExpression the deleted expression was in.
 * </p>
 * 
 * @category Delete_Commands
 * @param expression which VOCLExpression should be deleted
 * @param container the direct Parent (which contains the deleted VOCLExpression) 
 */
public class DeleteVOCLExpressionCommand extends Command{

	/**
	 * the expression which should be deleted 
	 */
	private VOCLExpression expression;
	/**
	 * the direct Parent (which contains the deleted VOCLExpression) given by caller
	 */
	private Object container;
	
	/**
	 * a List which contains Variable-Declarations and which belong to the deleted VOCLExpression
	 */
	private List vardec = new LinkedList();

	/**
	 * The owning constraint is found by execute. Undo and redo reuse it, so they must only run
	 * after execute.
	 */
	private Constraint constraint;
	
	/**
	 * This is the empty placeholder that takes the deleted expression's slot. Redo puts back this
	 * same instance.
	 */
	private NavExpContainer navexp;
	
	private DeleteSetClassifierRole deleteSetClassifier;
	/**
	 * Kept from execute so that undo and redo can recreate or delete the same Is-In tags without
	 * walking the expression again.
	 */
	DeleteVOCLExpression deleteExp;
	/**
	 * Constructor
	 * Construct a DeleteVOCLExpression Command
	 */
	public DeleteVOCLExpressionCommand(){}
	
	/**
	 * Constructor
	 * Construct a DeleteVOCLExpression Command
	 * @param label
	 */
	public DeleteVOCLExpressionCommand(String label){
		super(label);
	}

	/**
	 * Execute the command:<br><br>
	 * If the VOCLExpression that should be deleted is a Constraint VOCLExpression, then it will delete it.<br>
	 * Else it will save the Variable-Declaration in a list, after that it will save all Is-In tags in a list and delete in all it find in this exp and all of sub-exp<br>
	 * Then it migth delete the exist Set-ClassifierRole.<br> 
	 * At the End the Context will be save.<br>
	 * 
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		
		// A Constraint is removed straight from the diagram's list, so container must then be a
		// VOCLDiagramm. Variable declarations and Is-In tags are left untouched in this case.
		if(expression instanceof Constraint){
			((VOCLDiagramm)container).getConstraint().remove(expression);
			return;
		}
		// Cleared so a repeated execute does not carry declarations over from an earlier run. The
		// list goes to deleteExp, and its contents are removed from the constraint below.
		vardec.clear();
		deleteExp = new DeleteVOCLExpression(vardec);
		deleteExp.deleteExpression(expression);
		
		constraint = null;
		VOCLExpression exp = expression;
		
		// Walks up eContainer until the parent is a Constraint. The expression must sit below one,
		// otherwise the walk reaches a null container and fails.
		while(constraint == null){
			if(exp.eContainer()instanceof Constraint){
				constraint =  (Constraint)exp.eContainer();
				continue;
			}
			exp = (VOCLExpression)exp.eContainer();
		}
		constraint.getVariableDeclaration().removeAll(vardec);
		
		// Predicate containers get no placeholder. Their parent must be a NavExpContainer, and
		// container is not used in this branch.
		if(expression instanceof PredicateContainer){
			PredicateContainer predicate = (PredicateContainer)expression;
			deleteSetClassifier = new DeleteSetClassifierRole(constraint,predicate.getPredicat().getCallVar(),(NavExpContainer)predicate.eContainer(),predicate.getPredicat());
			deleteSetClassifier.execute();
			return;
		}
				
		// Any other expression is replaced by an empty NavExpContainer with the same exptype, so
		// setInContainer puts it into the slot the deleted one held.
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		navexp = mfc.createNavExpContainer();
		navexp.setExptype(expression.getExptype());
		
		setInContainer(navexp);

	}
	
	/**
	 * Help method<br>
	 * set a VOCLExpression in its container (dependent on the ExpressionType of the VOCLExpression)<br>
	 * @param exp the VOCLExpression which will be append to its container   
	 */
	private void setInContainer(VOCLExpression exp){
		// The exptype value names the slot: 0 is the Constraint or PredicateContainer body, 1 and 2
		// the BoolExp operands, 3 to 5 IfExp if/then/else, and 6 and 7 LetExp let/in. container must
		// have the matching type or the cast fails. Other values change nothing. Each slot is set to
		// null first, then to exp.
		switch(exp.getExptype().getValue()){
			case ExpressionType.EXP:
				if(container instanceof Constraint){
					((Constraint)container).setVOCLExpression(null);
					((Constraint)container).setVOCLExpression(exp);
				}else{
					((PredicateContainer)container).setVOCLExpression(null);
					((PredicateContainer)container).setVOCLExpression(exp);
				}
				break;
			case ExpressionType.OP_1:			
				((BoolExp)container).setOp1(null);
				((BoolExp)container).setOp1(exp);
				break;
			case ExpressionType.OP_2:
				((BoolExp)container).setOp2(null);
				((BoolExp)container).setOp2(exp);
				break;
			case ExpressionType.IF_E:
				((IfExp)container).setIfExpression(null);
				((IfExp)container).setIfExpression(exp);
				break;
			case ExpressionType.THEN_E:
				((IfExp)container).setThenExpression(null);
				((IfExp)container).setThenExpression(exp);
				break;
			case ExpressionType.ELSE_E:
				((IfExp)container).setElseExpression(null);
				((IfExp)container).setElseExpression(exp);
				break;
			case ExpressionType.LET_E:
				((LetExp)container).setLetExpression(null);
				((LetExp)container).setLetExpression(exp);
				break;
			case ExpressionType.IN_E:
				((LetExp)container).setInExpression(null);
				((LetExp)container).setInExpression(exp);
				break;
			default:break;
		}
	}
	
	/**
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	public void redo() {
		
		if(expression instanceof Constraint){
			((VOCLDiagramm)container).getConstraint().remove(expression);
			return;
		}
		// Redo reuses what execute collected instead of walking the expression again.
		constraint.getVariableDeclaration().removeAll(vardec);
		
		if(expression instanceof PredicateContainer){
			deleteSetClassifier.execute();
			
			return;
		}
		
		setInContainer(navexp);
		deleteExp.getListIsIn().deleteAllIsIn();
	}
	
	/**
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	public void undo() {
		if(expression instanceof Constraint){
			((VOCLDiagramm)container).getConstraint().add(expression);
			return;
		}
		constraint.getVariableDeclaration().addAll(vardec);
		
		if(expression instanceof PredicateContainer){
			deleteSetClassifier.undo();
			return;
		}
				
		// The original expression goes back into its slot, replacing the placeholder.
		setInContainer(expression);
		deleteExp.getListIsIn().createAllIsIn();
		
	}

	/**
	 * Accessor for the  VOCLExpression which should be deleted
	 * @param expression
	 */
	public void setExpression(VOCLExpression expression) {
		this.expression = expression;
	}

	/**
	 * Accessor for the the direct Parent (which contains the deleted VOCLExpression) given by caller
	 * @param container
	 */
	public void setContainer(Object container) {
		// Must match the expression: a VOCLDiagramm for a Constraint, otherwise the parent type
		// expected for its exptype.
		this.container = container;
	}

}
