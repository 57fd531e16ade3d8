/*
 * Deletion steps for a set classifier role, run through the execute and undo sequence of
 * DeleteClassifierNode. delete stores the role's operation and iterator variables in the shared
 * variable list and removes them from the constraint; when the role has a predicate container, the
 * variables of that container's expression and its iterator are collected too, and the container
 * is detached. undo lets the base class restore variables, node and associations, then reattaches
 * the predicate container.
 */
package lordavio.commands.delete;

import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VariableDeclaration;

public class DeleteSetClassifierRole extends DeleteClassifierNode{
	/**
	 * The predicate container detached by the last delete; null if the role had none, in which
	 * case undo leaves the parent's predicate container untouched.
	 */
	private PredicateContainer predicate = null;
	private SetClassifierRole classifier;
	
	public DeleteSetClassifierRole(Constraint constraint,VariableDeclaration var,NavExpContainer parent,ClassifierNode delClassifier){
		super(constraint,var,parent,delClassifier);
		this.classifier=(SetClassifierRole)delClassifier;
		
	}
	
	/**
	 *Setzt den Predikatcontainer, sofern vorhanden zurüch.
	 */
	@Override
	public void undo(){
		// The base undo runs first so variables, node and associations are back before the
		// predicate container is set.
		super.undo();
		if (predicate != null){
			this.parent.setPredicateContainer(predicate);
			
		}
	}
	
	/**
	 * Speichert die Op- und Iteratorvariable des Classifiers
	 * in der Temporärenliste. Löscht auch den Predikatcontainer, sofern vorhanden.
	 **/
	@Override
	public void delete(){
		this.predicate= classifier.getPredicateContainer();
		if (predicate!=null){
			// Passes the shared variablen list, so every variable found inside the predicate
			// expression is restored by the base undo.
			DeleteVOCLExpression deleteExp = new DeleteVOCLExpression(variablen);
			deleteExp.deleteExpression(predicate.getVOCLExpression());
			// The iterator belongs to the container itself, not to its expression, so it is stored
			// and removed on its own.
			variablen.add(predicate.getIterator());
			this.constraint.getVariableDeclaration().remove(predicate.getIterator());
			((NavExpContainer)predicate.eContainer()).setPredicateContainer(null);	
		}
		
		if (classifier.getOpVar()!=null){
			variablen.add(classifier.getOpVar());
			constraint.getVariableDeclaration().remove(classifier.getOpVar());
		}
		
		if (classifier.getIteratorVar()!=null){
			variablen.add(classifier.getIteratorVar());
			constraint.getVariableDeclaration().remove(classifier.getIteratorVar());
		}
		
	}
	
	public PredicateContainer getPredicate(){
		return predicate;
	}
	
	/**
	 * Fügt die Variable wieder hinzu.
	 */
	@Override
	public void addVariable(){
		// var is the call variable taken from the classifier when the command was set up; null
		// means there is nothing to restore.
		if (var!=null){
			constraint.getVariableDeclaration().add(var);
		}
	}
	
	/**
	 * Löscht die Variable aus dem Constraint.
	 */
	@Override
	public void deleteVariable(){
		if (var!=null&& constraint.getVariableDeclaration().contains(var) )
			constraint.getVariableDeclaration().remove(var);
	}
		
	/**
	 * Löscht den Classifier aus dem Container.
	 */
	@Override
	public void deleteNode(){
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
