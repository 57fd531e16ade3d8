/*
 * Connects a set classifier role to a plain classifier role with an IsIn association, and makes
 * the plain role's call variable the set's iterator. canExecute accepts one set role and one plain
 * role whose call variable matches that iterator by name and type. execute first finds the
 * enclosing constraint, and createConnection then drops the plain role's own variable declaration
 * from it. undo restores that declaration and call variable; redo removes it again.
 */
package lordavio.commands.connect;

import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VariableDeclaration;

public class IsInConnectCommand extends ConnectCommand{
	
	private Constraint constraint;
	private VariableDeclaration var;
	
	private static final String ConnectionCommand_Label = 
		"associationIsIn"; //$NON-NLS-1$
	private static final String ConnectionCommand_Description = 
		"AssociationRole IsIn connection command"; //$NON-NLS-1$
	/**
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	public boolean canExecute() {	
		if((source!=null)&(target!=null)&(association!=null)){
			// & binds tighter than |, so this reads as (set source and plain target) or (plain
			// source and set target).
			if((source instanceof SetClassifierRole) & (target instanceof ClassifierRole)
				|(source instanceof ClassifierRole) & (target instanceof SetClassifierRole)){
				if((source instanceof SetClassifierRole) & (target instanceof ClassifierRole)){
					if(target.getCallVar()==null)return false;
					if(((SetClassifierRole)source).getPredicateContainer()==null)return false;
					// walk up to the enclosing predicate container or constraint
					VOCLExpression pred = (VOCLExpression)target.eContainer();
					// Climbs eContainer links from the plain role to the nearest predicate
					// container or constraint. The result must be the set's own predicate
					// container, so a role inside a nested predicate container is rejected.
					while(!(pred instanceof PredicateContainer)&!(pred instanceof Constraint)){
						pred = (VOCLExpression)pred.eContainer();
					}
					if(!((SetClassifierRole)source).getPredicateContainer().equals(pred))return false;
					String nameIt = ((SetClassifierRole)source).getPredicateContainer().getIterator().getVarName();
					String typeIt = ((SetClassifierRole)source).getPredicateContainer().getIterator().getType();
					// Example: an iterator declared as x of type Person passes only if the role's
					// call variable is also named x with type Person.
					if(!(nameIt.equals(target.getCallVar().getVarName())) | !(typeIt.equals(target.getCallVar().getType())))return false;
					return true;
				}
				else if((source instanceof ClassifierRole) & (target instanceof SetClassifierRole)){
					if(source.getCallVar()==null)return false;
					if(((SetClassifierRole)target).getPredicateContainer()==null)return false;
					// walk up to the enclosing predicate container or constraint
					VOCLExpression pred = (VOCLExpression)source.eContainer();
					while(!(pred instanceof PredicateContainer)&!(pred instanceof Constraint)){
						pred = (VOCLExpression)pred.eContainer();
					}
					if(!((SetClassifierRole)target).getPredicateContainer().equals(pred))return false;
					String nameIt = ((SetClassifierRole)target).getPredicateContainer().getIterator().getVarName();
					String typeIt = ((SetClassifierRole)target).getPredicateContainer().getIterator().getType();
					if(!(nameIt.equals(source.getCallVar().getVarName())) | !(typeIt.equals(source.getCallVar().getType())))return false;
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	public void execute(){
		// Reset so that a repeated execute searches again. The loop walks up from the container
		// until an expression's parent is a Constraint, then reads that expression's constraint.
		constraint = null;
		VOCLExpression exp = container;
		while(constraint == null){
			if(exp.eContainer() instanceof Constraint){
				constraint = exp.getConstraint();
			}
			else exp = (VOCLExpression)exp.eContainer();
		}
		super.execute();	
	}

	/**
	 * The plain end gets the IsIn name. Its old call variable is kept in var so that undo can put
	 * it back into the constraint.
	 */
	protected void createConnection(){
		if(target instanceof ClassifierRole){
			var = target.getCallVar();
			constraint.getVariableDeclaration().remove(var);
			target.setCallVar(((SetClassifierRole)source).getPredicateContainer().getIterator());
			targetName = "IsIn";
			sourceName = "";
		}
		else{
			var = source.getCallVar();
			constraint.getVariableDeclaration().remove(var);
			source.setCallVar(((SetClassifierRole)target).getPredicateContainer().getIterator());
			sourceName = "IsIn";
			targetName = "";
		}
		super.createConnection();

	}

	public void redo() {
		constraint.getVariableDeclaration().remove(var);
		if(target instanceof ClassifierRole)target.setCallVar(((SetClassifierRole)source).getPredicateContainer().getIterator());
		else source.setCallVar(((SetClassifierRole)target).getPredicateContainer().getIterator());
		super.redo();
	}

	public void undo() {
		constraint.getVariableDeclaration().add(var);
		if(target instanceof ClassifierRole)target.setCallVar(var);
		else source.setCallVar(var);
		super.undo();
	}

}
