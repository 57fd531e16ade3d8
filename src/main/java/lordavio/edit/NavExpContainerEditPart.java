/*
 * Controller for a navigation-expression container whose children are its classifier nodes, its
 * conditions and an optional predicate container. Conditions are drawn in the figure's condition
 * pane and every other child in a free-form pane. refreshChildren splits both parts and model
 * objects along the same line before handing each group to refreshPrivateChildren. The part
 * accepts negate and container-properties requests and answers them with its own commands, and
 * refreshVisuals keeps the figure's negated flag in step with the model.
 */
package lordavio.edit;

import VOCLModel.Condition;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Package;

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

import lordavio.action.request.VOCLContainerPropertiesRequest;
import lordavio.action.request.VOCLExpNegateRequest;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.property.VOCLExpNegateCommand;
import lordavio.edit.policy.NavExpContainerXYLayoutEditPolicy;
import lordavio.edit.policy.VOCLEditPolicy;
import lordavio.figure.NavExpContainerFigure;

public class NavExpContainerEditPart extends AbstractExpressionEditPart{

	
	public NavExpContainerEditPart(NavExpContainer navigationContainer) {
		setModel(navigationContainer);
	}
	
	/**
	 * The negated state is read once here for the initial figure; refreshVisuals copies it again
	 * on each later refresh.
	 */
	@Override
	protected IFigure createFigure() {

		boolean theNegated = getNavExpContainer().isIsNegated();
		NavExpContainerFigure fig = new NavExpContainerFigure(theNegated);
		
		return fig;
	}
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE,
				new VOCLEditPolicy());
		
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new NavExpContainerXYLayoutEditPolicy());
		super.createEditPolicies();

	}
	
	public NavExpContainer getNavExpContainer(){
		return (NavExpContainer) getModel();
	}
	

	/**
	 * All classifier nodes come first, then all conditions, then the predicate container when
	 * present. For example, two nodes, one condition and no predicate container give three
	 * children.
	 */
	protected List getModelChildren() {
		
	    List allChildren = new LinkedList();
	    
	    allChildren.addAll(getNavExpContainer().getClassifierNode());
	    allChildren.addAll(getNavExpContainer().getCondition());
	    if (getNavExpContainer().getPredicateContainer() != null)
	    	allChildren.add(getNavExpContainer().getPredicateContainer());
	    
	    return allChildren;
	}
	
	   public NavExpContainerFigure getNavExpContainerFigure() {
	        return (NavExpContainerFigure) getFigure();
	    }
	   
	   /**
	    * Only ConditionEditPart children go to the condition pane; every other child part shares
	    * the free-form pane.
	    */
	   public IFigure getPrivateContentPane(EditPart childEditPart) {
		    if (childEditPart instanceof ConditionEditPart)
		    	return getNavExpContainerFigure().getConditionPane();
		    else
		    	return getNavExpContainerFigure().getFreeFormPane();
	   }
	   
	   public IFigure getPrivateContentPane(Object child) {
		    if (child instanceof Condition)
		    	return getNavExpContainerFigure().getConditionPane();
		    else
		    	return getNavExpContainerFigure().getFreeFormPane();
		  
	   }
	   

	   
	   /**
	    * Returns true for exactly the two request types that getCommand answers directly and
	    * defers every other type to the superclass.
	    */
	   public boolean understandsRequest(Request req) {
	    	
	    	if (req instanceof VOCLExpNegateRequest)
				return true;
			else{
				if (req instanceof VOCLContainerPropertiesRequest)
					return true;
				else
					return super.understandsRequest(req);
			}
	    }
	   
	    /**
	     * Both commands are built with no arguments and returned before the superclass is
	     * consulted, so the installed edit policies never see these two request types. A
	     * container-properties request yields an AddConditionCommand.
	     */
	    public Command getCommand(Request request) {
	    
	    	if (request instanceof VOCLContainerPropertiesRequest){
				return new AddConditionCommand();
	    	}
	    	if (request instanceof VOCLExpNegateRequest)
	    		return new VOCLExpNegateCommand();
	    	
			return super.getCommand(request);
	    }
	    
		/**
		 * Existing parts are split by whether they are a ConditionEditPart, and model children by
		 * whether they are a Condition. These two tests must stay consistent with each other and
		 * with getPrivateContentPane.
		 */
		protected void refreshChildren() {
			
			// Map model -> EditPart
		    Map modelOfConditionToEditPart = new HashMap();
		    Map modelOfOtherToEditPart = new HashMap();
		    
		    EditPart editPart = null;
		    Object model = null;
		    
		    
			List children = getChildren();
			
			
			/**
			 * Separate existing EditParts into buckets
			 */
		    List childrenAsCondition = new LinkedList();
		    List childrenAsOther = new LinkedList();

		    
			for (int i = 0; i<children.size(); i++) {
		        editPart = (EditPart)children.get(i);
		        
		        if (editPart instanceof ConditionEditPart) {
		    	    modelOfConditionToEditPart.put(editPart.getModel(), editPart);	            	
		        	childrenAsCondition.add(editPart);	           	
		        }
		        else {
		    	    modelOfOtherToEditPart.put(editPart.getModel(), editPart);	            	
		        	childrenAsOther.add(editPart);	           	
		        }
			}
			
			
			/**
			 * Create Buckets for the model-objects
			 */
		    List modelObjectsOfCondition = new LinkedList();
		    List modelObjectsOfOther = new LinkedList();
	
		    /*
		     * Fill the Buckets
		     */
		    
		    for (Iterator it = getModelChildren().iterator(); it.hasNext();) {
		        model = it.next();
		        
		        if (model instanceof Condition) {
		        	modelObjectsOfCondition.add(model);
		        }
		        else{
		        	modelObjectsOfOther.add(model);
		        }
		    }
		    		    		    
			/**
			 * Now we compare the buckets and start updating the children
			 */
			/*
			 * Conditions
			 */
		    refreshPrivateChildren(modelObjectsOfCondition,modelOfConditionToEditPart,childrenAsCondition);
	        
			/*
			 * Other children
			 */		    	    
		    refreshPrivateChildren(modelObjectsOfOther,modelOfOtherToEditPart,childrenAsOther);		        

		    
		}

	   
	
	public VOCLExpression getExpression() {
		return this.getNavExpContainer();
	}
	
	/**
	 * Feature ID 1 triggers only this class's refreshVisuals; every other ID goes to the
	 * superclass handler.
	 */
	public void notifyChanged(Notification notification) {
	     switch(notification.getFeatureID(VOCLModel4Package.class)) {
	         case 1:
	         	 refreshVisuals();	         	 
	        	 break;
	         default:
	             super.notifyChanged(notification);	             
	         	 break;
	     }
	}
	
	/**
	 * The negated flag is updated before the superclass refresh runs.
	 */
	protected void refreshVisuals(){
		this.getNavExpContainerFigure().setNegated(getNavExpContainer().isIsNegated());
		super.refreshVisuals();
	}

	public void setSelected(int value) {
		
	}
}
