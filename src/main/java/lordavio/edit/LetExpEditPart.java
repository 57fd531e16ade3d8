/*
 * Controller for a let expression. It shows the declared variable as a "name[ type ]" label and
 * places its children in the panels of LetExpFigure. Both getPrivateContentPane and
 * refreshChildren split children three ways: any sash, expressions whose exptype is LET_E, and
 * everything else. Every notification calls refreshVisuals, which sets the figure's proportion and
 * then re-syncs the children through refreshChildren.
 */
package lordavio.edit;

import VOCLModel.ExpressionType;
import VOCLModel.LetExp;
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

import lordavio.edit.policy.LetExpXYLayoutEditPolicy;
import lordavio.edit.policy.VOCLEditPolicy;
import lordavio.figure.BoolExpFigure;
import lordavio.figure.LetExpFigure;

public class LetExpEditPart extends AbstractExpressionEditPart{
	
	public LetExpEditPart(VOCLExpression ex){
		setModel(ex);
	}
	
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE,
				new VOCLEditPolicy());
		
		
		installEditPolicy(EditPolicy.LAYOUT_ROLE,
				new LetExpXYLayoutEditPolicy());
		
		super.createEditPolicies();
	}

	/**
	 * The model must have both a variable declaration and a sash here, because both are
	 * dereferenced without null checks. The label joins the variable name with the string form of
	 * its type, so a variable x whose type prints as Integer gives "x[ Integer ]". The sash's
	 * isVertikal flag is passed to the figure constructor.
	 */
	@Override
	protected IFigure createFigure() {
		String var = this.getLetExp().getVariableDeclaration().getVarName()+"[ "+ this.getLetExp().getVariableDeclaration().getType()+" ]";
		LetExpFigure letExpFigure = new LetExpFigure(this.getLetExp().getVOCLSash().isVertikal(),"",var);
		

		return letExpFigure;
	}

	protected LetExp getLetExp(){

		return (LetExp)getModel();
	}
	
	/**
	 * Children come in the order in-expression, let expression, sash, with nulls left out, so the
	 * list holds zero to three items.
	 */
	protected List getModelChildren() {
		
	    List allChildren = new LinkedList();
	    
	    if (getLetExp().getInExpression() != null)
	    	allChildren.add(getLetExp().getInExpression());
	    
	    if (getLetExp().getLetExpression() != null)
	    	allChildren.add(getLetExp().getLetExpression());
	    
	    if (getLetExp().getVOCLSash() != null)
	    	allChildren.add(getLetExp().getVOCLSash());
	    	
	    return allChildren;
	}
	
	   /**
	    * Every case, default included, calls refreshVisuals.
	    */
	   public void notifyChanged(Notification notification) {
		     switch(notification.getFeatureID(VOCLModel4Package.class)) {
		         case 0:
		         case 1:
		         case 3:
			         refreshVisuals();
		             break;
		         case 4:
		         case 5:
		         case 6:
		        	 refreshVisuals();

		        	 break;
		         default:
			         refreshVisuals();
		        	 break;
		     }
	   }
	   
	   /**
	    * The declared return type is BoolExpFigure while the cast is to LetExpFigure, which
	    * compiles only because LetExpFigure is a subtype. getPanel, getFirstPanel and
	    * getSecondPanel are therefore reached through the BoolExpFigure type.
	    */
	   protected BoolExpFigure getOwnFigure() {
	        return (LetExpFigure) getFigure();
	    }
	   
	   @Override
	public VOCLExpression getExpression() {
			return this.getLetExp();
	   }
	   
	   
	   
	   /**
	    * There is a single sash here, so every sash part goes to getPanel. LET_E expressions go to
	    * the first panel and any other exptype goes to the second.
	    */
	   public IFigure getPrivateContentPane(EditPart childEditPart) {
		    if (childEditPart instanceof VOCLSashEditPart){
		    	return getOwnFigure().getPanel();
		    }
		    else{
		    	VOCLExpression con = ((AbstractExpressionEditPart)childEditPart).getExpression();
		    	if (con.getExptype() == ExpressionType.LET_E_LITERAL)
		    		return getOwnFigure().getFirstPanel();
		    	else
		    		return getOwnFigure().getSecondPanel();
		    }
	   }
	   
	   public IFigure getPrivateContentPane(Object child) {
		   if (child instanceof VOCLSash){
		    	return getOwnFigure().getPanel();
		    	
		    }
		    else{
		    	VOCLExpression con = (VOCLExpression)child;
		    	if (con.getExptype() == ExpressionType.LET_E_LITERAL)
		    		{
		    		return getOwnFigure().getFirstPanel();
		    		}
		    	else
		    		{return getOwnFigure().getSecondPanel();}
		    }
	   }
	   
	   
	
	/**
	 * Groups the existing parts and the current model children into sash, LET_E (left) and other
	 * (right) buckets, each with its own model-to-part map. It then passes each group to
	 * refreshPrivateChildren, starting with the sash.
	 */
	protected void refreshChildren() {
		
		// Map model -> EditPart
	    Map modelOfSashToEditPart = new HashMap();
	    Map modelOfLeftToEditPart = new HashMap();
	    Map modelOfRightToEditPart = new HashMap();
	    
	    
	    EditPart editPart = null;
	    Object model = null;
	    
	    
		List children = getChildren();
		
		
		/**
		 * Separate existing EditParts into buckets
		 */
	    List childrenAsSash = new LinkedList();
	    List childrenAsLeft = new LinkedList();
	    List childrenAsRight = new LinkedList();
	    
	    
		for (int i = 0; i<children.size(); i++) {
	        editPart = (EditPart)children.get(i);
	        
	        if (editPart instanceof VOCLSashEditPart) {
        	    modelOfSashToEditPart.put(editPart.getModel(), editPart);	            	
            	childrenAsSash.add(editPart);	           	
	        }
		
	        else {
	        	
	            VOCLExpression con = ((AbstractExpressionEditPart)editPart).getExpression();
	    		if (con.getExptype() == ExpressionType.LET_E_LITERAL){
	        	    modelOfLeftToEditPart.put(editPart.getModel(), editPart);	            	
	            	childrenAsLeft.add(editPart);	           	
	    		}
	    		else{
	        	    modelOfRightToEditPart.put(editPart.getModel(), editPart);	            	
	            	childrenAsRight.add(editPart);	           	
	    		}
	        }

	     
		}
		
		
		/**
		 * Create Buckets for the model-objects
		 */
	    List modelObjectsOfSash = new LinkedList();
	    List modelObjectsOfLeft = new LinkedList();
	    List modelObjectsOfRight = new LinkedList();

	    /*
	     * Fill the Buckets
	     */
	    VOCLExpression mod;
	    

	    // An expression whose exptype is not LET_E, including one with a null exptype, falls into
	    // the right bucket.
	    for (Iterator it = getModelChildren().iterator(); it.hasNext();) {
	        model = it.next();
	        
	        if (model instanceof VOCLSash) {

        		modelObjectsOfSash.add(model);
	        	
	        }
	        else{
	    		mod = (VOCLExpression)model;
	    		if (mod.getExptype() == ExpressionType.LET_E_LITERAL){
	        		modelObjectsOfLeft.add(model);
	    		}
	    		else{
	        			modelObjectsOfRight.add(model);	    				
	    		}	        	
	        }
	    }
	    		    		    
		/**
		 * Now we compare the buckets and start updating the children
		 */
		/*
		 * Sash
		 */
	    refreshPrivateChildren(modelObjectsOfSash,modelOfSashToEditPart,childrenAsSash);
        
		/*
		 * First Expression
		 */		    	    
	    refreshPrivateChildren(modelObjectsOfLeft,modelOfLeftToEditPart,childrenAsLeft);		        
				
		/*
		 * Second Expression
		 */		    	    
	    refreshPrivateChildren(modelObjectsOfRight,modelOfRightToEditPart,childrenAsRight);		        	    
				
	}
	
	/**
	 * The proportion is set before super.refreshVisuals, and refreshChildren then runs on every
	 * visual refresh.
	 */
	protected void refreshVisuals(){	
		
		this.getOwnFigure().setProportion(getLetExp().getProportion());
		super.refreshVisuals();
		this.refreshChildren();
	}
	

}
