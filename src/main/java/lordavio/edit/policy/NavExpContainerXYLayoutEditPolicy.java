/*
 * Layout policy for a navigation-expression container whose children are placed by XYLayout.
 * Create requests become commands that add classifier nodes, Bool, Let or If expressions, or
 * predicate containers. Move and resize requests on classifier nodes and predicate containers
 * become commands that carry the new rectangle. Each rectangle is measured against the content
 * pane the host edit part picks for that child, not against the host figure, and is offset by that
 * pane's layout origin. Drags in from another container produce no command, and so does a move
 * whose first part is a ConditionEditPart.
 */
package lordavio.edit.policy;

import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PrecisionRectangle;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

import lordavio.commands.constraints.SetConstraintClassifierRoleCommand;
import lordavio.commands.constraints.SetConstraintForPredicatContainerCommand;
import lordavio.commands.create.CreateBoolExpCommand;
import lordavio.commands.create.CreateClassifierNodeCommand;
import lordavio.commands.create.CreateIfExpCommand;
import lordavio.commands.create.CreateLetExpCommand;
import lordavio.commands.create.CreatePredicatContainerCommand;
import lordavio.edit.AbstractClassifierNodeEditPart;
import lordavio.edit.ConditionEditPart;
import lordavio.edit.NavExpContainerEditPart;
import lordavio.edit.PredicatContainerEditPart;

public class NavExpContainerXYLayoutEditPolicy extends XYLayoutEditPolicy {
	/**
	 * A null command leaves a reparenting add into this container non-executable.
	 */
	protected Command createAddCommand(EditPart child, Object constraint) {
		return null;
	}

	
	/**
	 * Dispatches by identity comparison of the requested type with model classes, so a type that
	 * matches none returns null and the drop is refused. Only classifier roles and predicate
	 * containers receive a location.
	 */
	protected Command getCreateCommand(CreateRequest request) {
		Object newObjectType = request.getNewObjectType();
		Object newObject = request.getNewObject();
		Command createCommand = null;
		// The cast requires the host's model to be a NavExpContainer.
		NavExpContainer navexp =  (NavExpContainer) getHost().getModel();
		if(newObjectType == ClassifierRole.class || newObjectType == SetClassifierRole.class) {
			CreateClassifierNodeCommand create = new CreateClassifierNodeCommand();
			create.setClassiefierNode((ClassifierNode)newObject);
			create.setParent(navexp);
			Rectangle constraint = (Rectangle) getConstraintFor(request);
			Constraint con = null;
			VOCLExpression exp =  navexp;
			// walk up the containment until the owning Constraint is reached
			while(con == null) {
				// The Constraint is read through getConstraint on the expression whose direct
				// container is a Constraint, not from eContainer itself; every other step casts
				// the container to VOCLExpression.
				if(exp.eContainer() instanceof Constraint){
					con = exp.getConstraint();
				}else {
					exp = (VOCLExpression) exp.eContainer();
				}
			}
			
			create.setConstraint(con);
			create.setLocation(constraint);
			create.setLabel("create a classifiernode"); //$NON-NLS-1$
			createCommand = create;
			return createCommand;
		}else {
			if(newObjectType == BoolExp.class) {
				CreateBoolExpCommand create = new CreateBoolExpCommand();
				create.setName("Bool"); //$NON-NLS-1$
				create.setExpression((VOCLExpression)newObject);
				// The parent handed over is navexp's own container, not navexp, and the cast
				// requires that container to be a VOCLExpression; the Let and If branches below do
				// the same.
				create.setContainer((VOCLExpression) navexp.eContainer());
				create.setNavexp(navexp);
				createCommand = create;
			}else if(newObjectType == LetExp.class) {
				CreateLetExpCommand create = new CreateLetExpCommand();
				create.setName("Let"); //$NON-NLS-1$
				create.setExpression((VOCLExpression)newObject);
				create.setContainer((VOCLExpression) navexp.eContainer());
				create.setNavexp(navexp);
				createCommand = create;
			}else if(newObjectType == IfExp.class) {
				CreateIfExpCommand create = new CreateIfExpCommand();
				create.setName("If"); //$NON-NLS-1$
				create.setExpression((VOCLExpression)newObject);
				create.setContainer((VOCLExpression) navexp.eContainer());
				create.setNavexp(navexp);
				createCommand = create;
			}else if(newObjectType == PredicateContainer.class) {
				CreatePredicatContainerCommand create = new CreatePredicatContainerCommand();
				create.setSelectionContainer((PredicateContainer)newObject);
				create.setNavcontainer(navexp);
				Rectangle constraint = (Rectangle) getConstraintFor(request);
				create.setLocation(constraint);
				createCommand = create;
			}
			
			return createCommand;		
		}

		
	}
	
	
	/**
	 * Returning null adds no extra commands when dependant children are deleted.
	 */
	protected Command getDeleteDependantCommand(Request request) {
		return null;
	}

	/**
	 * Predicate containers get the superclass default, which in XYLayoutEditPolicy is a
	 * ResizableEditPolicy. Every other child can be moved but shows no resize handles.
	 */
	protected EditPolicy createChildEditPolicy(EditPart child) {
		if(child instanceof PredicatContainerEditPart) {
			return super.createChildEditPolicy(child);
		}else {
			return new NonResizableEditPolicy(); 
		}
	}

