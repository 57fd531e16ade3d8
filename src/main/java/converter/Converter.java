package converter;

import VOCLModel.AssociationEndRole;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.AssociationRole;
import VOCLModel.Attribute;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.Context;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.OpKind;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLExpression;
import VOCLModel.VariableDeclaration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Turns a VOCL diagram into OCL text, one constraint after the other:
 * <ul>
 * <li>header: "context v : T inv name:" for a classifier context ("context T inv name:" without a
 * variable), "context op(a : T, ...) : R pre name:" (or post) for an operation;</li>
 * <li>NavExpContainer: "let v : T = e in" for each variable the drawing binds (a role reached by
 * navigation from source to target as "a.role", role being the target end's name or, if it has
 * none, the source end's; an attribute bound to a variable, a method's return, a collection's
 * size or sum), then the conjunction ("and") of the attribute values "v.att = value", the method
 * calls without return, the collection operations "->isEmpty()"/"->notEmpty()", the conditions
 * and the predicate container; "true" when there is none; "not (...)" when negated;</li>
 * <li>BoolExp: "(op1) or|and|xor|implies (op2)", "not (...)" when negated;</li>
 * <li>LetExp: "let v : T = value in in-part", the value being what the let part binds to v (or
 * the let part itself if it binds no v);</li>
 * <li>IfExp: "if a then b else c endif";</li>
 * <li>PredicateContainer: "set->forAll(it : T | body)" or "->exists(...)", with
 * "set->includes(it)" added to the body for each IsIn the user drew to the set. The IsIn the
 * container draws itself, whose end is named "isIn", is what the iterator means already.</li>
 * </ul>
 * A role's variable is bound where the context, a let, an iterator or an earlier binding
 * declares it; a role without a variable is written as the navigation that reaches it, or as its
 * type.
 */
public class Converter {

	/**
	 * The OCL of every constraint of the diagram; "" for an empty diagram.
	 */
	public static String convert(VOCLDiagramm diagramm) {
		String result = "";
		for (Iterator it = diagramm.getConstraint().iterator(); it.hasNext();) {
			Constraint constraint = (Constraint) it.next();
			Set scope = new HashSet();
			result += (result.length() > 0 ? "\n" : "") + header(constraint, scope) + "\n  "
					+ expression(constraint.getVOCLExpression(), scope) + "\n";
		}
		return result;
	}

	/**
	 * The context line; the variables it declares go into the scope.
	 */
	private static String header(Constraint constraint, Set scope) {
		Context context = constraint.getContext();
		String text = "context ";
		if (context.isIsClassifier()) {
			VariableDeclaration var = (VariableDeclaration) context.getVariableDeclaration().get(0);
			if (isEmpty(var.getVarName())) {
				text += var.getType();
			} else {
				text += var.getVarName() + " : " + var.getType();
				scope.add(var.getVarName());
			}
		} else {
			text += context.getName() + "(";
			for (int i = 0; i < context.getVariableDeclaration().size(); i++) {
				VariableDeclaration var = (VariableDeclaration) context.getVariableDeclaration().get(i);
				text += (i > 0 ? ", " : "") + var.getVarName() + " : " + var.getType();
				scope.add(var.getVarName());
			}
			text += ") : " + context.getType();
		}
		return text + " " + constraint.getKind() + (isEmpty(constraint.getName()) ? "" : " " + constraint.getName()) + ":";
	}

	private static String expression(VOCLExpression exp, Set scope) {
		String text;
		if (exp instanceof NavExpContainer) {
			Container container = new Container((NavExpContainer) exp, scope);
			text = container.lets + container.conjunction();
		} else if (exp instanceof BoolExp) {
			BoolExp bool = (BoolExp) exp;
			text = "(" + expression(bool.getOp1(), scope) + ") " + bool.getKind() + " (" + expression(bool.getOp2(), scope) + ")";
		} else if (exp instanceof LetExp) {
			text = let((LetExp) exp, scope);
		} else if (exp instanceof IfExp) {
			IfExp ifExp = (IfExp) exp;
			text = "if " + expression(ifExp.getIfExpression(), scope) + " then " + expression(ifExp.getThenExpression(), scope)
					+ " else " + expression(ifExp.getElseExpression(), scope) + " endif";
		} else {
			text = predicate((PredicateContainer) exp, scope);
		}
		return exp.isIsNegated() ? "not (" + text + ")" : text;
	}

	private static String let(LetExp let, Set scope) {
		VariableDeclaration var = let.getVariableDeclaration();
		String value;
		if (let.getLetExpression() instanceof NavExpContainer) {
			Container part = new Container((NavExpContainer) let.getLetExpression(), scope);
			value = part.value(var.getVarName());
		} else {
			value = expression(let.getLetExpression(), scope);
		}
		Set inner = new HashSet(scope);
		inner.add(var.getVarName());
		return "let " + var.getVarName() + " : " + var.getType() + " = " + value + " in " + expression(let.getInExpression(), inner);
	}

