package lordavio.figure;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.XYLayout;

import lordavio.editors.LordaVioConstants;

/**
 * A navigation-expression container: its conditions in a row at the top, its classifier nodes and
 * predicate container placed freely below. A negated container is drawn in the negate colour.
 */
public class NavExpContainerFigure extends Figure {

	private IFigure conditionPane = new Figure();

	private IFigure freeFormPane = new Figure();

	public NavExpContainerFigure(boolean negated) {
		setLayoutManager(new BorderLayout());
		setBorder(new LineBorder(ColorConstants.lightGray));
		setOpaque(true);
		conditionPane.setLayoutManager(new FlowLayout());
		freeFormPane.setLayoutManager(new XYLayout());
		add(conditionPane, BorderLayout.TOP);
		add(freeFormPane, BorderLayout.CENTER);
		setNegated(negated);
	}

	public void setNegated(boolean negated) {
		setBackgroundColor(negated ? LordaVioConstants.negateColor : LordaVioConstants.container);
	}

	public IFigure getConditionPane() {
		return conditionPane;
	}

	public IFigure getFreeFormPane() {
		return freeFormPane;
	}
}
