/*
 * Deep-copies a visual expression held in a NavExpContainer into another container, node by node,
 * then rebuilds the associations between the copies. Each copied node is stored in clTable against
 * its original, and association ends are resolved through that table, so nodes must be copied
 * before associations; dublicateContainer keeps that order. Nested predicate, boolean, let and if
 * expressions are copied recursively through dubInnerExp, sharing the same table and variable
 * lists. IsIn links to predicates outside the copied part are moved to the copies and recorded in
 * oldIsIn and newIsIn.
 */
package lordavio.model;

import VOCLModel.AssociationEndRoleSource;
import VOCLModel.AssociationEndRoleTarget;
import VOCLModel.AssociationNav;
import VOCLModel.AssociationRole;
import VOCLModel.Attribute;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.OpKind;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLSash;
import VOCLModel.VariableDeclaration;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DublicateExpression {
	/**
	 * Original variable declarations in copy order; entry i of newvardec is the copy of entry i
	 * here. Call variables bound to an outside predicate's iterator are shared, not copied, and so
	 * are not recorded.
	 */
	public List oldvardec = new LinkedList();

	public List newvardec = new LinkedList();

	/**
	 * Records the IsIn links made from outside predicates to copied nodes; addAndCreateIsIn
	 * creates each link at once.
	 */
	public IsIn newIsIn = new IsIn();

	/**
	 * Records the IsIn links removed from original nodes; the removal happens during copying, so
	 * the source expression is changed too.
	 */
	public IsIn oldIsIn = new IsIn();

	private VOCLModel4Factory mfc = VOCLModelManager.getFactory();

	/**
	 * Maps each original ClassifierNode to its copy across all nesting levels of one copy; it is
	 * never cleared, so a reused instance keeps older entries.
	 */
	private Hashtable clTable = new Hashtable();

	/**
	 * Nodes, including nested expressions, are copied first so that clTable holds every node
	 * before dublicateAssociations looks up association ends; in the other order those lookups
	 * return null.
	 */
	public void dublicateContainer(NavExpContainer necon,
			NavExpContainer navexpContainer) {

		dublicateNavExpContainer(necon, navexpContainer);
		dublicateAssociations(clTable, necon, navexpContainer);

	}

	/**
	 * Copies negation, expression type and nodes but not association roles; dubInnerExp also uses
	 * this for nested containers.
	 */
	public void dublicateNavExpContainer(NavExpContainer necon,
			NavExpContainer navexpContainer) {

		necon.setIsNegated(navexpContainer.isIsNegated());
		necon.setExptype(navexpContainer.getExptype());

		dublicateClassifierNode(necon, navexpContainer);

	}

	/**
	 * The copy is added to the container and registered in clTable before its attributes are
	 * copied, so nodes copied later in the same pass can find it.
	 */
	private void createClassifierNode(ClassifierNode newNode,
			ClassifierNode oldNode, NavExpContainer necon) {
		newNode.setType(oldNode.getType());
		newNode.setX(oldNode.getX());
		newNode.setY(oldNode.getY());
		necon.getClassifierNode().add(newNode);
		clTable.put(oldNode, newNode);
		duplicateAttribute(oldNode, newNode);
	}

	/**
	 * Handles nodes in list order: a ClassifierRole keeps its call variable and method, and any
	 * other node is copied as a SetClassifierRole with its operation and optional predicate
	 * container.
	 */
	private void dublicateClassifierNode(NavExpContainer necon,
			NavExpContainer navexpContainer) {
		Iterator it = navexpContainer.getClassifierNode().iterator();
		ClassifierNode cl;
		while (it.hasNext()) {
			cl = (ClassifierNode) it.next();
			if (cl instanceof ClassifierRole) {

				ClassifierRole scl = mfc.createClassifierRole();
				createClassifierNode(scl, cl, necon);
				// A call variable that is a predicate's iterator is shared rather than copied. If
				// the predicate was already copied, clTable yields its copy and that copy's
				// iterator is used; dublicatePredicatContainer sets that iterator before it copies
				// the inner expression.
				if (cl.getCallVar() != null) {

					if (cl.getCallVar().getPredicateContainer() != null) {
						SetClassifierRole bcl = cl
								.getCallVar().getPredicateContainer()
								.getPredicat();
						if (clTable.containsKey(bcl)) {
							bcl = (SetClassifierRole) clTable.get(bcl);
						} else {
							// predicate lies outside the copied part: move the IsIn link to the copy
							oldIsIn
									.addAndDeleteIsIn(
											bcl,
											(ClassifierRole) cl,
											(NavExpContainer) bcl
													.eContainer());
							// Both calls act only if no link for that predicate and iterator pair
							// was recorded before, so each pair is moved once.
							newIsIn
									.addAndCreateIsIn(
											bcl,
											scl,
											(NavExpContainer) bcl
													.eContainer());
						}
						// For an outside predicate bcl is still the original, so the copy shares
						// the original predicate's iterator declaration.
						VariableDeclaration iterVariable = bcl
								.getPredicateContainer().getIterator();
						scl.setCallVar(iterVariable);
					} else {
						VariableDeclaration var = mfc
								.createVariableDeclaration();
						dublicateVariableDeclaration(var, cl.getCallVar());
						scl.setCallVar(var);
					}
				}
				duplicateMethod((ClassifierRole) cl, scl);
			} else {
				SetClassifierRole ccl = mfc.createSetClassifierRole();
				createClassifierNode(ccl, cl, necon);
				if (cl.getCallVar() != null) {
					VariableDeclaration var = mfc.createVariableDeclaration();
					dublicateVariableDeclaration(var, cl.getCallVar());
					ccl.setCallVar(var);
				}
				duplicateOperation((SetClassifierRole) cl, ccl);
				PredicateContainer p = (((SetClassifierRole) cl)
						.getPredicateContainer());
				if (p != null) {
					PredicateContainer newP = mfc.createPredicateContainer();
					// ccl is already in clTable here, so call variables in the inner expression
					// that refer to this predicate resolve to the copy.
					dublicatePredicatContainer(newP, p, necon, ccl);
					newP.setPredicat(ccl);
				}

			}
		}

	}

	/**
	 * Every copied declaration in this class passes through here and is appended to oldvardec and
	 * newvardec at the same index.
	 */
	private void dublicateVariableDeclaration(VariableDeclaration newVar,
			VariableDeclaration oldVar) {
		newVar.setVarName(oldVar.getVarName());
		newVar.setType(oldVar.getType());
		oldvardec.add(oldVar);
		newvardec.add(newVar);
	}

	/**
	 * Copies each attribute's name, type and value in order; an attribute bound to a variable gets
	 * its own copied declaration.
	 */
	private void duplicateAttribute(ClassifierNode nodeOld, ClassifierNode nodeNew) {
		Iterator it = nodeOld.getAttribute().iterator();

		Attribute att;
		while (it.hasNext()) {

			att = (Attribute) it.next();
			Attribute attNew = mfc.createAttribute();
			attNew.setName(att.getName());
			attNew.setType(att.getType());
			attNew.setValue(att.getValue());
			nodeNew.getAttribute().add(attNew);
			if (att.getVariableDeclaration() != null) {
				VariableDeclaration var = mfc.createVariableDeclaration();
				dublicateVariableDeclaration(var, att.getVariableDeclaration());
				attNew.setVariableDeclaration(var);
			}
		}

	}

	/**
	 * NO_OP returns without setting anything, so the copy keeps its default kind. COUNT also
	 * copies the operation variable, SUM copies both the operation and iterator variables, and any
	 * value not listed leaves the copy unchanged.
	 */
	private void duplicateOperation(SetClassifierRole nodeOld,
			SetClassifierRole nodeNew) {
		switch (nodeOld.getOpKind().getValue()) {

		case OpKind.NO_OP:
			return;

		case OpKind.EMPTY:
			nodeNew.setOpKind(OpKind.EMPTY_LITERAL);
			break;

		case OpKind.NOT_EMPTY:
			nodeNew.setOpKind(OpKind.NOT_EMPTY_LITERAL);
			break;

		case OpKind.COUNT:
			nodeNew.setOpKind(OpKind.COUNT_LITERAL);
			VariableDeclaration var = mfc.createVariableDeclaration();
			dublicateVariableDeclaration(var, nodeOld.getOpVar());
			nodeNew.setOpVar(var);
			break;

		case OpKind.SUM:
			nodeNew.setOpKind(OpKind.SUM_LITERAL);

			VariableDeclaration opvar = mfc.createVariableDeclaration();
			dublicateVariableDeclaration(opvar, nodeOld.getOpVar());
			nodeNew.setOpVar(opvar);

			VariableDeclaration itvar = mfc.createVariableDeclaration();
			dublicateVariableDeclaration(itvar, nodeOld.getIteratorVar());
			nodeNew.setIteratorVar(itvar);
			break;
		}

	}

	/**
	 * A node without a method is left as is; otherwise name, type, the optional return variable
	 * and each call argument, in order, go into a new Method.
	 */
	private void duplicateMethod(ClassifierRole nodeOld, ClassifierRole nodeNew) {
		if (nodeOld.getMethod() == null) {
			return;
		}
		Method metOld = nodeOld.getMethod();
		Method metNew = mfc.createMethod();
		metNew.setName(metOld.getName());
		metNew.setType(metOld.getType());
		nodeNew.setMethod(metNew);
		if (metOld.getRReturn() != null) {
			VariableDeclaration var = mfc.createVariableDeclaration();
			dublicateVariableDeclaration(var, metOld.getRReturn());
			metNew.setRReturn(var);
		}

		Iterator it = metOld.getCall().iterator();
		while (it.hasNext()) {
			VariableDeclaration var = mfc.createVariableDeclaration();
			dublicateVariableDeclaration(var,
					(VariableDeclaration) (it.next()));
			metNew.getCall().add(var);
		}

	}

	/**
	 * Copies only this container's association roles: an AssociationNav stays one and any other
	 * role becomes an AssociationIsIn. Each end gets name, position and anchor number from the
	 * original.
	 */
	private void dublicateAssociations(Hashtable clTable, NavExpContainer necon,
			NavExpContainer navexpContainer) {
		Iterator it = navexpContainer.getAssociationRole().iterator();
		AssociationRole ass;
		while (it.hasNext()) {
			ass = (AssociationRole) it.next();
			AssociationRole newass;
			if (ass instanceof AssociationNav)
				newass = mfc.createAssociationNav();
			else
				newass = mfc.createAssociationIsIn();
			AssociationEndRoleSource assers = mfc
					.createAssociationEndRoleSource();
			AssociationEndRoleTarget assERTar = mfc
					.createAssociationEndRoleTarget();
			necon.getAssociationRole().add(newass);
			assers.setName(ass.getSource().getName());
			assers.setX(ass.getSource().getX());
			assers.setY(ass.getSource().getY());
			newass.setSource(assers);
			assers.setAssociationRole(newass);
			assers.setNumberOfAnchor(ass.getSource().getNumberOfAnchor());
			assERTar.setName(ass.getTarget().getName());
			assERTar.setX(ass.getTarget().getX());
			assERTar.setY(ass.getTarget().getY());
			newass.setTarget(assERTar);
			assERTar.setAssociationRole(newass);
			assERTar.setNumberOfAnchor(ass.getTarget().getNumberOfAnchor());
			// clTable keys are the original nodes; an end whose node was not copied gives null,
			// and the add calls below then throw NullPointerException.
			ClassifierNode clTarget = (ClassifierNode) (clTable.get(ass
					.getTarget().getType()));
			ClassifierNode clSource = (ClassifierNode) (clTable.get(ass
					.getSource().getType()));
			// Each end is added to its node's source or target list and typed with that node, so
			// the link is visible from both sides.
			clSource.getSource().add(assers);
			clTarget.getTarget().add(assERTar);
			assers.setType(clSource);
			assERTar.setType(clTarget);
		}

	}

	/**
	 * Geometry, predicate type, iterator and the predicate link are set before dubInnerExp runs,
	 * because inner call variables read the iterator of the copied predicate.
	 */
	private void dublicatePredicatContainer(PredicateContainer newPredicat,
			PredicateContainer oldPredicat, NavExpContainer necon,
			SetClassifierRole scl) {
		newPredicat.setPredicat(scl);
		newPredicat.setX(oldPredicat.getX());
		newPredicat.setY(oldPredicat.getY());
		newPredicat.setWidth(oldPredicat.getWidth());
		newPredicat.setHeight(oldPredicat.getHeight());
		newPredicat.setPredType(oldPredicat.getPredType());
		VariableDeclaration it = oldPredicat.getIterator();
		VariableDeclaration newIt = mfc.createVariableDeclaration();
		dublicateVariableDeclaration(newIt, it);
		newPredicat.setIterator(newIt);
		necon.setPredicateContainer(newPredicat);
		VOCLExpression innerExp = oldPredicat.getVOCLExpression();
		VOCLExpression newInnerExp = dubInnerExp(innerExp);
		newPredicat.setVOCLExpression(newInnerExp);
	}

	/**
	 * Copies kind, type, negation and proportion, builds a new sash with the source orientation,
	 * and copies both operands recursively.
	 */
	private void dublicateBoolExpression(BoolExp dubboolexp, BoolExp boolexp) {
		dubboolexp.setKind(boolexp.getKind());
		dubboolexp.setExptype(boolexp.getExptype());
		dubboolexp.setIsNegated(boolexp.isIsNegated());
		dubboolexp.setProportion(boolexp.getProportion());
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		VOCLSash sash = mfc.createVOCLSash();
		sash.setVertikal(boolexp.getVOCLSash().isVertikal());
		dubboolexp.setVOCLSash(sash);
		VOCLExpression innerOp1Exp = boolexp.getOp1();
		VOCLExpression newInnerOp1Exp = dubInnerExp(innerOp1Exp);
		dubboolexp.setOp1(newInnerOp1Exp);
		VOCLExpression innerOp2Exp = boolexp.getOp2();
		VOCLExpression newInnerOp2Exp = dubInnerExp(innerOp2Exp);
		dubboolexp.setOp2(newInnerOp2Exp);

	}

	/**
	 * The bound variable is copied through dublicateVariableDeclaration, then the let part and the
	 * in part recursively.
	 */
	private void dublicateLetExpression(LetExp dubletexp, LetExp letexp) {
		dubletexp.setExptype(letexp.getExptype());
		dubletexp.setIsNegated(letexp.isIsNegated());
		dubletexp.setProportion(letexp.getProportion());
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		VOCLSash sash = mfc.createVOCLSash();
		sash.setVertikal(letexp.getVOCLSash().isVertikal());
		dubletexp.setVOCLSash(sash);

		VariableDeclaration var = mfc.createVariableDeclaration();
		dublicateVariableDeclaration(var, letexp.getVariableDeclaration());
		dubletexp.setVariableDeclaration(var);

		VOCLExpression innerLetExp = letexp.getLetExpression();
		VOCLExpression newInnerLetExp = dubInnerExp(innerLetExp);
		dubletexp.setLetExpression(newInnerLetExp);

		VOCLExpression innerInExp = letexp.getInExpression();
		VOCLExpression newInnerInExp = dubInnerExp(innerInExp);
		dubletexp.setInExpression(newInnerInExp);
	}

	private void dublicateIfExpression(IfExp dubIfExp, IfExp ifExp) {
		dubIfExp.setExptype(ifExp.getExptype());
		dubIfExp.setIsNegated(ifExp.isIsNegated());
		dubIfExp.setProportionH(ifExp.getProportionH());
		dubIfExp.setProportionV(ifExp.getProportionV());
		// The two sashes are new and fixed as vertical and horizontal; their orientation is not
		// read from ifExp.
		VOCLSash sashV = mfc.createVOCLSash();
		sashV.setVertikal(true);
		dubIfExp.setVertikal(sashV);
		VOCLSash sashH = mfc.createVOCLSash();
		sashH.setVertikal(false);
		dubIfExp.setHorizontal(sashH);

		VOCLExpression innerIfExp = ifExp.getIfExpression();
		VOCLExpression newInnerIfExp = dubInnerExp(innerIfExp);
		dubIfExp.setIfExpression(newInnerIfExp);

		VOCLExpression innerThenExp = ifExp.getThenExpression();
		VOCLExpression newInnerThenExp = dubInnerExp(innerThenExp);
		dubIfExp.setThenExpression(newInnerThenExp);

		VOCLExpression innerElseExp = ifExp.getElseExpression();
		VOCLExpression newInnerElseExp = dubInnerExp(innerElseExp);
		dubIfExp.setElseExpression(newInnerElseExp);

	}

	/**
	 * Fills a new element of the same runtime type; for null or any other type it returns null,
	 * and the caller's setter receives that null.
	 */
	private VOCLExpression dubInnerExp(VOCLExpression innerExp) {
		VOCLExpression newInnerExp = null;
		if (innerExp instanceof NavExpContainer) {
			newInnerExp = mfc.createNavExpContainer();
			dublicateNavExpContainer((NavExpContainer) newInnerExp,
					(NavExpContainer) innerExp);
		} else if (innerExp instanceof BoolExp) {
			newInnerExp = mfc.createBoolExp();
			dublicateBoolExpression((BoolExp) newInnerExp, (BoolExp) innerExp);
		} else if (innerExp instanceof LetExp) {
			newInnerExp = mfc.createLetExp();
			dublicateLetExpression((LetExp) newInnerExp, (LetExp) innerExp);
		} else if (innerExp instanceof IfExp) {
			newInnerExp = mfc.createIfExp();
			dublicateIfExpression((IfExp) newInnerExp, (IfExp) innerExp);
		}
		return newInnerExp;

	}

	/**
	 * @return Returns the newIsIn.
	 */
	public IsIn getNewIsIn() {
		return newIsIn;
	}

	/**
	 * @param newIsIn
	 *            The newIsIn to set.
	 */
	public void setNewIsIn(IsIn newIsIn) {
		this.newIsIn = newIsIn;
	}

	/**
	 * @return Returns the oldIsIn.
	 */
	public IsIn getOldIsIn() {
		return oldIsIn;
	}

	/**
	 * @param oldIsIn
	 *            The oldIsIn to set.
	 */
	public void setOldIsIn(IsIn oldIsIn) {
		this.oldIsIn = oldIsIn;
	}
}
