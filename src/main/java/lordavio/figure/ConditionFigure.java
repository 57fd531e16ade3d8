package lordavio.figure;

import org.eclipse.draw2d.Label;

import lordavio.editors.LordaVioConstants;

/**
 * A condition of a container, shown as its text, e.g. "( a=5 )".
 */
public class ConditionFigure extends Label {

	public ConditionFigure(String text) {
		super(text);
		setFont(LordaVioConstants.font);
	}

	public void setLabel(String text) {
		setText(text);
	}
}
