/*
 * Draws a constraint as a white, opaque box with a two-pixel black border, the header as a title
 * bar on top and a body pane filling the rest, into which callers add the expression figure
 * through getBody.
 */
package lordavio.figure;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;

/**
 * A constraint: its header ("Context ... inv: name") above the body, which its expression fills.
 */
public class ConstraintFigure extends Figure {

	private IFigure body;

	private Label header;

	public ConstraintFigure(String header) {
		setLayoutManager(new BorderLayout());
		setBorder(new LineBorder(ColorConstants.black, 2));
		setOpaque(true);
		setBackgroundColor(ColorConstants.white);
		this.header = BoolExpFigure.createTitle(header);
		add(this.header, BorderLayout.TOP);
		// The pane has no label, so its CENTER is left for the expression.
		body = BoolExpFigure.createPane(null);
		add(body, BorderLayout.CENTER);
	}

	public IFigure getBody() {
		return body;
	}

	public void setHeader(String text) {
		header.setText(text);
	}
}
