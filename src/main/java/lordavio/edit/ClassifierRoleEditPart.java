/*
 * Draws a classifier role as a figure labelled with its call variable's name and its type, plus an
 * optional method string and its attributes. A classifier-role properties request is answered with
 * a ClassifierPropsCommand. createFigure and refreshVisuals apply the same rules, so later model
 * changes show up on refresh.
 */
package lordavio.edit;

import VOCLModel.ClassifierRole;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

import lordavio.action.request.ClassifierRolePropertiesRequest;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.figure.ClassifierRoleFigure;

public class ClassifierRoleEditPart extends AbstractClassifierNodeEditPart{

	public ClassifierRoleEditPart(ClassifierRole clr){
		setModel(clr);
	}

	protected IFigure createFigure(){
		ClassifierRole clr = (ClassifierRole)getClassifierNode();
		String classname = clr.getType();
		// A role without a call variable shows a blank variable name.
		String varname = "";

		if(clr.getCallVar() != null)
			varname = clr.getCallVar().getVarName();

		ClassifierRoleFigure f = new ClassifierRoleFigure(varname,classname);
		// The method flag is set only when a method string exists; otherwise only the flag is
		// cleared.
		if(clr.getMethod() != null){
			f.setMethod(true);
			f.setMethodStr(clr.getMethod());
		}else{
			f.setMethod(false);
		}

		f.setAttributes(clr.getAttribute());
		return f;
	}

	public boolean understandsRequest(Request req){
		if (req instanceof ClassifierRolePropertiesRequest) return true; 
		return super.understandsRequest(req);
	}

	public Command getCommand(Request request){
		if (request instanceof ClassifierRolePropertiesRequest)
			return new ClassifierPropsCommand();	
		return super.getCommand(request);
	}

	protected void refreshVisuals(){
		ClassifierRoleFigure figure = (ClassifierRoleFigure)getNodeFigure();
		// When the method is null, only the flag is turned off and the earlier method string is
		// not cleared.
		if(((ClassifierRole)getClassifierNode()).getMethod() == null){
			figure.setMethod(false);
		}else{
			figure.setMethod(true);
			figure.setMethodStr(((ClassifierRole)getClassifierNode()).getMethod());
		}
		figure.setAttributes(getClassifierNode().getAttribute());
		String name = "";
		if(getClassifierNode().getCallVar() != null){
			name = getClassifierNode().getCallVar().getVarName();
		}
		figure.setClassVarName(name);		
		// The superclass refresh runs after the role-specific fields are updated.
		super.refreshVisuals();
	}
}
