/*
 * Gives a set classifier role typed access to its collection operation kind, the variables bound
 * to the operation's result and iterator, and the predicate container it belongs to, each
 * forwarded by feature name to the inherited reflective helpers.
 */
package VOCLModel.impl;

import VOCLModel.OpKind;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VariableDeclaration;

/**
 * Implementation of <b>SetClassifierRole</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class SetClassifierRoleImpl extends ClassifierNodeImpl implements SetClassifierRole {

	/**
	 * Converter writes EMPTY and NOT_EMPTY as "->op()", binds COUNT to opVar as "->size()" and
	 * binds SUM to opVar as "->sum()".
	 */
	public OpKind getOpKind() {
		return (OpKind) get("opKind");
	}

	public void setOpKind(OpKind value) {
		set("opKind", value);
	}

	public VariableDeclaration getOpVar() {
		return (VariableDeclaration) get("opVar");
	}

	public void setOpVar(VariableDeclaration value) {
		set("opVar", value);
	}

	/**
	 * When this variable is present and its name isn't blank, Converter uses that name as the
	 * operand of "->sum()" instead of the role's own reference.
	 */
	public VariableDeclaration getIteratorVar() {
		return (VariableDeclaration) get("iteratorVar");
	}

	public void setIteratorVar(VariableDeclaration value) {
		set("iteratorVar", value);
	}

	public PredicateContainer getPredicateContainer() {
		return (PredicateContainer) get("predicateContainer");
	}
}
