/*
 * Replaces a placeholder container with an if-then-else expression. execute gives the IfExp a
 * horizontal and a vertical sash, each at proportion 0.5. It also adds three fresh placeholders,
 * each passed through dublicate with navexp and tagged IF_E, THEN_E and ELSE_E, so later create
 * commands can fill each branch. super.execute then inserts the expression and updates the
 * constraint's variable declarations.
 */
package lordavio.commands.create;

import VOCLModel.ExpressionType;
import VOCLModel.IfExp;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLSash;

import lordavio.model.VOCLModelManager;

public class CreateIfExpCommand extends CreateExpressionCommand {

	protected VOCLSash sashH;
	
	protected VOCLSash sashV;
	
	private int kind = 0;
	
	/**
	 * Create a If then else expression
	 */
	@Override
	public void execute() {
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		// sashH is marked non-vertical and pairs with proportionH, while sashV pairs with
		// proportionV. MoveSashCommand picks between the two by its vertical flag.
		sashH = mfc.createVOCLSash();
		sashH.setVertikal(false);
		sashV = mfc.createVOCLSash();
		sashV.setVertikal(true);
		((IfExp)expression).setHorizontal(sashH);
		((IfExp)expression).setProportionH(0.5);
		((IfExp)expression).setVertikal(sashV);
		((IfExp)expression).setProportionV(0.5);
		
		
		NavExpContainer container3 = mfc.createNavExpContainer();
        dublicate.dublicateContainer(container3,navexp);
		container3.setExptype(ExpressionType.IF_E_LITERAL);
		((IfExp)expression).setIfExpression(container3);
		
		NavExpContainer container1 = mfc.createNavExpContainer();
		dublicate.dublicateContainer(container1,navexp);
		container1.setExptype(ExpressionType.THEN_E_LITERAL);
		((IfExp)expression).setThenExpression(container1);
		
		NavExpContainer container2 = mfc.createNavExpContainer();
		dublicate.dublicateContainer(container2,navexp);
		container2.setExptype(ExpressionType.ELSE_E_LITERAL);
		((IfExp)expression).setElseExpression(container2);
		super.execute();
	}
	
	public int getKind() {
		return kind;
	}

}