	/**
	 * Only classifier-node and predicate-container children map to a command that carries the new
	 * rectangle. Any other child gets null, so its move cannot run.
	 */
	protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
		if(child instanceof AbstractClassifierNodeEditPart) {
			SetConstraintClassifierRoleCommand locationCommand=new SetConstraintClassifierRoleCommand();
			locationCommand.setPart((ClassifierNode)child.getModel());
			locationCommand.setLocation((Rectangle)constraint);
			return locationCommand;		
		}else 
			if(child instanceof PredicatContainerEditPart) {
				SetConstraintForPredicatContainerCommand command = new SetConstraintForPredicatContainerCommand();
				command.setPart((PredicateContainer)child.getModel());
				command.setLocation((Rectangle)constraint);
				return command;		
			}
		return null;
	}
	
	/**
	 * Works like the XYLayoutEditPolicy version, but the reference figure is the content pane
	 * chosen for the new object. The absolute drop point is made relative for zoom and scrolling
	 * and then moved into the pane's coordinates. After that it is shifted by minus the layout
	 * origin: with origin (10,20), the pane-local point (50,60) becomes (40,40).
	 */
	protected Object getConstraintFor(CreateRequest request){
		IFigure figure;
		figure = ((NavExpContainerEditPart)getHost())
				.getPrivateContentPane(request.getNewObject());
		
	
		Point where = request.getLocation().getCopy();
		Dimension size = request.getSize();
		figure.translateToRelative(where);
		figure.translateFromParent(where);
		where.translate(getLayoutOrigin(figure).getNegated());
		// A plain click carries no size, so the point-only overload builds the constraint with the
		// layout's default size.
		if (size == null || size.isEmpty())
			return getConstraintFor(where);
		
		// Copying first keeps the in-place translations below from changing the request's own
		// Dimension.
		size = size.getCopy();
		figure.translateToRelative(size);
		figure.translateFromParent(size);
		return getConstraintFor(new Rectangle(where, size));
	}
	
	protected Point getLayoutOrigin(IFigure container){
		// The cast requires the pane to use an XYLayout. Its origin is the corner of the client
		// area from which constraints are measured.
		XYLayout layout = (XYLayout) container.getLayoutManager();
		return layout.getOrigin(container);
	}
	
	/**
	 * Builds the child's new bounds. It converts the figure's bounds to absolute coordinates,
	 * applies the request's move and resize delta, converts back, and offsets by the layout origin
	 * of the child's content pane.
	 */
	protected Object getConstraintFor(ChangeBoundsRequest request,
			GraphicalEditPart child) {
		
		IFigure figure = ((NavExpContainerEditPart)getHost())
		.getPrivateContentPane(child);
		
		// PrecisionRectangle keeps fractional values through the zoom translations.
		Rectangle rect = new PrecisionRectangle(child.getFigure().getBounds());
		// the bounds before the change, in the coordinates of the constraint, as rect ends up
		Rectangle original = rect.getCopy().translate(getLayoutOrigin(figure).getNegated());
		child.getFigure().translateToAbsolute(rect);
		rect = request.getTransformedRectangle(rect);
		child.getFigure().translateToRelative(rect);
		rect.translate(getLayoutOrigin(figure).getNegated());

		// For a pure move, the width and height stored in the current constraint are kept, not the
		// figure's drawn size.
		if (request.getSizeDelta().width == 0 && request.getSizeDelta().height == 0){
			Rectangle cons = getCurrentConstraintFor(child);
			rect.setSize(cons.width, cons.height);
		} else {
			// A resize below the minimum is clamped, and the far edge is pinned. Example: original
			// x=100, width 80 (right edge 180), minimum width 50. Dragging the left edge to x=160
			// gives width 20, which becomes 50; since 160 > 130, x is set to 130 and the right
			// edge stays at 180.
			Dimension minSize = getMinimumSizeFor(child);
			if (rect.width < minSize.width) {
				rect.width = minSize.width;
				if (rect.x > original.right() - minSize.width)
					rect.x = original.right() - minSize.width;
			}
			if (rect.height < minSize.height) {
				rect.height = minSize.height;
				if (rect.y > original.bottom() - minSize.height)
					rect.y = original.bottom() - minSize.height;
			}
		}

		return getConstraintFor(rect);
	}

	/**
	 * A ChangeBoundsRequest add, which drags a part in from another container, yields no command.
	 * Other add requests go to the superclass.
	 */
	protected Command getAddCommand(Request generic) {
		if(generic instanceof ChangeBoundsRequest){
			return null; 
		}
		return super.getAddCommand(generic);
	}

	
	
	@Override
	protected Command getMoveChildrenCommand(Request request) {
		// Only the first selected part is examined; if it is a ConditionEditPart, the whole move
		// is refused.
		if(request instanceof ChangeBoundsRequest){
			ChangeBoundsRequest cbreq = (ChangeBoundsRequest) request;
			if(cbreq.getEditParts().get(0) instanceof ConditionEditPart) {
				return null;
			}
		}
		return super.getMoveChildrenCommand(request);
	}
	
}
