package lordavio.figure;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;

import lordavio.editors.LordaVioConstants;

/**
 * A boolean expression: its kind as title, and below it the split panel with the first operand,
 * the sash and the second operand.
 */
public class BoolExpFigure extends Figure {

	private Label title;

	private IFigure panel;

	private IFigure firstPanel;

	private IFigure secondPanel;

	private VOCLBorderLayout split;

	public BoolExpFigure(boolean verticalSash, String kindName) {
		setLayoutManager(new BorderLayout());
		setBorder(new LineBorder(ColorConstants.gray));
		title = createTitle(kindName);
		add(title, BorderLayout.TOP);
		split = new VOCLBorderLayout(verticalSash);
		panel = new Figure();
		panel.setLayoutManager(split);
		add(panel, BorderLayout.CENTER);
		firstPanel = createPane(null);
		secondPanel = createPane(null);
		panel.add(firstPanel, verticalSash ? BorderLayout.LEFT : BorderLayout.TOP);
		panel.add(secondPanel, verticalSash ? BorderLayout.RIGHT : BorderLayout.BOTTOM);
	}

	/**
	 * The title bar of an expression, a constraint or a predicate container.
	 */
	static Label createTitle(String text) {
		Label title = new Label(text);
		title.setFont(LordaVioConstants.font);
		title.setOpaque(true);
		title.setBackgroundColor(LordaVioConstants.titleColor);
		return title;
	}

	/**
	 * A pane whose expression fills its CENTER, under an optional label.
	 */
	static IFigure createPane(String label) {
		Figure pane = new Figure();
		pane.setLayoutManager(new BorderLayout());
		if (label != null) {
			Label l = new Label(label);
			l.setFont(LordaVioConstants.font);
			pane.add(l, BorderLayout.TOP);
		}
		return pane;
	}

	/**
	 * The split area; it holds the sash.
	 */
	public IFigure getPanel() {
		return panel;
	}

	public IFigure getFirstPanel() {
		return firstPanel;
	}

	public IFigure getSecondPanel() {
		return secondPanel;
	}

	public void setNegated(boolean negated) {
		title.setBackgroundColor(negated ? LordaVioConstants.negateColor : LordaVioConstants.titleColor);
	}

	public void setProportion(double proportion) {
		split.setProportion(proportion);
		panel.revalidate();
	}
}
