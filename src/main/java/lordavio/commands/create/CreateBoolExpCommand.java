/*
 * Replaces a placeholder navigation container with a binary boolean expression. execute gives the
 * BoolExp a new sash oriented by the vertical flag, sets its proportion to 0.5 and sets its
 * operator from kind. It then fills both operands with fresh placeholder containers, each passed
 * through dublicate together with navexp. Only after that does super.execute insert the expression
 * and update the constraint's variable declarations from dublicate's lists.
 */
package lordavio.commands.create;

import VOCLModel.BoolExp;
import VOCLModel.BoolType;
import VOCLModel.ExpressionType;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLSash;

import lordavio.model.VOCLModelManager;

/**
 * Create a And/Or/Implies/Xor ExpContainer
 * 
 *
 */
public class CreateBoolExpCommand extends CreateExpressionCommand {

	protected VOCLSash sash;
	
	private int kind = 0;
	
	private boolean vertical = true;
	
	/**
	 * Create a And/Or/Implies/Xor ExpContainer
	 */
	@Override
	public void execute() {
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		sash = mfc.createVOCLSash();
		sash.setVertikal(isVertical());
		((BoolExp)expression).setVOCLSash(sash);
		((BoolExp)expression).setProportion(0.5);
		
		// kind holds a BoolType int value. Any value other than OR, AND, XOR or IMPLIES leaves the
		// expression's operator unchanged.
		switch (getKind()) {
		case BoolType.OR:
			((BoolExp)expression).setKind(BoolType.OR_LITERAL);
			break;
		case BoolType.AND:
			((BoolExp)expression).setKind(BoolType.AND_LITERAL);
			break;
		case BoolType.XOR:
			((BoolExp)expression).setKind(BoolType.XOR_LITERAL);
			break;
		case BoolType.IMPLIES:
			((BoolExp)expression).setKind(BoolType.IMPLIES_LITERAL);
			break;	
		default:
			break;
		}
		
		NavExpContainer container1 = mfc.createNavExpContainer();
		((BoolExp)expression).setOp1(container1);
        dublicate.dublicateContainer(container1,navexp);
		// Tagging the operands OP_1 and OP_2 lets a later create command on either operand put its
		// result into the matching slot of this BoolExp.
		container1.setExptype(ExpressionType.OP_1_LITERAL);
		
		
		NavExpContainer container2 = mfc.createNavExpContainer();
		((BoolExp)expression).setOp2(container2);
        dublicate.dublicateContainer(container2, navexp);
		container2.setExptype(ExpressionType.OP_2_LITERAL);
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

}
