/*
 * Replaces a placeholder container with a let-in expression. execute gives the LetExp a sash
 * oriented by the vertical flag at proportion 0.5. It declares a variable from varname and vartype
 * on both the LetExp and the constraint, and adds placeholders tagged LET_E and IN_E.
 * super.execute then inserts the expression. undo and redo wrap the base swap by detaching and
 * reattaching that variable.
 */
package lordavio.commands.create;

import VOCLModel.ExpressionType;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLSash;
import VOCLModel.VariableDeclaration;

import lordavio.model.VOCLModelManager;

/**
 * Create a Let-in ExpContainer
 * 
 *
 */
public class CreateLetExpCommand extends CreateExpressionCommand {

	protected VOCLSash sash;
	
	private int kind = 0;
	
	private boolean vertical = true;
	
	private String varname = "";
	
	private String vartype = "";
	
	VariableDeclaration var;
	
	/**
	 * create a let-in expression 
	 */
	@Override
	public void execute() {
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		sash = mfc.createVOCLSash();
		sash.setVertikal(isVertical());
		((LetExp)expression).setVOCLSash(sash);
		((LetExp)expression).setProportion(0.5);
		
		var = mfc.createVariableDeclaration();
		var.setVarName(varname);
		var.setType(vartype);
		((LetExp)expression).setVariableDeclaration(var);
		// The constraint is found by setNavexp, so setNavexp must be called before execute,
		// otherwise there is no constraint to add the variable to.
		constraint.getVariableDeclaration().add(var);
		
		NavExpContainer container1 = mfc.createNavExpContainer();
		dublicate.dublicateContainer(container1,navexp);
		container1.setExptype(ExpressionType.LET_E_LITERAL);
		((LetExp)expression).setLetExpression(container1);
		
		
		NavExpContainer container2 = mfc.createNavExpContainer();
		dublicate.dublicateContainer(container2,navexp);
		container2.setExptype(ExpressionType.IN_E_LITERAL);
		((LetExp)expression).setInExpression(container2);
		
		super.execute();
	}
	
	public int getKind() {
		return kind;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setVertical(boolean vertical) {
		this.vertical = vertical;
	}

	/**
	 * undo the Command
	 */
	@Override
	public void undo() {
		((LetExp)expression).setVariableDeclaration(null);
		// The variable is removed before super.undo restores navexp and re-adds dublicate's old
		// declarations.
		constraint.getVariableDeclaration().remove(var);
		super.undo();
	}
	
	/**
	 * redo the command
	 */
	@Override
	public void redo() {
		// This reverses undo's order: the variable goes back first, then super.redo swaps the
		// expression in again.
		constraint.getVariableDeclaration().add(var);
		((LetExp)expression).setVariableDeclaration(var);
		super.redo();
	}

	public String getVarname() {
		return varname;
	}

	public String getVartype() {
		return vartype;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

	public void setVartype(String vartype) {
		this.vartype = vartype;
	}
	
}
