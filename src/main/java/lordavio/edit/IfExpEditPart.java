/*
 * Controller for a conditional expression in the graphical editor. It exposes up to five model
 * children (the if, then and else expressions plus a horizontal and a vertical sash) and places
 * each child's figure in a matching panel of IfExpFigure. refreshChildren sorts the existing child
 * edit parts and the current model children into the same five groups, then hands each group to
 * refreshPrivateChildren separately. Every notification ends in refreshVisuals, which copies the
 * two proportions into the figure and then calls refreshChildren, so any model change also
 * re-syncs the children.
 */
package lordavio.edit;

import VOCLModel.ExpressionType;
import VOCLModel.IfExp;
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

import lordavio.edit.policy.IfExpXYLayoutEditPolicy;
import lordavio.edit.policy.VOCLEditPolicy;
import lordavio.figure.IfExpFigure;

public class IfExpEditPart extends AbstractExpressionEditPart{
	
	public IfExpEditPart(VOCLExpression ex){
		setModel(ex);
	}
	
	
	/**
	 * GEF keeps one policy per role, so if the superclass call below installs a policy under the
	 * container or layout role, it replaces the one set here.
	 */
	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE,
				new VOCLEditPolicy());
		
		
		installEditPolicy(EditPolicy.LAYOUT_ROLE,
				new IfExpXYLayoutEditPolicy());
		
		super.createEditPolicies();
	}

	@Override
	protected IFigure createFigure() {
		return  new IfExpFigure();
	}

	protected IfExp getIfExp(){

		return (IfExp)getModel();
	}
	
	/**
	 * Children come in the fixed order if, then, else, horizontal sash, vertical sash, and null
	 * slots are skipped. An IfExp with no else branch, for example, yields four entries.
	 */
	protected List getModelChildren() {
		
	    List allChildren = new LinkedList();
	    
	    if (getIfExp().getIfExpression() != null){
	    	allChildren.add(getIfExp().getIfExpression());
	    }	    
	    
	    if (getIfExp().getThenExpression() != null){
	    	allChildren.add(getIfExp().getThenExpression());
	    }	    
	    
	    if (getIfExp().getElseExpression() != null){
	    	allChildren.add(getIfExp().getElseExpression());
	    }
	    
	    if (getIfExp().getHorizontal() != null)
	    	allChildren.add(getIfExp().getHorizontal());
	  
	    if (getIfExp().getVertikal() != null)
	    	allChildren.add(getIfExp().getVertikal());
	    
	    return allChildren;
	}
	
	   /**
	    * Every branch, default included, calls refreshVisuals, so any change to the IfExp
	    * refreshes both the figure and its children.
	    */
	   public void notifyChanged(Notification notification) {
		   
		     switch(notification.getFeatureID(VOCLModel4Package.class)) {
		         case 0:
		         case 3:
		         case 4:
			         refreshVisuals();
		             break;
		         case 5:
		         case 6:
		         case 7:
		         case 8:
		         case 9:
		       	     refreshVisuals();

		        	 break;
		         default:
			         refreshVisuals();
		        	 break;
		     }
	   }
	   
	   /**
	    * The cast holds because createFigure in this class returns an IfExpFigure.
	    */
	   protected IfExpFigure getOwnFigure() {
	        return (IfExpFigure) getFigure();
	    }
	   
	   @Override
	public VOCLExpression getExpression() {
			return this.getIfExp();
	   }
	   
	   
	   
	   /**
	    * Chooses the panel that holds a child's figure. A sash part goes to the horizontal panel
	    * only when its model is the very object returned by getHorizontal (reference comparison);
	    * any other sash goes to the vertical panel. Expression children are routed by exptype:
	    * IF_E to the if panel, THEN_E to the then panel, and every other type to the else panel.
	    */
	   public IFigure getPrivateContentPane(EditPart childEditPart) {
		    if (childEditPart instanceof VOCLSashEditPart){
		    	if (this.getIfExp().getHorizontal() == childEditPart.getModel())
		    		return getOwnFigure().getHPanel();
		    	else
		    		return getOwnFigure().getVPanel();
		    }
		    else{
		    	// Any child that is not a sash must be an AbstractExpressionEditPart, or this cast
		    	// throws ClassCastException.
		    	VOCLExpression con = ((AbstractExpressionEditPart)childEditPart).getExpression();
		    	if (con.getExptype() == ExpressionType.IF_E_LITERAL)
		    		return getOwnFigure().getIfpanel();
		    	else if (con.getExptype() == ExpressionType.THEN_E_LITERAL)
		    		{	return getOwnFigure().getThenpanel();}
		    	else
		    		return getOwnFigure().getElsepanel();
		    }
	   }
	   
	   /**
	    * Uses the same routing as the EditPart overload, applied directly to a model object. Both
	    * overloads must agree with the grouping in refreshChildren.
	    */
	   public IFigure getPrivateContentPane(Object child) {
		   if (child instanceof VOCLSash){
		    	if (this.getIfExp().getHorizontal() == child)
		    		return getOwnFigure().getHPanel();
		    	else
		    		return getOwnFigure().getVPanel();
		    }
		    else{

		    	// A child that is not a VOCLSash has to be a VOCLExpression for this cast to
		    	// succeed.
		    	VOCLExpression con = (VOCLExpression)child;
		    	if (con.getExptype() == ExpressionType.IF_E_LITERAL)
		    		{	return getOwnFigure().getIfpanel();}
		    	else if (con.getExptype() == ExpressionType.THEN_E_LITERAL)
		    		{	
		    		return getOwnFigure().getThenpanel();}
		    	else
		    		{return getOwnFigure().getElsepanel();}
		    }
	 }
	
	
	/**
	 * Files each existing child part into one of five groups, using the same tests as
	 * getPrivateContentPane and a separate model-to-part map per group. It then files the current
	 * model children the same way and passes each group's model list, map and part list to
	 * refreshPrivateChildren.
	 */
	protected void refreshChildren() {
		
		// Map model -> EditPart
	    Map modelOfSashHToEditPart = new HashMap();
	    Map modelOfSashVToEditPart = new HashMap();
	    Map modelOfIfToEditPart = new HashMap();
	    Map modelOfThenToEditPart = new HashMap();
	    Map modelOfElseToEditPart = new HashMap();
		
	    EditPart editPart = null;
	    Object model = null;
	    
	    
		List children = getChildren();
		
		
		/**
		 * Separate existing EditParts into buckets
		 */
	    List childrenAsSashH = new LinkedList();
	    List childrenAsSashV = new LinkedList();
	    List childrenAsIf = new LinkedList();
	    List childrenAsThen = new LinkedList();
	    List childrenAsElse = new LinkedList();
	    
	    
		for (int i = 0; i<children.size(); i++) {
	        editPart = (EditPart)children.get(i);
	        
	        if (editPart instanceof VOCLSashEditPart) {
	            // If getHorizontal() is null, no sash part matches here, so every sash part lands
	            // in the vertical group.
	            if (this.getIfExp().getHorizontal() == editPart.getModel()){
	        	    modelOfSashHToEditPart.put(editPart.getModel(), editPart);	            	
	            	childrenAsSashH.add(editPart);	           	
	            }
	            else {
		    	    modelOfSashVToEditPart.put(editPart.getModel(), editPart);	            				
				    childrenAsSashV.add(editPart);	            					
	            }
	        }
		
	        else {
	        	
	            VOCLExpression con = ((AbstractExpressionEditPart)editPart).getExpression();
	    		// Exptype is compared by reference with the IF_E and THEN_E literals. This must match
	    		// the test in getPrivateContentPane.
	    		if (con.getExptype() == ExpressionType.IF_E_LITERAL){
	        	    modelOfIfToEditPart.put(editPart.getModel(), editPart);	            	
	            	childrenAsIf.add(editPart);	           	
	    		}
	    		else{
	    			if (con.getExptype() == ExpressionType.THEN_E_LITERAL){
		        	    modelOfThenToEditPart.put(editPart.getModel(), editPart);	            	
		            	childrenAsThen.add(editPart);	           	
	    			}
	    			else{
		        	    modelOfElseToEditPart.put(editPart.getModel(), editPart);	            	
		            	childrenAsElse.add(editPart);	           	
	    			}
	    		}
	        }

	     
		}
		
		
		/**
		 * Create Buckets for the model-objects
		 */
	    List modelObjectsOfSashH = new LinkedList();
	    List modelObjectsOfSashV = new LinkedList();
	    List modelObjectsOfIf = new LinkedList();
	    List modelObjectsOfThen = new LinkedList();
	    List modelObjectsOfElse = new LinkedList();

	    /*
	     * Fill the Buckets
	     */
	    VOCLExpression mod;
	    

	    // The model children are recomputed at this point. A model with both sashes and a null
	    // then branch, for example, puts one entry in each of the H and V buckets and leaves the
	    // then bucket empty.
	    for (Iterator it = getModelChildren().iterator(); it.hasNext();) {
	        model = it.next();
	        
	        if (model instanceof VOCLSash) {

	        	if (this.getIfExp().getHorizontal() == model){
	        		modelObjectsOfSashH.add(model);

	        	}
	        	else{
	        		modelObjectsOfSashV.add(model);
	        	}
	        	
	        }
	        else{
	    		mod = (VOCLExpression)model;
	    		if (mod.getExptype() == ExpressionType.IF_E_LITERAL){
	        		modelObjectsOfIf.add(model);
	    		}
	    		else{
	    			if (mod.getExptype() == ExpressionType.THEN_E_LITERAL){
	        			modelObjectsOfThen.add(model);	    				
	    			}
	    			else{
	        			modelObjectsOfElse.add(model);	    				
	    			}
	    		}	        	
	        }
	    }
	    		    		    
		/**
		 * Now we compare the buckets and start updating the children
		 */
		/*
		 * Sash Horizontal
		 */
	    refreshPrivateChildren(modelObjectsOfSashH,modelOfSashHToEditPart,childrenAsSashH);
        
		/*
		 * Sash Vertical
		 */
	    refreshPrivateChildren(modelObjectsOfSashV,modelOfSashVToEditPart,childrenAsSashV);
	    
		/*
		 * If Expression
		 */		    	    
	    refreshPrivateChildren(modelObjectsOfIf,modelOfIfToEditPart,childrenAsIf);		    
				
		/*
		 * Then Expression
		 */		    	    
	    refreshPrivateChildren(modelObjectsOfThen,modelOfThenToEditPart,childrenAsThen);		        
		
        
		/*
		 * Else Expression
		 */		    	    
	    refreshPrivateChildren(modelObjectsOfElse,modelOfElseToEditPart,childrenAsElse);		        

	}
	
	/**
	 * Proportions are pushed to the figure before super.refreshVisuals runs, and refreshChildren
	 * comes last. As a result, children are re-synced on every visual refresh, including each one
	 * triggered by notifyChanged.
	 */
	protected void refreshVisuals(){	
		this.getOwnFigure().setProportionH(getIfExp().getProportionH());
	    this.getOwnFigure().setProportionV(getIfExp().getProportionV());
		super.refreshVisuals();
		this.refreshChildren();
	}
	

}
