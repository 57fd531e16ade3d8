package lordavio.commands.delete;

import VOCLModel.Attribute;
import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.VariableDeclaration;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Löscht die Variablen,Methoden und Attribute eines Classifiernodes.
 */
public abstract class DeleteClassifierNode  {
	protected VariableDeclaration var;
	protected ClassifierNode delClassifier;
	protected NavExpContainer parent;
	protected Constraint constraint;
	/**List von VariableDeclarations, sie an den Container zurückgegeben wird.*/
	protected List variablen = new LinkedList();
	protected DeleteAssociationAtClassifierNode deleteAssociation;
	
	public DeleteClassifierNode(Constraint constraint,VariableDeclaration var,NavExpContainer parent,ClassifierNode delClassifier) {
		this.var=var;
		this.constraint=constraint;
		this.parent=parent;
		this.delClassifier=delClassifier;
		this.deleteAssociation = new DeleteAssociationAtClassifierNode(delClassifier);	 
	}
	
	/**Löscht Variable, definiert in einem Attribute des Classifier. 
	 * Speichert die gelöschen Variablen in der Liste (variablen).
	 * Löscht die Hauptvariable und der Classifier aus dem Container.
	 **/
	public void execute(){
		// Order: associations first, then the main variable, attribute variables, the node, and
		// finally the subclass-specific cleanup.
		variablen.clear();		
		
		deleteAssociation.execute();
		
		deleteVariable();
						
		deleteAttrbute();
		
		deleteNode();
		delete();
	}
	
	/**
	 * Only attributes that declare a variable contribute to the saved list.
	 */
	private void deleteAttrbute(){
		Iterator attributeIterator = delClassifier.getAttribute().iterator();
		while (attributeIterator.hasNext()) {
			Attribute att = (Attribute)attributeIterator.next();
			if (att.getVariableDeclaration()!=null ){
				variablen.add(att.getVariableDeclaration());
				constraint.getVariableDeclaration().remove(att.getVariableDeclaration());
			}
		}
	}
	
	public abstract void delete();	
	public abstract void addVariable();
	public abstract void deleteVariable();
	public abstract void deleteNode();
	public abstract void addNode();
	
	
	/**
	 * Setzt ClassifierNode,Assoziationen und Variablen zurück.
	 */
	public void undo(){
		// The collected variables are appended at the end of the constraint's list, not at their
		// old positions.
		addVariable();
		addNode();
		constraint.getVariableDeclaration().addAll(variablen);
		deleteAssociation.undo();
	} 
}
