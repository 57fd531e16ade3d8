/*
 * Shows a condition as a one-line label and listens to it as an EMF adapter while active. activate
 * and deactivate add and remove this part from the condition's adapter list. notifyChanged
 * rebuilds the label for set, unset, add and remove events and ignores all other events. The
 * property sheet is served by an EObjectPropertySource that is created on first request. A
 * container-properties request is answered with an AddConditionCommand.
 */
package lordavio.edit;

import VOCLModel.Condition;
import VOCLModel.VariableDeclaration;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.ui.views.properties.IPropertySource;

import lordavio.action.request.VOCLContainerPropertiesRequest;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.figure.ConditionFigure;
import lordavio.model.EObjectPropertySource;

public class ConditionEditPart extends AbstractGraphicalEditPart implements Adapter{

	private IPropertySource propertySource = null;

	private Notifier target;

	public ConditionEditPart(Condition condition) {
		setModel(condition);
	}

	protected IFigure createFigure(){
		Condition condition = getCondition();
		VariableDeclaration left = condition.getLeft();
		VariableDeclaration right = condition.getRight();

		// The operator is appended with no spaces around it. A non-blank value wins over the right
		// variable, for example left x, op "=", value "3" gives "( x=3 )", and a blank value with
		// right y gives "( x=y )". Left and value must be non-null, and right is read only when
		// the value is blank; the value is trimmed only for the test and appended as stored.
		String strCondition = "( " + left.getVarName() + condition.getOp();
		if(condition.getValue().trim().length() != 0)
			strCondition +=	condition.getValue();
		else
			strCondition +=	right.getVarName();
		strCondition = strCondition + " )";
		ConditionFigure f = new ConditionFigure(strCondition);
		return f;
	}

	protected ConditionFigure getConditionFigure(){
		return (ConditionFigure) getFigure();
	}

	/**
	 * No edit policies are installed, so requests only reach this part through its getCommand
	 * override.
	 */
	protected void createEditPolicies(){

	}

	public Condition getCondition() {
		return (Condition) getModel();
	}

	public void activate() {
		// The isActive guards keep this part from being added to the adapter list twice or removed
		// when it was never added.
		if (isActive())return; 
		getCondition().eAdapters().add(this);
		super.activate();
	}

	public void deactivate(){
		if (!isActive()) return;		
		getCondition().eAdapters().remove(this);
		super.deactivate();
	}

	public Notifier getTarget() {
		return target;
	}

	public boolean isAdapterForType(Object type) {
		// The type is compared with the model's exact runtime class, so an interface or supertype
		// passed as the type does not match.
		return type.equals(getModel().getClass());
	}

	public void setTarget(Notifier newTarget) {
		target = newTarget;
	}

	public Object getAdapter(Class key){
		if (IPropertySource.class == key)
			return getPropertySource();
		return super.getAdapter(key);
	}

	protected IPropertySource getPropertySource(){
		// The property source is created once and reused for later requests.
		if (propertySource == null)
			propertySource = new EObjectPropertySource(getCondition());
		return propertySource;
	}

	public void notifyChanged(Notification notification) {
		int type = notification.getEventType();
		// Both the single-value and the list-change branches do the same refresh; any other event
		// type leaves the figure as it is.
		switch (type) {
		case Notification.SET:
		case Notification.UNSET:
			refreshVisuals();
			break;
		case Notification.ADD:
		case Notification.REMOVE:
		case Notification.ADD_MANY:
		case Notification.REMOVE_MANY:
			refreshVisuals();
			break;
		default:
			break;
		}
	}

	protected void refreshVisuals(){
		Condition condition = getCondition();
		VariableDeclaration left = condition.getLeft();
		VariableDeclaration right = condition.getRight();

		String strCondition = "( " + left.getVarName() + condition.getOp();
		if(condition.getValue().trim().length() != 0)
			strCondition +=	condition.getValue();
		else
			strCondition +=	right.getVarName();
		strCondition = strCondition + " )";
		// Only the label text changes; no layout constraint is set for this part.
		getConditionFigure().setLabel(strCondition);
	}

	public boolean understandsRequest(Request req){
		if (req instanceof VOCLContainerPropertiesRequest) return true; 
		return super.understandsRequest(req);
	}

	public Command getCommand(Request request){
		if (request instanceof VOCLContainerPropertiesRequest)
			return new AddConditionCommand();	
		return super.getCommand(request);
	}

	public void setSelected(int value) {
	}
}
