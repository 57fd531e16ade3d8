/*
 * Edit part for a SetClassifierRole model node. Its figure is built from the node's type and the
 * name of its call variable, if it has one. A SetClassifierRolePropertiesRequest is accepted and
 * answered with a SetClassifierPropsCommand; every other request goes to the superclass.
 */
package lordavio.edit;

import VOCLModel.SetClassifierRole;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

import lordavio.action.request.SetClassifierRolePropertiesRequest;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.figure.SetClassifierRoleFigure;

public class SetClassifierRoleEditPart extends AbstractClassifierNodeEditPart {
	
	public SetClassifierRoleEditPart(SetClassifierRole clr) {
		setModel(clr);
	}

	protected IFigure createFigure() {
		SetClassifierRole clr = (SetClassifierRole)getClassifierNode();
		String classname = clr.getType();
		String varname = "";
		// Without a call variable the figure gets an empty name rather than null.
		if (clr.getCallVar() != null)
				varname = clr.getCallVar().getVarName();
		SetClassifierRoleFigure figure = new SetClassifierRoleFigure(varname, classname, clr);
		return figure;
	}
	
	/**
	 * Gibt true zurück, wenn der EditPart den Request bearbeiten kann, sonst wird der Request
	 * nicht weitergeleitet!
	 */
	public boolean understandsRequest(Request req) {
		if (req instanceof SetClassifierRolePropertiesRequest) {
			return true;
		}
		return super.understandsRequest(req);
	}
	
	public Command getCommand(Request request) {
		if (request instanceof SetClassifierRolePropertiesRequest) {
			// The command is created with no arguments, taking neither the model nor anything from
			// the request.
			return new SetClassifierPropsCommand();
		} 
		return super.getCommand(request);
	}
}
