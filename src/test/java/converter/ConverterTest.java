/*
 * Checks that Converter.convert turns a diagram built through the editor's own commands into OCL
 * text. Each test builds constraints, roles, attributes, conditions, associations and nested
 * expressions with EditorFixture, then compares the whole generated string. The private helpers
 * fill the property, condition, connection and collection commands as their dialogs would and
 * execute them on the fixture's command stack. Because every step goes through that stack, an undo
 * in a test rolls back the most recent helper call first.
 */
package converter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.draw2d.geometry.Point;
import org.junit.After;
import org.junit.Test;

import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.SetClassifierRole;
import lordavio.EditorFixture;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.commands.connect.ConnectCommand;
import lordavio.commands.property.VOCLExpNegateCommand;
import lordavio.model.AttributeElement;
import lordavio.model.ConditionElement;

public class ConverterTest {

	/**
	 * JUnit creates a new instance for each test method, so every test gets its own shell, viewer
	 * and empty diagram.
	 */
	private EditorFixture f = new EditorFixture();

	@After
	public void dispose() {
		// Disposing the shell also releases the viewer's control, so no test's widgets outlive it.
		f.dispose();
	}

	private Constraint person() {
		// Every test's expected text starts with "context p : Person inv adult:" because of this
		// constraint's context variable, type and name.
		return f.constraint("adult", "Person", "p", new Point(20, 20));
	}

	private NavExpContainer body(Constraint c) {
		// The top-level expression starts as a NavExpContainer. After a boolean, let or if
		// expression is dropped on it, getVOCLExpression returns that expression instead, so this
		// cast is only valid before such a drop.
		return (NavExpContainer) c.getVOCLExpression();
	}

	/**
	 * Each attribute is "name", "value", or "name", "=variable".
	 */
	private void attributes(ClassifierNode node, NavExpContainer nav, String[] atts) {
		// Entries come in pairs. A value starting with "=" binds a variable instead of a literal.
		// For example, {"name", "'Bob'", "age", "=a"} gives a literal 'Bob' for name and the
		// variable a for age. An odd-length array fails on the missing value.
		LinkedList list = new LinkedList();
		for (int i = 0; i < atts.length; i += 2) {
			boolean var = atts[i + 1].startsWith("=");
			list.add(new AttributeElement("Integer", var ? "" : atts[i + 1], var ? atts[i + 1].substring(1) : "", atts[i], var));
		}
		ClassifierPropsCommand cmd = new ClassifierPropsCommand();
		cmd.setSource((ClassifierRole) node);
		cmd.setContainer(nav);
		// The current values are copied so the keys the command already holds stay in place. Only
		// ATTRIBUTES is replaced.
		Hashtable values = new Hashtable(cmd.getValues());
		values.put("ATTRIBUTES", list);
		cmd.setValues(values);
		f.stack.execute(cmd);
	}

	private void condition(NavExpContainer nav, Constraint c, String left, String op, String value) {
		AddConditionCommand cmd = new AddConditionCommand();
		cmd.setContainer(nav);
		cmd.setConstraint(c);
		// ConditionElement takes the operator first, then the value, then the left operand. So
		// ("a", ">", "18") here becomes the condition a > 18.
		cmd.setConditionsList(Arrays.asList(new ConditionElement[] { new ConditionElement(op, value, left, "Integer", "", "", false) }));
		f.stack.execute(cmd);
	}

	private void navigate(ClassifierNode source, ClassifierNode target, String sourceName, String targetName) {
		// The command comes from the source and target edit parts, as the AssociationRole tool
		// would produce it. The end names must be set before it executes.
		ConnectCommand cmd = f.connect("AssociationRole", source, target);
		cmd.setSourceName(sourceName);
		cmd.setTargetName(targetName);
		f.stack.execute(cmd);
	}

