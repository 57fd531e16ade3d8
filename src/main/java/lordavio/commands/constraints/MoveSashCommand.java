/*
 * Changes the split proportion of one expression's sash as an undoable GEF command. execute stores
 * the current proportion in oldprop and writes the new one. undo writes oldprop back and redo
 * writes proportion again, so undo depends on execute having run first. A BoolExp or LetExp has
 * one proportion, while an IfExp has a vertical and a horizontal one, chosen by the vertical flag.
 * For any other expression type the command changes nothing.
 */
package lordavio.commands.constraints;

import VOCLModel.BoolExp;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.VOCLExpression;

import org.eclipse.gef.commands.Command;

/**
 * Move the Sashs
 * 
 *
 */
public class MoveSashCommand extends Command {
	
	VOCLExpression exp = null;
	
	/**
	 * Target proportion. For example, on a BoolExp at 0.5 with 0.3 here, execute stores 0.5 and
	 * sets 0.3, undo restores 0.5 and redo sets 0.3 again.
	 */
	double proportion = 0;
	
	double oldprop = 0;
	
	private boolean vertical;

	/**
	 * This constructor leaves vertical false, so on an IfExp it moves the horizontal proportion.
	 */
	public MoveSashCommand( VOCLExpression exp , double proportion) {
		this.exp = exp;
		this.proportion = proportion;
	}
	
	public MoveSashCommand( VOCLExpression exp , double proportion,boolean v) {
		this.exp = exp;
		this.proportion = proportion;
		vertical = v;
	}
	
	

	public void execute() {
        if(exp instanceof BoolExp){
        	oldprop = ((BoolExp)exp).getProportion();
        	((BoolExp)exp).setProportion(proportion);
        }
        
        if(exp instanceof LetExp){
        	oldprop = ((LetExp)exp).getProportion();
        	((LetExp)exp).setProportion(proportion);
        }
        
        if(exp instanceof IfExp){
        	if(vertical){
        		oldprop = ((IfExp)exp).getProportionV();
        		((IfExp)exp).setProportionV(proportion);
        	}else {
            	oldprop = ((IfExp)exp).getProportionH();
            	((IfExp)exp).setProportionH(proportion);
			}
        	
        }
	}
	
	public void redo() {
		if(exp instanceof BoolExp){
			((BoolExp)exp).setProportion(proportion);
        }
        
        if(exp instanceof LetExp){
        	((LetExp)exp).setProportion(proportion);
        }
        
        if(exp instanceof IfExp){
        	if(vertical){
        		((IfExp)exp).setProportionV(proportion);
        	}else {
            	((IfExp)exp).setProportionH(proportion);
			}
        	
        }
	}
	
	public void undo() {
		if(exp instanceof BoolExp){
			((BoolExp)exp).setProportion(oldprop);
        }
        
        if(exp instanceof LetExp){
        	((LetExp)exp).setProportion(oldprop);
        }
        
        if(exp instanceof IfExp){
        	if(vertical){
        		((IfExp)exp).setProportionV(oldprop);
        	}else {
            	((IfExp)exp).setProportionH(oldprop);
			}
        	
        }
	}
}
