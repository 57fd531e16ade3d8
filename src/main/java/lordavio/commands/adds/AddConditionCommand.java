package lordavio.commands.adds;

import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.commands.Command;

import lordavio.model.ConditionElement;
import lordavio.model.VOCLModelManager;

/**
 * Replaces the conditions of a {@link NavExpContainer} and keeps the
 * variable declarations of the enclosing {@link Constraint} in sync.
 */

public class AddConditionCommand extends Command {
	/**
	 * The label for this {@link Command}
	 */
	private static final String ConnectionCommand_Label = "conditions";
	/**
	 * adescription of this {@link Command}
	 */
	private static final String ConnectionCommand_Description = "conditions in container";

	private boolean RightSideVar = false;
	private VariableDeclaration left, right;
	/**
	 * The new conditions of the container
	 */
	private List conditionsList = new LinkedList(); 
	/**
	 * The conditions before execution, used for undo
	 */
	private List oldConditionsList = new LinkedList();; 
	private Constraint constraint;
	/**
	 * The container whose conditions are replaced
	 */
	protected NavExpContainer container;

	public AddConditionCommand() {
		super(ConnectionCommand_Label);
		}

	/**
	 * validation of this command happens here
	 * 
	 * @return true if this {@link Command} can be executed
	 */
	public boolean canExecute() {

		// Only the container is checked; the constraint must also be set before execute, undo or
		// redo.
		if (container == null)
			return false;

		return true;
	}

	/**
	 * {@link Command}
	 */
	public void execute() {	
		// Snapshot the current conditions first, because insertList clears the container and undo
		// rebuilds from this copy.
		createList(oldConditionsList);
		insertList(conditionsList);
	}

	/**
	 * Rebuilds the container with new Condition and VariableDeclaration objects, so undo and redo
	 * never restore the earlier instances.
	 */
	private void insertList(List list) {
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		Iterator i = container.getCondition().iterator();
		while(i.hasNext()){
			Condition cond = (Condition)i.next();
			constraint.getVariableDeclaration().remove(cond.getLeft());
			// A blank value marks a condition whose right side is a variable, so only then is the
			// right declaration removed.
			if(cond.getValue().trim().length()==0){
				constraint.getVariableDeclaration().remove(cond.getRight());
			}
		}
		container.getCondition().clear();
		Iterator j = list.iterator();
		while(j.hasNext()){
			Condition condition = mfc.createCondition();
			ConditionElement con = (ConditionElement)j.next();
			condition.setOp(con.getOp());
			// left side variable
				VariableDeclaration left = mfc.createVariableDeclaration();
				left.setVarName(con.getLeftVarName());
				left.setType(con.getLeftVarType());
				constraint.getVariableDeclaration().add(left);
				condition.setLeft(left);
			// check for right side variable
				if(con.isRightVar()){
					VariableDeclaration right = mfc.createVariableDeclaration();
					right.setVarName(con.getRightVarName());
					right.setType(con.getRightVarType());
					constraint.getVariableDeclaration().add(right);
					condition.setRight(right);
					// The value is left empty so that createList and the next insertList recognise
					// the right-side variable.
					condition.setValue("");
				}else{
					condition.setValue(con.getValue());
				}
			container.getCondition().add(condition);
		}
		
	}

	/**
	 * {@link Command}
	 */
	public String getLabel() {
		return ConnectionCommand_Label;
	}

	/**
	 * {@link Command}
	 */
	public void redo() {
		insertList(conditionsList);
	}

	/**
	 * {@link Command}
	 */
	public void undo() {
		insertList(oldConditionsList);
	}

	public NavExpContainer getContainer() {
		return container;
	}

	public void setContainer(NavExpContainer container) {
		this.container = container;
	}
	
	public Constraint getConstraint() {
		return constraint;
	}

	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}
	

	
	/**
	 * Converts the container's conditions into ConditionElements; every condition is expected to
	 * have a left variable.
	 */
	private void createList(List list){
		list.clear();
		Iterator i = getContainer().getCondition().iterator();
		while(i.hasNext()){
			Condition condition = (Condition)i.next(); 
			ConditionElement con = new ConditionElement();
			// left variable is always set
				VariableDeclaration left  =condition.getLeft();
				con.setLeftVarName(left.getVarName());
				con.setLeftVarType(left.getType());
				con.setOp(condition.getOp());
				con.setValue(condition.getValue());
			// check if there is a right side variable
				if(condition.getValue().trim().length()==0){
					VariableDeclaration right  =condition.getRight() ;
					con.setRightVarName(right.getVarName());
					con.setRightVarType(right.getType());
					con.setRightVar(true);
				}
					list.add(con);
		}
	}

	public List getConditionsList() {
		// Refilled from the live model on each call, replacing any list set earlier.
		createList(conditionsList);
		return conditionsList;
	}

	public void setConditionsList(List list) {
		this.conditionsList = new LinkedList(list);
	}
}