	private void operation(SetClassifierRole set, NavExpContainer nav, int state, String var) {
		SetClassifierPropsCommand cmd = new SetClassifierPropsCommand();
		cmd.setSource(set);
		cmd.setContainer(nav);
		// The command needs the collection's figure, which it gets from the role's edit part.
		cmd.setClassFigure((lordavio.figure.SetClassifierRoleFigure) f.part(set).getFigure());
		Hashtable changes = cmd.getInitialValues();
		// The expected outputs show what the states produce: state 3 with a variable n gives "let
		// n : Integer = cars->size()", and state 2 gives "cars->notEmpty()".
		changes.put("STATE", Integer.valueOf(state));
		changes.put("SET_SIZE_VAR", var);
		cmd.setChanges(changes);
		f.stack.execute(cmd);
	}

	@Test
	public void emptyDiagramGivesNothing() {
		// A diagram with no constraints converts to the empty string, with no separators.
		assertEquals("", Converter.convert(f.diagram));
	}

	@Test
	public void attributeValueVariableAndCondition() {
		Constraint c = person();
		ClassifierNode p = f.role(body(c), "p", "Person", new Point(60, 80));
		attributes(p, body(c), new String[] { "name", "'Bob'", "age", "=a" });
		// The bound attribute becomes a let around the body. The literal attribute and the
		// condition are joined by "and", with the literal first.
		condition(body(c), c, "a", ">", "18");
		assertEquals("context p : Person inv adult:\n  let a : Integer = p.age in p.name = 'Bob' and a > 18\n",
				Converter.convert(f.diagram));
	}

	@Test
	public void operationPreAndPostWithParameters() {
		// Kind 1 prints as pre and kind 2 as post. Parameters are name/type pairs, so an empty
		// array prints "reset()". A constraint with an empty body prints "true", and constraints
		// are separated by a blank line.
		f.operation("before", 1, "check", "Boolean", new String[] { "x", "Integer", "y", "String" });
		f.operation("after", 2, "reset", "OclVoid", new String[0]);
		assertEquals("context check(x : Integer, y : String) : Boolean pre before:\n  true\n\n"
				+ "context reset() : OclVoid post after:\n  true\n", Converter.convert(f.diagram));
	}

	@Test
	public void navigationBindsTheTargetRole() {
		Constraint c = person();
		ClassifierNode p = f.role(body(c), "p", "Person", new Point(40, 60));
		ClassifierNode car = f.role(body(c), "c", "Car", new Point(200, 150));
		// The name is on the target end, so the output navigates p.car and binds the target role c
		// with a let.
		navigate(p, car, "", "car");
		attributes(car, body(c), new String[] { "color", "'red'" });
		assertEquals("context p : Person inv adult:\n  let c : Car = p.car in c.color = 'red'\n", Converter.convert(f.diagram));
		// the association dialog's default: the name on the source end
		f.stack.undo();
		// The two undos remove the attributes command and then the connection, in reverse order of
		// execution. This leaves both roles without an association before reconnecting.
		f.stack.undo();
		navigate(p, car, "car", "");
		// With the attributes undone, the let still appears but the body is only "true".
		assertEquals("context p : Person inv adult:\n  let c : Car = p.car in true\n", Converter.convert(f.diagram));
	}

	@Test
	public void collectionSizeAndNotEmpty() {
		Constraint c = person();
		ClassifierNode p = f.role(body(c), "p", "Person", new Point(40, 60));
		// The collection entry creates a SetClassifierRole, and the let declares its type as
		// Set(Car).
		SetClassifierRole cars = (SetClassifierRole) f.node("Collection ClassifierRole", body(c), "cars", "Car", new Point(200, 150));
		navigate(p, cars, "", "cars");
		operation(cars, body(c), 3, "n");
		condition(body(c), c, "n", "<", "3");
		String nav = "context p : Person inv adult:\n  let cars : Set(Car) = p.cars in ";
		assertEquals(nav + "let n : Integer = cars->size() in n < 3\n", Converter.convert(f.diagram));
		// An empty size variable and state 2 drop the size let, but the condition that still
		// refers to n is kept.
		operation(cars, body(c), 2, "");
		assertEquals(nav + "cars->notEmpty() and n < 3\n", Converter.convert(f.diagram));
	}

