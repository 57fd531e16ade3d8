/*
 * Controller for a predicate container that listens to its model directly as an EMF Adapter.
 * activate adds it to the model's adapter list and deactivate removes it, and notifyChanged turns
 * model changes into child or visual refreshes. refreshVisuals copies the model's bounds into the
 * parent's layout constraint and shows the predicate type and iterator name. The single expression
 * child is placed in the figure's body pane, and properties come from a lazily created
 * EObjectPropertySource.
 */
package lordavio.edit;

import VOCLModel.PredicateContainer;
import VOCLModel.VOCLModel4Package;
import VOCLModel.VariableDeclaration;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.IPropertySource;

import lordavio.edit.policy.ExpressionComponentEditPolicy;
import lordavio.edit.policy.PredicatContainerEditPolicy;
import lordavio.edit.policy.PredicatContainerXYLayoutEditPolicy;
import lordavio.figure.ConstraintFigure;
import lordavio.figure.PredicatContainerFigure;
import lordavio.model.EObjectPropertySource;

public class PredicatContainerEditPart extends AbstractGraphicalEditPart
	implements Adapter{

	/**
	 * Built by getPropertySource on first request and reused afterwards.
	 */
	private IPropertySource propertySource = null;
	/**
	 * EMF sets this through setTarget when the adapter is added to the model's adapter list.
	 */
	private Notifier target;
	private Shell shell;
	private ConstraintFigure conFig;
	
	public PredicatContainerEditPart(PredicateContainer container) {
		setModel(container);
	}
	/**
	 * A missing iterator is shown as an empty name.
	 */
	@Override
	protected IFigure createFigure() {
		PredicatContainerFigure fig = new PredicatContainerFigure();
		fig.setPredicatType(this.getSelectionContainer().getPredType().getValue());
		
		VariableDeclaration var = getSelectionContainer().getIterator();
		String name = new String("");
		
		if (var != null)
			name = var.getVarName();		
		
		fig.setIterator(name);		
		
		return fig;
	}
	public PredicatContainerFigure getSelectionContainerFigure(){
		return (PredicatContainerFigure)getFigure();
	}
	
	@Override
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONTAINER_ROLE,
				new PredicatContainerEditPolicy());
		
		installEditPolicy(EditPolicy.LAYOUT_ROLE,
				new PredicatContainerXYLayoutEditPolicy());		
		

		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ExpressionComponentEditPolicy());
		
	}

	public PredicateContainer getSelectionContainer(){
		return (PredicateContainer) getModel();
	}
	
	/**
	 * Holds zero or one child: the container's VOCLExpression when it is set.
	 */
	protected List getModelChildren() {
		
	    List allChildren = new LinkedList();
	    
	    if (getSelectionContainer().getVOCLExpression() != null)
	    	allChildren.add(getSelectionContainer().getVOCLExpression());
	    
	    	    
	    return allChildren;
	}
	
    /**
     * The isActive guard keeps the adapter from being added twice. Registration happens before
     * super.activate, so the part receives notifications as soon as it is active.
     */
    public void activate() {
        if (isActive())
            return;
        getSelectionContainer().eAdapters().add(this);
        super.activate();
    }
    /**
     * Mirrors activate: the adapter is removed only while the part is active, after which the part
     * no longer reacts to model changes.
     */
    public void deactivate() {
        if (!isActive())
            return;
        getSelectionContainer().eAdapters().remove(this);
        super.deactivate();
    }
    public Notifier getTarget() {
      return target;
    }
    /**
     * Matches only the exact runtime class of the model, not its superclasses or interfaces.
     */
    public boolean isAdapterForType(Object type) {
      return type.equals(getModel().getClass());
    }


    public void setTarget(Notifier newTarget) {
      target = newTarget;
    }

    
    /**
     * Requests for IPropertySource get the cached EObjectPropertySource; any other key goes to the
     * superclass.
     */
    public Object getAdapter(Class key) {
    	 
        if (IPropertySource.class == key)
            return getPropertySource();
        return super.getAdapter(key);
    }
    
    protected IPropertySource getPropertySource() {

        if (propertySource == null)
            propertySource = new EObjectPropertySource(getSelectionContainer());
        return propertySource;
    }
    
    
	/**
	 * IDs 3 and 4 refresh both children and visuals, ID 8 refreshes only children, and every other
	 * ID refreshes only visuals.
	 */
	public void notifyChanged(Notification notification) {
	        switch (notification.getFeatureID(VOCLModel4Package.class)) {
	        	case 3:
	        	case 4:
	        		refreshChildren();
	        		refreshVisuals();
	        		break;
			case 8:
	        		refreshChildren();
	        		break;
	        	default:
	        		refreshVisuals();
	        		break;
	        }
	    }
	
    /**
     * Bounds come straight from the model: x=10, y=20, width=100, height=50 gives Rectangle(10,
     * 20, 100, 50) as the layout constraint. The parent must be a GraphicalEditPart for the cast
     * below to succeed.
     */
    protected void refreshVisuals() {
		
		Point loc = new Point(getSelectionContainer().getX(), getSelectionContainer().getY());
        Dimension size = new Dimension(getSelectionContainer().getWidth(), getSelectionContainer().getHeight());
        Rectangle r = new Rectangle(loc, size);
        
        PredicatContainerFigure fig = (PredicatContainerFigure) getFigure();
        fig.setPredicatType(getSelectionContainer().getPredType().getValue());
        VariableDeclaration var = getSelectionContainer().getIterator();
		String name = new String("");
        
		if (var != null)
			name = var.getVarName();
        
		fig.setIterator(name);
        ((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), r);	
	}
    
    /**
     * Child figures are added to the figure's body rather than to the figure itself.
     */
    public IFigure getContentPane(){
    	return this.getSelectionContainerFigure().getBody();

    }
}
