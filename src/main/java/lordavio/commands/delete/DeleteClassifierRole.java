package lordavio.commands.delete;

import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.VariableDeclaration;

public class DeleteClassifierRole extends DeleteClassifierNode {
	private ClassifierRole classifier;
	
	public DeleteClassifierRole(Constraint constraint,VariableDeclaration var,NavExpContainer parent,ClassifierNode delClassifier){
		super(constraint,var,parent,delClassifier);
		this.classifier=(ClassifierRole)delClassifier;
		
	}
	
	/**
	 * Löscht das Rückgabe-Variable und die in den Parameter definierten Variablen.
	 */
	@Override
	public void delete(){
		// Removes the method's return variable and its call variables, and records them for undo.
		Method method = classifier.getMethod(); 
		if (method!=null){
			if (method.getRReturn()!=null){
				constraint.getVariableDeclaration().remove(method.getRReturn());
				variablen.add(method.getRReturn());
			}
			constraint.getVariableDeclaration().removeAll(method.getCall());
			variablen.addAll(method.getCall());
		}
	}
	
	/**
	 * Fügt Variable, wenn nicht Iteratoren sind.
	 * Iteratoren werden zusammen mit ihren Container behandelt. 
	 */
	@Override
	public void addVariable(){
		// Iterator variables (those belonging to a predicate container) are handled with their
		// container and are not re-added here.
		if (var!=null&& var.getPredicateContainer()==null){
			constraint.getVariableDeclaration().add(var);
		}
	}
	
	/**
	 * Löscht Variable, wenn nicht Iteratoren sind. 
	 */
	@Override
	public void deleteVariable(){
		if (var!=null&& var.getPredicateContainer()==null){
			constraint.getVariableDeclaration().remove(var);
		}
	}
		
	/**
	 * Löscht den Classifier aus dem Container.
	 */
	@Override
	public void deleteNode(){
		// The node is removed only if it is still in the container.
		if (parent.getClassifierNode().contains(classifier)){
			parent.getClassifierNode().remove(classifier);
		}
	}
	
	/**
	 * Plaziert ClassifierNode in den NavExpContainer zurück.
	 */
	@Override
	public void addNode(){
		parent.getClassifierNode().add(classifier);
	}
}
