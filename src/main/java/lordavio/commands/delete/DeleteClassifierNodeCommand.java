package lordavio.commands.delete;

import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VariableDeclaration;

import org.eclipse.gef.commands.Command;

/**
 *  Dieses Kommando erzeugt die JavaKlassen für das Löschung eines Classifiernodes.
 *  Die Entscheidung, welches Kommando verwendet wird, hängt von der Art des Classifierrole
 *  ab.
 * @see ClassifierNode
 * @see Constraint
 */
public class DeleteClassifierNodeCommand extends  Command {
	private static final String DeleteCommand_Label = "DeletePlaceCommand";
	private VariableDeclaration var;
	private ClassifierNode delClassifier;
	private NavExpContainer parent;
	private Constraint constraint;

	public DeleteClassifierNodeCommand() {
		super(DeleteCommand_Label);
	}
	
	private DeleteSetClassifierRole  deleteSetClassifier;
	private DeleteClassifierRole deleteClassifier;
	 /**
	 * Führt das Löschen aus.
	 */

	public void execute() {
		// The helper is chosen by the node's runtime type and created only here. undo() and redo()
		// reuse it, so execute() must run first.
		if  (delClassifier instanceof SetClassifierRole){
			deleteSetClassifier=new DeleteSetClassifierRole(constraint,var,parent,delClassifier);
			deleteSetClassifier.execute();
		}
		else {
		    deleteClassifier = new DeleteClassifierRole(constraint,var,parent,delClassifier);
			deleteClassifier.execute();
		}
	}
	
	/**
	 * Führt das Löschen erneut aus.
	 */
		 
	public void redo() {
		if (delClassifier instanceof SetClassifierRole){
			deleteSetClassifier.execute();
		}
		else{
			deleteClassifier.execute();	
		}
	}
	
	/**
	 * Setzt den Classifier zurück.
	 */
	
	public void undo() {
		if (delClassifier instanceof SetClassifierRole){
			deleteSetClassifier.undo();	
		}
		else  {
		 deleteClassifier.undo();		
		}
	}
	
	public void setClassifierNode(ClassifierNode cls){
		delClassifier=cls;
		// The call variable may be null; the helpers check for that.
		var=cls.getCallVar();
	}

	
	/**
	 * Setzt NavExpContainer, in dem der Classifier liegt.
	 */
	public void setParent(NavExpContainer container){
		parent=container;
		constraint=null;
		// Same upward walk as in the create command: stops at the expression whose direct parent
		// is a Constraint.
		VOCLExpression exp=parent;
		while (constraint==null){
			if(exp.eContainer() instanceof Constraint){
				constraint=exp.getConstraint();
			}
			else exp=(VOCLExpression)exp.eContainer();
		}
	}
}