	@Test
	public void forAllOverTheCollection() {
		Constraint c = person();
		// Predicate type 0 over the set "cars" with iterator x converts to cars->forAll(x : Car |
		// ...).
		f.predicate(body(c), 0, "cars", "Car", "x", new Point(60, 60));
		NavExpContainer inner = (NavExpContainer) body(c).getPredicateContainer().getVOCLExpression();
		// The predicate container's inner expression already holds a node for the iterator, which
		// is taken here as its first node.
		ClassifierNode x = (ClassifierNode) inner.getClassifierNode().get(0);
		attributes(x, inner, new String[] { "age", "=a" });
		condition(inner, c, "a", "<", "10");
		assertEquals("context p : Person inv adult:\n  cars->forAll(x : Car | let a : Integer = x.age in a < 10)\n",
				Converter.convert(f.diagram));
		// an IsIn the user draws from the collection to another role of the iterator
		ClassifierNode other = f.role(inner, "x", "Car", new Point(150, 150));
		// An IsIn connection from the predicate's set to a role named x adds "cars->includes(x)"
		// to the iterator body, joined with "and".
		f.stack.execute(f.connect("IsIn Association", body(c).getPredicateContainer().getPredicat(), other));
		assertEquals("context p : Person inv adult:\n  cars->forAll(x : Car | let a : Integer = x.age in a < 10 and cars->includes(x))\n",
				Converter.convert(f.diagram));
	}

	@Test
	public void booleanImplies() {
		Constraint c = person();
		f.role(body(c), "p", "Person", new Point(60, 80));
		// Kind 3 produces "implies". The role p dropped earlier ends up as op1's first node, as
		// p.married in the output shows. The empty op2 prints "(true)".
		f.expression("Boolean Expression", body(c), 3, null);
		BoolExp bool = (BoolExp) c.getVOCLExpression();
		NavExpContainer op1 = (NavExpContainer) bool.getOp1();
		attributes((ClassifierNode) op1.getClassifierNode().get(0), op1, new String[] { "married", "true" });
		assertEquals("context p : Person inv adult:\n  (p.married = true) implies (true)\n", Converter.convert(f.diagram));
	}

	@Test
	public void letBindsWhatTheLetPartBinds() {
		Constraint c = person();
		f.role(body(c), "p", "Person", new Point(60, 80));
		f.expression("Let Expression", body(c), 0, new String[] { "a", "Integer" });
		LetExp let = (LetExp) c.getVOCLExpression();
		NavExpContainer value = (NavExpContainer) let.getLetExpression();
		attributes((ClassifierNode) value.getClassifierNode().get(0), value, new String[] { "age", "=a" });
		// The condition goes into the let's in-part. Only one let appears in the output, because
		// the attribute's binding of a is the let variable itself.
		condition((NavExpContainer) let.getInExpression(), c, "a", ">", "18");
		assertEquals("context p : Person inv adult:\n  let a : Integer = p.age in a > 18\n", Converter.convert(f.diagram));
	}

	@Test
	public void ifThenElse() {
		Constraint c = person();
		f.expression("IfThenElse Expression", body(c), 0, null);
		IfExp ifExp = (IfExp) c.getVOCLExpression();
		condition((NavExpContainer) ifExp.getIfExpression(), c, "a", "=", "1");
		condition((NavExpContainer) ifExp.getElseExpression(), c, "b", "=", "2");
		// The then part is left empty and prints "true". Each branch shows its own condition.
		assertEquals("context p : Person inv adult:\n  if a = 1 then true else b = 2 endif\n", Converter.convert(f.diagram));
	}

	@Test
	public void negatedContainer() {
		Constraint c = person();
		condition(body(c), c, "a", "=", "1");
		VOCLExpNegateCommand negate = new VOCLExpNegateCommand();
		negate.setContainer(body(c));
		// Negating the container wraps its whole body in "not (...)".
		f.stack.execute(negate);
		assertEquals("context p : Person inv adult:\n  not (a = 1)\n", Converter.convert(f.diagram));
	}

	@Test
	public void twoConstraintsInDiagramOrder() {
		person();
		// An empty variable name gives "context Car" with no variable. Constraints appear in the
		// order they were added to the diagram.
		f.constraint("owner", "Car", "", new Point(400, 20));
		assertEquals("context p : Person inv adult:\n  true\n\ncontext Car inv owner:\n  true\n", Converter.convert(f.diagram));
	}
}
