package lordavio.commands.property;

import VOCLModel.BoolExp;
import VOCLModel.ClassifierRole;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreateRequest;

import lordavio.commands.create.CreateExpressionCommand;

/**
 * Utility class, which is used by the NavExpContainerEditPolicy in order to identify a Create-Command and
 * fill the Command with the object which is in the Request.</br>
 * </br>
 * This class belongs to the NavExpContainerEditPolicy</br>
 * </br>
 * provides methods:</br>
 * </br>
 * set an Object (.. which will be created by a Transferdrop, which can be containd in the attribute NavExpContainer) 
 * 
 * @category Create_Commands
 */
public class CommandForNavExpContainer {

	/**
	 * the attribute object
	 */
	private int object = -1;
	
	/**
	 * Sets the attribut object</br>
	 * 
	 * @param request
	 */
	public void setObject(CreateRequest request){
		// The codes are 0 for ClassifierRole or SetClassifierRole, 1 for BoolExp, 2 for LetExp and
		// 3 for IfExp. Types are matched by identity, so subclasses fall through. Any other type
		// leaves object unchanged, which is -1 if it was never set.
		Object newObjectType = request.getNewObjectType();

		if(newObjectType == ClassifierRole.class){
			object = 0;
		}else if(newObjectType == SetClassifierRole.class){
			object = 0;
		}else if(newObjectType == BoolExp.class){
			object = 1;
		}else if(newObjectType == LetExp.class){
			object = 2;
		}else if(newObjectType == IfExp.class){
			object = 3;
		}
	}
	
	/**
	 * Both newObject and the part's model must be VOCLExpressions or the casts fail.
	 */
	public void fillContainerCommand(CreateExpressionCommand command, EditPart part, Object newObject){
		command.setExpression((VOCLExpression) newObject);
		command.setContainer((VOCLExpression)part.getModel());		
	}
			
	/**
	 * accessor for the object the object type 
	 */
	public int getObject() {
		return object;
	}

}
