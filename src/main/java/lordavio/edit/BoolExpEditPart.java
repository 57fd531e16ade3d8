/*
 * Displays a boolean expression and places its child edit parts (up to two operands and an
 * optional sash) in separate panels of one figure. getModelChildren lists the children that are
 * present. refreshChildren sorts both the existing edit parts and the model children into sash,
 * left and right groups and reconciles each group on its own through refreshPrivateChildren.
 * getPrivateContentPane picks the matching panel by the same test: expression type OP_1_LITERAL
 * goes left and any other type goes right. Every change notification ends in refreshVisuals, which
 * updates negation and proportion and then refreshes the children.
 */
package lordavio.edit;

import VOCLModel.BoolExp;
import VOCLModel.ExpressionType;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Package;
import VOCLModel.VOCLSash;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

import lordavio.action.request.VOCLExpNegateRequest;
import lordavio.commands.property.VOCLExpNegateCommand;
import lordavio.edit.policy.BoolExpXYLayoutEditPolicy;
import lordavio.edit.policy.VOCLEditPolicy;
import lordavio.figure.BoolExpFigure;

public class BoolExpEditPart extends AbstractExpressionEditPart{

	public BoolExpEditPart(VOCLExpression container) {
		setModel(container);
	}

	protected IFigure createFigure(){
		// The figure reads the sash's vertical flag and the kind's name at creation, so the
		// expression must already have a sash and a kind when its figure is first built.
		BoolExpFigure f = new BoolExpFigure(getBoolExp().getVOCLSash().isVertikal(), getBoolExp().getKind().getName());		
		return f;
	}	

	protected BoolExpFigure getOwnFigure() {
		return (BoolExpFigure) getFigure();
	}

