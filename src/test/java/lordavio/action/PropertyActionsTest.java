/*
 * Runs the context-menu property and negation actions on a selected edit part, then checks the
 * model, the figure and undo. The actions get their command stack from the workbench part's
 * getAdapter. A dynamic proxy part therefore hands them this test's own stack, which fills each
 * property command from the dialog table just before executing it. The fields are initialised in
 * declaration order, so the fixture exists before the constraint and its container are created
 * from it.
 */
package lordavio.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedList;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.ui.IWorkbenchPart;
import org.junit.After;
import org.junit.Test;

import VOCLModel.Attribute;
import VOCLModel.ClassifierNode;
import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.OpKind;
import VOCLModel.SetClassifierRole;
import lordavio.EditorFixture;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.editors.LordaVioConstants;
import lordavio.figure.NavExpContainerFigure;
import lordavio.model.AttributeElement;
import lordavio.model.ConditionElement;

/**
 * The context-menu actions on the selected part, with their commands filled as their dialogs
 * return them (the editor's command stack opens the dialog at this point).
 */
public class PropertyActionsTest {

	private EditorFixture f = new EditorFixture();

	/**
	 * This field initializer depends on f having been created by the field above.
	 */
	private Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));

	private NavExpContainer nav = (NavExpContainer) c.getVOCLExpression();

	/**
	 * What the dialog of the next property command returns.
	 */
	private Hashtable dialog = new Hashtable();

	/**
	 * This stack is separate from the fixture's stack. Undo in these tests must use it, because
	 * that is where the actions execute.
	 */
	private CommandStack stack = new CommandStack() {
		public void execute(Command command) {
			if (command instanceof ClassifierPropsCommand)
				((ClassifierPropsCommand) command).setValues(dialog);
			if (command instanceof SetClassifierPropsCommand)
				((SetClassifierPropsCommand) command).setChanges(dialog);
			// The CONDITIONS value must be a LinkedList, or this cast throws a ClassCastException.
			if (command instanceof AddConditionCommand)
				((AddConditionCommand) command).setConditionsList((LinkedList) dialog.get("CONDITIONS"));
			super.execute(command);
		}
	};

	/**
	 * Every getAdapter call returns the test stack, whatever adapter type is asked for. Every
	 * other method returns null.
	 */
	private IWorkbenchPart part = (IWorkbenchPart) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { IWorkbenchPart.class }, (proxy, method, args) -> method.getName().equals("getAdapter") ? stack : null);

	@After
	public void dispose() {
		f.dispose();
	}

	private void run(SelectionAction action, Object selected) {
		// The action reads its selection from the viewer, so the part must be selected before
		// update recomputes whether the action is enabled.
		action.setSelectionProvider(f.viewer);
		f.viewer.select(f.part(selected));
		action.update();
		// If the selected part's type does not match the action, the action stays disabled, and
		// the test fails here rather than silently doing nothing.
		assertTrue(action.isEnabled());
		action.run();
	}

	@Test
	public void classifierRolePropertiesSetVariableAttributesAndMethod() {
		ClassifierNode p = f.role(nav, "p", "Person", new Point(60, 80));
		dialog.put("CLASS_VAR_NAME", "q");
		dialog.put("CLASS_NAME", "Person");
		dialog.put("ATTRIBUTES", Arrays.asList(new AttributeElement[] { new AttributeElement("Integer", "18", "", "age", false) }));
		dialog.put("METHOD_NAME", "drive");
		dialog.put("METHOD_TYPE", "Boolean");
		dialog.put("METHOD_PARAMETER", new LinkedList());
		// The figure then shows the variable and type, the attribute with its quoted value and
		// type, and the method with its return type.
		run(new PropertiesForClassifierRoleAction(part, PropertiesForClassifierRoleAction.CLASSIFIER_PROPERTY), p);
		assertEquals("q", p.getCallVar().getVarName());
		assertEquals("18", ((Attribute) p.getAttribute().get(0)).getValue());
		assertEquals("drive", ((VOCLModel.ClassifierRole) p).getMethod().getName());
		assertEquals(Arrays.asList(new String[] { "q : Person", "age = \"18\" [Integer]", "drive() :Boolean" }),
				EditorFixture.texts(f.part(p).getFigure()));
		// One undo restores the old variable p and removes the attribute, because the whole dialog
		// result was applied as one command.
		stack.undo();
		assertEquals("p", p.getCallVar().getVarName());
		assertTrue(p.getAttribute().isEmpty());
	}

	@Test
	public void collectionPropertiesSetTheOperation() {
		SetClassifierRole cars = (SetClassifierRole) f.node("Collection ClassifierRole", nav, "cars", "Car", new Point(60, 80));
		dialog.put("CLASS_VAR_NAME", "cars");
		// State 3 with size variable n gives OpKind COUNT_LITERAL. It also declares n on the
		// constraint, which is checked below.
		dialog.put("STATE", Integer.valueOf(3));
		dialog.put("SET_SIZE_VAR", "n");
		dialog.put("SUMMAND_VAR", "");
		dialog.put("ATTRIBUTES", new LinkedList());
		run(new PropertiesForSetClassifierRoleAction(part, PropertiesForSetClassifierRoleAction.CLASSIFIER_PROPERTY), cars);
		assertSame(OpKind.COUNT_LITERAL, cars.getOpKind());
		assertEquals("n", cars.getOpVar().getVarName());
		assertTrue(c.getVariableDeclaration().contains(cars.getOpVar()));
		assertEquals("n = size()", EditorFixture.texts(f.part(cars).getFigure()).get(1));
	}

	@Test
	public void conditionsReplaceTheContainersConditions() {
		dialog.put("CONDITIONS", new LinkedList(Arrays.asList(new ConditionElement[] {
				new ConditionElement(">", "18", "a", "Integer", "", "", false) })));
		// The action's command receives the CONDITIONS list from the stack, and the container's
		// figure then shows it as "( a>18 )".
		run(new PropertiesForVOCLContainerAction(part, PropertiesForVOCLContainerAction.CLASSIFIER_PROPERTY), nav);
		Condition condition = (Condition) nav.getCondition().get(0);
		assertEquals("a", condition.getLeft().getVarName());
		assertTrue(EditorFixture.texts(f.part(nav).getFigure()).contains("( a>18 )"));
	}

	@Test
	public void negationTogglesTheContainer() {
		// Negation sets the container's flag and switches its figure to the negate colour. Undo
		// switches it back to the plain container colour.
		run(new VOCLExpNegateAction(part, VOCLExpNegateAction.NAGATE_PROPERTY), nav);
		assertTrue(nav.isIsNegated());
		assertEquals(LordaVioConstants.negateColor, ((NavExpContainerFigure) f.part(nav).getFigure()).getBackgroundColor());
		stack.undo();
		assertEquals(LordaVioConstants.container, ((NavExpContainerFigure) f.part(nav).getFigure()).getBackgroundColor());
	}
}