	private static String predicate(PredicateContainer pred, Set scope) {
		SetClassifierRole set = pred.getPredicat();
		VariableDeclaration it = pred.getIterator();
		String setRef = set.getCallVar() != null ? set.getCallVar().getVarName() : set.getType();
		Set inner = new HashSet(scope);
		inner.add(it.getVarName());
		String body = expression(pred.getVOCLExpression(), inner);
		List ends = new ArrayList(set.getSource());
		ends.addAll(set.getTarget());
		for (Iterator i = ends.iterator(); i.hasNext();) {
			AssociationRole ass = ((AssociationEndRole) i.next()).getAssociationRole();
			if (ass instanceof AssociationIsIn && !"isIn".equals(ass.getSource().getName())
					&& !"isIn".equals(ass.getTarget().getName()))
				body += " and " + setRef + "->includes(" + it.getVarName() + ")";
		}
		return setRef + "->" + pred.getPredType() + "(" + it.getVarName() + " : " + it.getType() + " | " + body + ")";
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	/**
	 * The translation of one NavExpContainer: its let bindings in order, and its conjuncts.
	 */
	private static class Container {

		private Set scope;

		/**
		 * What stands for each node: its bound variable, or the navigation that reaches it.
		 */
		private Map refs = new HashMap();

		/**
		 * The expression of each variable the container binds, by name.
		 */
		private Map values = new HashMap();

		private String lets = "";

		private List conjuncts = new ArrayList();

		Container(NavExpContainer nav, Set outer) {
			scope = new HashSet(outer);
			List navigations = new ArrayList();
			for (Iterator it = nav.getAssociationRole().iterator(); it.hasNext();) {
				Object ass = it.next();
				if (ass instanceof AssociationNav)
					navigations.add(ass);
			}
			// a navigation is written once the node it starts from stands for something
			while (!navigations.isEmpty()) {
				AssociationRole next = (AssociationRole) navigations.get(0);
				for (Iterator it = navigations.iterator(); it.hasNext();) {
					AssociationRole ass = (AssociationRole) it.next();
					if (!reachedBy(navigations, ass.getSource().getType())) {
						next = ass;
						break;
					}
				}
				navigations.remove(next);
				navigate(next);
			}
			for (Iterator it = nav.getClassifierNode().iterator(); it.hasNext();)
				node((ClassifierNode) it.next());
			for (Iterator it = nav.getCondition().iterator(); it.hasNext();) {
				Condition condition = (Condition) it.next();
				String right = isEmpty(condition.getValue()) ? condition.getRight().getVarName() : condition.getValue();
				conjuncts.add(condition.getLeft().getVarName() + " " + condition.getOp() + " " + right);
			}
			if (nav.getPredicateContainer() != null)
				conjuncts.add(expression(nav.getPredicateContainer(), scope));
		}

		private boolean reachedBy(List navigations, ClassifierNode node) {
			for (Iterator it = navigations.iterator(); it.hasNext();) {
				if (((AssociationRole) it.next()).getTarget().getType() == node)
					return true;
			}
			return false;
		}

		private String ref(ClassifierNode node) {
			if (refs.containsKey(node))
				return (String) refs.get(node);
			return node.getCallVar() != null ? node.getCallVar().getVarName() : node.getType();
		}

		private String type(ClassifierNode node) {
			return node instanceof SetClassifierRole ? "Set(" + node.getType() + ")" : node.getType();
		}

		private void bind(String name, String type, String value) {
			if (scope.contains(name)) {
				conjuncts.add(value + " = " + name);
				return;
			}
			scope.add(name);
			values.put(name, lets + value);
			lets += "let " + name + " : " + type + " = " + value + " in ";
		}

		private void navigate(AssociationRole ass) {
			ClassifierNode target = ass.getTarget().getType();
			String name = isEmpty(ass.getTarget().getName()) ? ass.getSource().getName() : ass.getTarget().getName();
			String value = ref(ass.getSource().getType()) + "." + name;
			if (target.getCallVar() == null)
				refs.put(target, value);
			else
				bind(target.getCallVar().getVarName(), type(target), value);
		}

		private void node(ClassifierNode node) {
			String ref = ref(node);
			for (Iterator it = node.getAttribute().iterator(); it.hasNext();) {
				Attribute att = (Attribute) it.next();
				if (att.getVariableDeclaration() != null)
					bind(att.getVariableDeclaration().getVarName(), att.getVariableDeclaration().getType(), ref + "." + att.getName());
				else
					conjuncts.add(ref + "." + att.getName() + " = " + att.getValue());
			}
			if (node instanceof ClassifierRole && ((ClassifierRole) node).getMethod() != null) {
				Method met = ((ClassifierRole) node).getMethod();
				String call = ref + "." + met.getName() + "(";
				for (int i = 0; i < met.getCall().size(); i++)
					call += (i > 0 ? ", " : "") + ((VariableDeclaration) met.getCall().get(i)).getVarName();
				call += ")";
				if (met.getRReturn() != null)
					bind(met.getRReturn().getVarName(), met.getRReturn().getType(), call);
				else
					conjuncts.add(call);
			}
			if (node instanceof SetClassifierRole) {
				SetClassifierRole set = (SetClassifierRole) node;
				OpKind op = set.getOpKind();
				if (op == OpKind.EMPTY_LITERAL || op == OpKind.NOT_EMPTY_LITERAL)
					conjuncts.add(ref + "->" + op + "()");
				else if (op == OpKind.COUNT_LITERAL)
					bind(set.getOpVar().getVarName(), set.getOpVar().getType(), ref + "->size()");
				else if (op == OpKind.SUM_LITERAL)
					bind(set.getOpVar().getVarName(), set.getOpVar().getType(),
							(set.getIteratorVar() != null && !isEmpty(set.getIteratorVar().getVarName())
									? set.getIteratorVar().getVarName() : ref) + "->sum()");
			}
		}

		String conjunction() {
			String text = "";
			for (Iterator it = conjuncts.iterator(); it.hasNext();)
				text += (text.length() > 0 ? " and " : "") + it.next();
			return text.length() > 0 ? text : "true";
		}

		/**
		 * The value this container binds to the given variable, after the bindings it rests on;
		 * the whole container if it binds no such variable.
		 */
		String value(String name) {
			if (values.containsKey(name))
				return (String) values.get(name);
			return lets + conjunction();
		}
	}
}
