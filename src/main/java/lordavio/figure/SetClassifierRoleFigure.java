package lordavio.figure;

import VOCLModel.OpKind;
import VOCLModel.SetClassifierRole;

import org.eclipse.draw2d.Label;

import lordavio.editors.LordaVioConstants;

/**
 * A collection classifier role, drawn with a double-width border: "var : Class", its attributes
 * and its collection operation. The figure reads the model once, when created; later changes come
 * through setSetOperation, setClassVarName and the attribute methods.
 */
public class SetClassifierRoleFigure extends AbstractNodeFigure {

	private Label operation = new Label();

	public SetClassifierRoleFigure(String varName, String className, SetClassifierRole model) {
		super(varName, className, 2);
		operation.setFont(LordaVioConstants.font);
		add(operation);
		setSetOperation(model.getOpKind().getValue(),
				model.getOpVar() != null ? model.getOpVar().getVarName() : "",
				model.getIteratorVar() != null ? model.getIteratorVar().getVarName() : "");
		setAttributes(model.getAttribute());
	}

	/**
	 * kind 0 is no operation, 1 isEmpty, 2 notEmpty, 3 the size into countVar, 4 the sum of
	 * summandVar into countVar.
	 */
	public void setSetOperation(int kind, String countVar, String summandVar) {
		String text = "";
		switch (kind) {
		case OpKind.EMPTY:
			text = "isEmpty()";
			break;
		case OpKind.NOT_EMPTY:
			text = "notEmpty()";
			break;
		case OpKind.COUNT:
			text = countVar + " = size()";
			break;
		case OpKind.SUM:
			text = countVar + " = sum(" + summandVar + ")";
			break;
		default:
			break;
		}
		operation.setText(text);
		operation.setVisible(text.length() > 0);
	}
}
