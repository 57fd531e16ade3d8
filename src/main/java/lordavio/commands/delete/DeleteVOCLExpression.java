/*
 * Walks a VOCL expression tree and collects into a caller-supplied list every variable declaration
 * the tree introduces. deleteExpression dispatches by type: BoolExp, LetExp and IfExp recurse into
 * each non-null subexpression, while NavExpContainer gathers variables from its nodes and recurses
 * into a nested predicate container. A classifier role whose call variable belongs to a predicate
 * container is an iterator; its variable is not collected, and the node is passed to listIsIn
 * together with the predicate's set role and that role's container. Other expression types
 * contribute nothing.
 */
package lordavio.commands.delete;

import VOCLModel.Attribute;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;

import java.util.Iterator;
import java.util.List;

import lordavio.model.IsIn;

public class DeleteVOCLExpression {

	/**
	 * The caller's own list, filled in place; DeleteSetClassifierRole hands in its variablen list
	 * so the collected variables are restored on undo.
	 */
	private List vardec;
	private IsIn listIsIn = new IsIn();
	
	public DeleteVOCLExpression(List vardec){
		this.vardec=vardec; 
	}
	
	/**
	 * Speichert, impliziten und explizite Variablen des Classifiernodes, in der temporären Liste(vardec) zwischen.
	 * Durchgeht rekurrsive alle Expressions ein Container beinhaltet.
	 * Läst bei einem 'Simple'- oder 'Collection'-<i>Classifiernode</i> ein Variable stehen,
	 * sofern diese einem Iterator zugehört.
	 *
	 */
	private void deleteNavExpContainer(NavExpContainer exp){
		
		// A nested predicate contributes the variables of its expression first, then its iterator.
		if (exp.getPredicateContainer()!=null){
			deleteExpression(exp.getPredicateContainer().getVOCLExpression());
			vardec.add(exp.getPredicateContainer().getIterator());
		}
		
		List listnode = exp.getClassifierNode();
		Iterator nodeiterator = listnode.iterator();
		while (nodeiterator.hasNext()) {
			ClassifierNode node = (ClassifierNode)nodeiterator.next();
			
			
			// Only ClassifierRole nodes can be iterators here; any other node type with a call
			// variable always has it collected.
			if(node.getCallVar()!=null) {	
			    if (node instanceof ClassifierRole){
			        PredicateContainer predicate = ((ClassifierRole)node).getCallVar().getPredicateContainer();
			        if (predicate == null){
			          vardec.add(node.getCallVar());
			        } else {
			            listIsIn.addAndDeleteIsIn(predicate.getPredicat(),(ClassifierRole)node,
			                (NavExpContainer) predicate.getPredicat().eContainer());
			        }
			    } else {
			      vardec.add(node.getCallVar());
			    }
			}
			// Attribute variables are collected for every node, whatever its kind.
			List listattribute = node.getAttribute();
			Iterator attributeiterator = listattribute.iterator();
			while (attributeiterator.hasNext()) {
				Attribute att = (Attribute)attributeiterator.next();
				if (att.getVariableDeclaration()!=null) {
					vardec.add(att.getVariableDeclaration());  
				}
			}
			
			// Set roles also declare an iterator and an operation variable, each collected only
			// when present.
			if (node instanceof SetClassifierRole){				
				SetClassifierRole collcl = (SetClassifierRole)node;
				if (collcl.getIteratorVar()!=null)				{
					vardec.add(collcl.getIteratorVar());
				} 
				if (collcl.getOpVar()!=null) {
					vardec.add(collcl.getOpVar());	
				} 			
			}
			// A method contributes all its call parameters and, if present, its return variable.
			if (node instanceof ClassifierRole)
			{
				ClassifierRole simplecl = (ClassifierRole)node;
				if (simplecl.getMethod()!=null)
				{
					Method method = simplecl.getMethod();
					if (!method.getCall().isEmpty()){
						vardec.addAll(method.getCall());
					}
					if (method.getRReturn()!=null)  {
						vardec.add(method.getRReturn());
					}
				}
			}		
		}
		
	}
	
	private void deleteBoolExp(BoolExp exp){
		if (exp.getOp1()!=null)
		{
			deleteExpression(exp.getOp1());	
		}
		if (exp.getOp2()!=null)
		{
			deleteExpression(exp.getOp2());
		}
		
	}
	
	private void deleteLetExp(LetExp exp)	{
		if (exp.getInExpression()!=null)
		{
			deleteExpression(exp.getInExpression());	
		}
		if (exp.getLetExpression()!=null)
		{
			deleteExpression(exp.getLetExpression());
		}
		
	}
	
	private void deleteIfExp(IfExp exp)	{
		if (exp.getIfExpression()!=null)
		{
			deleteExpression(exp.getIfExpression());	
		}
		if (exp.getThenExpression()!=null)
		{
			deleteExpression(exp.getThenExpression());
		}
		if (exp.getElseExpression()!=null)
		{
			deleteExpression(exp.getElseExpression());
		}
		
	}
	
	/**
	 * Types other than the four handled ones, and null, fall through every instanceof test and add
	 * nothing.
	 */
	public void deleteExpression( VOCLExpression exp){
		if (exp instanceof BoolExp){
			deleteBoolExp((BoolExp)exp);
		} 
		else if (exp instanceof NavExpContainer ){
			deleteNavExpContainer((NavExpContainer)exp);
		}
		else if  (exp instanceof LetExp){
			deleteLetExp((LetExp)exp);
		}	
		else if (exp instanceof IfExp){
			deleteIfExp((IfExp)exp);
		}
	}
    /**
     * Gives callers the isIn links recorded for iterator nodes during the walk.
     */
    public IsIn getListIsIn() {
        return listIsIn;
    }
	
	
}
