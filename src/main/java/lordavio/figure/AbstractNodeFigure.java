package lordavio.figure;

import VOCLModel.Attribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.DropRequest;

import lordavio.editors.LordaVioConstants;

/**
 * Common part of the node figures: the title "var : Class", the attributes below it, and the four
 * anchors (see VoclAnchor) that serve as source and target anchors alike.
 */
public abstract class AbstractNodeFigure extends Figure {

	private Label title = new Label();

	private String className;

	private Figure attributes = new Figure();

	private List anchors = new ArrayList();

	/**
	 * The location of the last connection request, in absolute coordinates.
	 */
	private Point mousePoint;

	protected AbstractNodeFigure(String varName, String className, int borderWidth) {
		this.className = className;
		setLayoutManager(new ToolbarLayout());
		setBorder(new LineBorder(ColorConstants.black, borderWidth));
		setOpaque(true);
		setBackgroundColor(LordaVioConstants.classColor);
		title.setFont(LordaVioConstants.classFont);
		title.setBorder(new MarginBorder(2));
		add(title);
		setClassVarName(varName);
		attributes.setLayoutManager(new ToolbarLayout());
		add(attributes);
		for (int i = 0; i < 4; i++)
			anchors.add(new VoclAnchor(this, i));
	}

	public void setClassVarName(String varName) {
		title.setText((varName + " : " + className).trim());
	}

	public void removeAllAttributes() {
		attributes.removeAll();
	}

	/**
	 * A literal value is shown in quotes, a variable bound to the attribute without.
	 */
	public void addAttribute(String name, String type, String value, boolean isLiteralValue) {
		if (isLiteralValue)
			value = "\"" + value + "\"";
		Label label = new Label(name + " = " + value + " [" + type + "]");
		label.setFont(LordaVioConstants.font);
		attributes.add(label);
	}

	/**
	 * Shows the given model attributes in place of the current ones.
	 */
	public void setAttributes(EList attributeList) {
		removeAllAttributes();
		for (Iterator it = attributeList.iterator(); it.hasNext();) {
			Attribute att = (Attribute) it.next();
			if (att.getVariableDeclaration() != null)
				addAttribute(att.getName(), att.getType(), att.getVariableDeclaration().getVarName(), false);
			else
				addAttribute(att.getName(), att.getType(), att.getValue(), true);
		}
	}

	/**
	 * Stores the location of a connection request; the request must be a DropRequest.
	 */
	public void setMousePoint(Request request) {
		mousePoint = ((DropRequest) request).getLocation();
	}

	public VoclAnchor getSourceConnectionAnchorAt() {
		return getAnchorAt();
	}

	public VoclAnchor getTargetConnectionAnchorAt() {
		return getAnchorAt();
	}

	public List getSourceConnectionAnchors() {
		return anchors;
	}

	public List getTargetConnectionAnchors() {
		return anchors;
	}

	/**
	 * The anchor nearest to the stored mouse point, or the first one without a point.
	 */
	private VoclAnchor getAnchorAt() {
		VoclAnchor nearest = (VoclAnchor) anchors.get(0);
		if (mousePoint == null)
			return nearest;
		for (Iterator it = anchors.iterator(); it.hasNext();) {
			VoclAnchor anchor = (VoclAnchor) it.next();
			if (anchor.getLocation(null).getDistance(mousePoint) < nearest.getLocation(null).getDistance(mousePoint))
				nearest = anchor;
		}
		return nearest;
	}
}
