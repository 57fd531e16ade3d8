/*
 * Draws a predicate container: a title naming the quantifier and the iterator variable, over a
 * body pane for its expression. The two setters each store their value and rebuild the title, so
 * they may be called in any order.
 */
package lordavio.figure;

import VOCLModel.PredikatType;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;

/**
 * A predicate container: "FORALL it" or "EXISTS it" above the body, which its expression fills.
 */
public class PredicatContainerFigure extends Figure {

	private Label title = BoolExpFigure.createTitle("");

	private IFigure body;

	/**
	 * Starts at 0 until setPredicatType is called.
	 */
	private int predicatType;

	private String iterator = "";

	public PredicatContainerFigure() {
		setLayoutManager(new BorderLayout());
		setBorder(new LineBorder(ColorConstants.darkGray));
		add(title, BorderLayout.TOP);
		body = BoolExpFigure.createPane(null);
		add(body, BorderLayout.CENTER);
		updateTitle();
	}

	/**
	 * 0 is FORALL, 1 EXISTS, as the values of PredikatType.
	 */
	public void setPredicatType(int predicatType) {
		this.predicatType = predicatType;
		updateTitle();
	}

	public void setIterator(String iterator) {
		this.iterator = iterator;
		updateTitle();
	}

	private void updateTitle() {
		// Any value other than PredikatType.FORALL reads EXISTS; for FORALL with iterator p the
		// title is "FORALL p".
		title.setText((predicatType == PredikatType.FORALL ? "FORALL " : "EXISTS ") + iterator);
	}

	public IFigure getBody() {
		return body;
	}
}
