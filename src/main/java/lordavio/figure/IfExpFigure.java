/*
 * Lays out an if-then-else as two nested splits: hPanel stacks the IF pane over vPanel, and vPanel
 * places THEN left of ELSE. Each split keeps its own proportion, 0.5 by default, and a sash child
 * given the CENTER constraint sits between its two parts.
 */
package lordavio.figure;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;

/**
 * An if-then-else expression. The horizontal panel splits the if part from the lower panel, and
 * the vertical (lower) panel splits the then part from the else part.
 */
public class IfExpFigure extends Figure {

	private IFigure hPanel;

	private IFigure vPanel;

	private IFigure ifpanel;

	private IFigure thenpanel;

	private IFigure elsepanel;

	private VOCLBorderLayout hSplit = new VOCLBorderLayout(false);

	private VOCLBorderLayout vSplit = new VOCLBorderLayout(true);

	public IfExpFigure() {
		setLayoutManager(new BorderLayout());
		setBorder(new LineBorder(ColorConstants.gray));
		hPanel = new Figure();
		hPanel.setLayoutManager(hSplit);
		add(hPanel, BorderLayout.CENTER);
		vPanel = new Figure();
		vPanel.setLayoutManager(vSplit);
		ifpanel = BoolExpFigure.createPane("IF");
		thenpanel = BoolExpFigure.createPane("THEN");
		elsepanel = BoolExpFigure.createPane("ELSE");
		hPanel.add(ifpanel, BorderLayout.TOP);
		// Example: at a height of 200 and proportion 0.5 the IF pane gets 100 pixels, the sash 5
		// and vPanel the last 95.
		hPanel.add(vPanel, BorderLayout.BOTTOM);
		vPanel.add(thenpanel, BorderLayout.LEFT);
		vPanel.add(elsepanel, BorderLayout.RIGHT);
	}

	public IFigure getHPanel() {
		return hPanel;
	}

	public IFigure getVPanel() {
		return vPanel;
	}

	public IFigure getIfpanel() {
		return ifpanel;
	}

	public IFigure getThenpanel() {
		return thenpanel;
	}

	public IFigure getElsepanel() {
		return elsepanel;
	}

	public void setProportionH(double proportion) {
		hSplit.setProportion(proportion);
		// Revalidating hPanel also resizes vPanel, its child, so then and else follow the new
		// split.
		hPanel.revalidate();
	}

	public void setProportionV(double proportion) {
		vSplit.setProportion(proportion);
		vPanel.revalidate();
	}
}