	protected void createEditPolicies() {
		// These two roles are set before the superclass installs its policies, so a policy the
		// superclass installs under the same role replaces the one set here.
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new VOCLEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new BoolExpXYLayoutEditPolicy());
		super.createEditPolicies();
	}

	public BoolExp getBoolExp() {
		return (BoolExp) getModel();
	}

	@Override
	protected List getModelChildren() {
		// Children are listed as first operand, second operand, then sash; null entries are
		// skipped, so an expression that is only partly built yields fewer children.
		List allChildren = new LinkedList();
		if(getBoolExp().getOp1() != null){
			allChildren.add(getBoolExp().getOp1());
		}
		if(getBoolExp().getOp2() != null){
			allChildren.add(getBoolExp().getOp2());	
		}

		if(getBoolExp().getVOCLSash() != null){
			allChildren.add(getBoolExp().getVOCLSash());
		}
		return allChildren;
	}

	public void notifyChanged(Notification notification) {
		// Every branch, the default included, calls refreshVisuals, so any feature change redraws
		// the figure and, through refreshVisuals, also reconciles the children.
		switch (notification.getFeatureID(VOCLModel4Package.class)) {
		case 0:
		case 1:
		case 3:
			refreshVisuals();
			break;
		case 5:
		case 6:
		case 7:
			refreshVisuals();
			break;
		default:		
			refreshVisuals();
			break;
		}
	}

	public VOCLExpression getExpression() {
		return getBoolExp();
	}

	// expression type 1 marks the left operand
	public IFigure getPrivateContentPane(EditPart child){
		// Sash edit parts go to the main panel; any other child is cast to
		// AbstractExpressionEditPart and routed by its expression type.
		if(child instanceof VOCLSashEditPart){
			return getOwnFigure().getPanel();
		}else{
			VOCLExpression model = ((AbstractExpressionEditPart)child).getExpression();
			if(model.getExptype() == ExpressionType.OP_1_LITERAL){
				return getOwnFigure().getFirstPanel();
			}else{
				return getOwnFigure().getSecondPanel();
			}
		}		
	}

	/**
	 * This overload works on model objects and must use the same test as the edit-part overload,
	 * so a model child and its edit part land in the same panel.
	 */
	public IFigure getPrivateContentPane(Object child){
		if(child instanceof VOCLSash){
			return getOwnFigure().getPanel();
		}else{
			VOCLExpression model = (VOCLExpression) child;
			if(model.getExptype() == ExpressionType.OP_1_LITERAL){
				return getOwnFigure().getFirstPanel();
			}else{
				return getOwnFigure().getSecondPanel();
			}
		}		
	}

	protected void refreshChildren() {
		Map modelOfSashToEditPart = new HashMap();
		Map modelOfLeftToEditPart = new HashMap();
		Map modelOfRightToEditPart = new HashMap();
		List children=getChildren();
		List childrenAsSash = new LinkedList();
		List childrenAsLeft = new LinkedList();
		List childrenAsRight = new LinkedList();
		// Each existing edit part is filed under its group's model-to-edit-part map and child
		// list, so each panel can be reconciled without seeing the other panels' children.
		for (int i=0; i < children.size();i++){ 
			EditPart editPart=(EditPart)children.get(i);
			if(editPart instanceof VOCLSashEditPart) {
				modelOfSashToEditPart.put(editPart.getModel(),editPart);
				childrenAsSash.add(editPart);
			} else {
				VOCLExpression model = ((AbstractExpressionEditPart) editPart).getExpression();
				if(model.getExptype() == ExpressionType.OP_1_LITERAL){
					modelOfLeftToEditPart.put(editPart.getModel(),editPart);
					childrenAsLeft.add(editPart);
				}else{
					modelOfRightToEditPart.put(editPart.getModel(),editPart);
					childrenAsRight.add(editPart);
				}
			}		
		}
		List modelObjectsOfSash = new LinkedList();
		List modelObjectsOfLeft = new LinkedList();
		List modelObjectsOfRight = new LinkedList();
		// Model children are split with the same test used for the edit parts, so each model
		// object is looked up only in the map of its own group.
		for( Iterator iter = getModelChildren().iterator(); iter.hasNext();){
			Object model = iter.next();
			if(model instanceof VOCLSash){
				modelObjectsOfSash.add(model);
			}else{
				VOCLExpression mod = (VOCLExpression)model;
				if(mod.getExptype() == ExpressionType.OP_1_LITERAL){
					modelObjectsOfLeft.add(model);
				}else{
					modelObjectsOfRight.add(model);
				}
			}
		}
		// The sash group is reconciled first, then the left operands, then the right operands.
		refreshPrivateChildren(modelObjectsOfSash,modelOfSashToEditPart,childrenAsSash);	
		refreshPrivateChildren(modelObjectsOfLeft,modelOfLeftToEditPart,childrenAsLeft);
		refreshPrivateChildren(modelObjectsOfRight,modelOfRightToEditPart,childrenAsRight);
	}

	protected void refreshVisuals() {
		// Figure state is set before the superclass refresh, and refreshChildren runs last so that
		// added or removed operands appear after any model change.
		getOwnFigure().setNegated(getBoolExp().isIsNegated());
		getOwnFigure().setProportion(getBoolExp().getProportion());
		getBoolExpFigure().setNegated(getBoolExp().isIsNegated());
		super.refreshVisuals();
		refreshChildren();
	}

	/**
	 * Returns the casted figure
	 */
	private BoolExpFigure getBoolExpFigure(){
		return (BoolExpFigure)getFigure(); 
	}

	public boolean understandsRequest(Request req){
		// Negate requests are claimed here before the superclass is asked; any other request falls
		// through to it.
		if (req instanceof VOCLExpNegateRequest) return true; 
		return super.understandsRequest(req);
	}

	public Command getCommand(Request request){
		// A new negate command is created for each request, with no arguments taken from this edit
		// part.
		if (request instanceof VOCLExpNegateRequest)
			return new VOCLExpNegateCommand();
		return super.getCommand(request);
	}
}
