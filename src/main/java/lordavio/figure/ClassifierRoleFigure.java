package lordavio.figure;

import VOCLModel.Method;
import VOCLModel.VariableDeclaration;

import org.eclipse.draw2d.Label;

import lordavio.editors.LordaVioConstants;

/**
 * A classifier role: "var : Class", its attributes and, if it has one, its method call, e.g.
 * "r = age(d :Date) :Integer".
 */
public class ClassifierRoleFigure extends AbstractNodeFigure {

	private Label method = new Label();

	public ClassifierRoleFigure(String varName, String className) {
		super(varName, className, 1);
		method.setFont(LordaVioConstants.font);
		add(method);
	}

	public void setMethod(boolean visible) {
		method.setVisible(visible);
	}

	public void setMethodStr(Method met) {
		String text = met.getName() + "(";
		for (int i = 0; i < met.getCall().size(); i++) {
			VariableDeclaration param = (VariableDeclaration) met.getCall().get(i);
			text += (i > 0 ? ", " : "") + param.getVarName() + " :" + param.getType();
		}
		text += ") :" + met.getType();
		if (met.getRReturn() != null)
			text = met.getRReturn().getVarName() + " = " + text;
		method.setText(text);
	}
}
