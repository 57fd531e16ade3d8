/*
 * Removes an IsIn association and gives the plain classifier role its own call variable again.
 * execute finds the enclosing constraint and builds a new variable declaration that copies the
 * name and type of the iterator the role currently uses. deleteConnection adds this declaration to
 * the constraint and sets it as the call variable before removing the association. undo takes it
 * out and points the role back at the iterator.
 */
package lordavio.commands.connect;

import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import lordavio.model.VOCLModelManager;

public class IsInDisconnectCommand extends NavDisconnectCommand {
	private VariableDeclaration var;
	private Constraint constraint;
	protected VOCLModel4Factory mfc = VOCLModelManager.getFactory();

	public IsInDisconnectCommand() {
		super();
	}

	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute() {
		constraint = null;
		VOCLExpression exp = container;
		while(constraint == null){
			if(exp.eContainer() instanceof Constraint){
				constraint = exp.getConstraint();
			}
			else exp = (VOCLExpression)exp.eContainer();
		}
		var = mfc.createVariableDeclaration();
		if(target instanceof ClassifierRole){
			var.setVarName(target.getCallVar().getVarName());
			var.setType(target.getCallVar().getType());
		}
		else{
			var.setVarName(source.getCallVar().getVarName());
			var.setType(source.getCallVar().getType());
		}
		super.execute();
	}

	protected void deleteConnection() {
		constraint.getVariableDeclaration().add(var);
		if(target instanceof ClassifierRole)target.setCallVar(var);
		else source.setCallVar(var);
		super.deleteConnection();
	}

	/**
	 * The parent's redo calls the overridden deleteConnection, so the same var is added again and
	 * no new one is created.
	 */
	public void redo() {
		super.redo();
	}
	
	public void undo() {
		constraint.getVariableDeclaration().remove(var);
		if(target instanceof ClassifierRole)target.setCallVar(((SetClassifierRole)source).getPredicateContainer().getIterator());
		else source.setCallVar(((SetClassifierRole)target).getPredicateContainer().getIterator());
		super.undo();
	}
}
