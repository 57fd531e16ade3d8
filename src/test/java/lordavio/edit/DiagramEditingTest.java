/*
 * Sends GEF requests to edit parts in the fixture's viewer and executes the returned commands on
 * the fixture's stack. The requests cover palette creation, association, move, resize, sash drag,
 * delete and a rename from the Properties view. Each test then checks the model values, the
 * edit-part registry, the labels and bounds of the figures, and that undo puts all of these back.
 * layout is called before any step that reads figure bounds or computes a point from them.
 */
package lordavio.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.views.properties.IPropertySource;
import org.junit.After;
import org.junit.Test;

import VOCLModel.AssociationRole;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;
import lordavio.EditorFixture;
import lordavio.action.request.ClassifierRolePropertiesRequest;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.commands.connect.ConnectCommand;
import lordavio.commands.constraints.SashTracker;
import lordavio.editors.tools.VOCLConnectionCreationTool;
import lordavio.editors.tools.VOCLCreationTool;
import lordavio.model.AttributeElement;
import lordavio.model.ConditionElement;
import lordavio.model.VarDecElement;

public class DiagramEditingTest {

	private EditorFixture f = new EditorFixture();

	@After
	public void dispose() {
		f.dispose();
	}

	private List texts(Object model) {
		return EditorFixture.texts(f.part(model).getFigure());
	}

	@Test
	public void paletteEntriesCreateTheProjectsTools() {
		// Each creation entry must build the project's creation tool, and the two connection
		// entries must build its connection tool.
		String[] creation = { "Constraint", "Boolean Expression", "Let Expression", "IfThenElse Expression",
				"Predicate Container", "ClassifierRole", "Collection ClassifierRole" };
		for (int i = 0; i < creation.length; i++)
			assertTrue(creation[i], f.entry(creation[i]).createTool() instanceof VOCLCreationTool);
		assertTrue(f.entry("AssociationRole").createTool() instanceof VOCLConnectionCreationTool);
		assertTrue(f.entry("IsIn Association").createTool() instanceof VOCLConnectionCreationTool);
	}

	@Test
	public void constraintAndNodesShowTheirModel() {
		Constraint c = f.constraint("adult", "Person", "p", new Point(20, 20));
		NavExpContainer nav = (NavExpContainer) c.getVOCLExpression();
		// A new constraint shows one label made of its variable, context type and name.
		assertEquals(Arrays.asList(new String[] { "Context p :Person inv: adult" }), texts(c));
		// renamed in the Properties view
		((IPropertySource) f.part(c).getAdapter(IPropertySource.class)).setPropertyValue(
				c.eClass().getEStructuralFeature("name"), "grown");
		// Renaming through the IPropertySource adapter, keyed by the EMF feature "name", updates
		// the label without a layout.
		assertEquals(Arrays.asList(new String[] { "Context p :Person inv: grown" }), texts(c));
		f.layout();
		// The constraint sits at its drop point (20, 20) with a default size of 320 by 200. The
		// resize test starts from the same width.
		assertEquals(new Rectangle(20, 20, 320, 200), f.part(c).getFigure().getBounds());

		ClassifierNode p = f.role(nav, "p", "Person", new Point(60, 80));
		// The part answers a ClassifierRolePropertiesRequest with the properties command. The
		// command's source and container are then set the same way the helper in ConverterTest
		// sets them.
		ClassifierPropsCommand props = (ClassifierPropsCommand) f.part(p).getCommand(
				new ClassifierRolePropertiesRequest("Properties"));
		props.setSource((VOCLModel.ClassifierRole) p);
		props.setContainer(nav);
		Hashtable values = props.getValues();
		values.put("ATTRIBUTES", Arrays.asList(new AttributeElement[] {
				new AttributeElement("Integer", "18", "", "age", false),
				new AttributeElement("String", "", "n", "name", true) }));
		values.put("METHOD_NAME", "income");
		values.put("METHOD_TYPE", "Real");
		values.put("METHOD_RETURN_NAME", "r");
		// A literal attribute is shown quoted with its type, and a variable attribute is shown
		// unquoted. The method is shown as "return name = name(params) :type".
		values.put("METHOD_PARAMETER", Arrays.asList(new VarDecElement[] { new VarDecElement("Date", "d") }));
		props.setValues(values);
		f.stack.execute(props);
		assertEquals(Arrays.asList(new String[] { "p : Person", "age = \"18\" [Integer]", "name = n [String]",
				"r = income(d :Date) :Real" }), texts(p));

		ClassifierNode set = f.node("Collection ClassifierRole", nav, "cars", "Car", new Point(200, 80));
		assertTrue(set instanceof SetClassifierRole);
		assertEquals("cars : Car", texts(set).get(0));

		AddConditionCommand cond = new AddConditionCommand();
		cond.setContainer(nav);
		cond.setConstraint(c);
		cond.setConditionsList(Arrays.asList(new ConditionElement[] {
				new ConditionElement(">", "18", "a", "Integer", "", "", false) }));
		f.stack.execute(cond);
		assertTrue(texts(nav).contains("( a>18 )"));
		// Executing a condition command with the list it starts with leaves the condition shown
		// before in place.
		AddConditionCommand keep = new AddConditionCommand();
		keep.setContainer(nav);
		keep.setConstraint(c);
		keep.setConditionsList(keep.getConditionsList());
		f.stack.execute(keep);
		assertTrue(texts(nav).contains("( a>18 )"));
	}

	@Test
	public void associationConnectsTwoRoles() {
		Constraint c = f.constraint("owns", "Person", "p", new Point(20, 20));
		NavExpContainer nav = (NavExpContainer) c.getVOCLExpression();
		ClassifierNode p = f.role(nav, "p", "Person", new Point(30, 60));
		ClassifierNode car = f.role(nav, "c", "Car", new Point(200, 150));
		f.layout();
		ConnectCommand connect = f.connect("AssociationRole", p, car);
		connect.setSourceName("owner");
		connect.setTargetName("cars");
		// The source and target names become the two labels on the association line, source first.
		f.stack.execute(connect);
		AssociationRole a = (AssociationRole) nav.getAssociationRole().get(0);
		GraphicalEditPart line = f.part(a);
		assertSame(f.part(p), ((AssociationRoleEditPart) line).getSource());
		assertSame(f.part(car), ((AssociationRoleEditPart) line).getTarget());
		assertEquals(Arrays.asList(new String[] { "owner", "cars" }), EditorFixture.texts(line.getFigure()));
		// The anchors come from the points f.connect uses: the middle of the source's right side
		// gives anchor 1, and the middle of the target's left side gives anchor 3.
		assertEquals(1, a.getSource().getNumberOfAnchor());
		assertEquals(3, a.getTarget().getNumberOfAnchor());
		f.stack.undo();
		// Undoing the connection also removes its edit part from the registry.
		assertNull(f.part(a));
	}

	@Test
	public void containersReplaceThePlaceholderTheyAreDroppedOn() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		// Dropping on the constraint's placeholder container replaces it, so the constraint's
		// expression becomes the boolean expression. The same happens for op1 and op2 below.
		f.expression("Boolean Expression", (NavExpContainer) c.getVOCLExpression(), 3, null);
		BoolExp bool = (BoolExp) c.getVOCLExpression();
		assertTrue(texts(bool).contains("IMPLIES"));
		f.expression("Let Expression", (NavExpContainer) bool.getOp1(), 0, new String[] { "x", "Integer" });
		LetExp let = (LetExp) bool.getOp1();
		assertTrue(texts(let).contains("LET x[ Integer ] IN"));
		f.expression("IfThenElse Expression", (NavExpContainer) bool.getOp2(), 0, null);
		IfExp ifExp = (IfExp) bool.getOp2();
		assertTrue(texts(ifExp).containsAll(Arrays.asList(new String[] { "IF", "THEN", "ELSE" })));
		// The then container must be laid out before its bounds are read. The predicate is dropped
		// 10 pixels right of and 30 pixels below its top-left corner.
		f.layout();
		NavExpContainer then = (NavExpContainer) ifExp.getThenExpression();
		f.predicate(then, 0, "cars", "Car", "c", new Point(
				f.part(then).getFigure().getBounds().x + 10, f.part(then).getFigure().getBounds().y + 30));
		PredicateContainer pred = then.getPredicateContainer();
		assertEquals("FORALL c", texts(pred).get(0));
		// The predicate's part is a child of the then container's part, and its figure sits in
		// that container's free-form pane rather than in the container figure itself.
		assertSame(f.part(then), f.part(pred).getParent());
		assertSame(((NavExpContainerEditPart) f.part(then)).getNavExpContainerFigure().getFreeFormPane(),
				f.part(pred).getFigure().getParent());
		assertTrue(f.part(pred.getVOCLExpression()) instanceof NavExpContainerEditPart);
		// The four undos reverse the predicate, if, let and boolean drops in turn. This leaves a
		// placeholder container with a matching edit part again.
		f.stack.undo();
		f.stack.undo();
		f.stack.undo();
		f.stack.undo();
		assertTrue(c.getVOCLExpression() instanceof NavExpContainer);
		assertTrue(f.part(c.getVOCLExpression()) instanceof NavExpContainerEditPart);
	}

	@Test
	public void movingANodeAndResizingAConstraintAreUndone() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		ClassifierNode p = f.role((NavExpContainer) c.getVOCLExpression(), "p", "Person", new Point(60, 80));
		f.layout();
		// The role was dropped at (60, 80), so a move by (30, 10) puts both the model and the
		// laid-out figure at (90, 90).
		int x = p.getX(), y = p.getY();
		ChangeBoundsRequest move = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		move.setEditParts(f.part(p));
		move.setMoveDelta(new Point(30, 10));
		f.stack.execute(f.part(p).getCommand(move));
		assertEquals(x + 30, p.getX());
		assertEquals(y + 10, p.getY());
		f.layout();
		assertEquals(new Point(90, 90), f.part(p).getFigure().getBounds().getLocation());

		ChangeBoundsRequest resize = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
		resize.setEditParts(f.part(c));
		resize.setSizeDelta(new Dimension(50, 30));
		f.stack.execute(f.part(c).getCommand(resize));
		// A size delta of (50, 30) grows the default 320 by 200 to 370 by 230.
		assertEquals(370, c.getWidth());
		assertEquals(230, c.getHeight());
		// Undo goes in reverse order: first the resize, then the move.
		f.stack.undo();
		assertEquals(320, c.getWidth());
		f.stack.undo();
		assertEquals(x, p.getX());
	}

	@Test
	public void draggingASashMovesTheSplit() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		f.expression("Boolean Expression", (NavExpContainer) c.getVOCLExpression(), 0, null);
		BoolExp bool = (BoolExp) c.getVOCLExpression();
		f.layout();
		GraphicalEditPart sash = f.part(bool.getVOCLSash());
		Rectangle panel = sash.getFigure().getParent().getClientArea();
		// The sash starts in the middle of its panel's client area, within one pixel.
		assertEquals(panel.x + panel.width / 2, sash.getFigure().getBounds().x, 1);

		// the sash's tracker drags it within its parent, which moves it through the parent's policy
		assertTrue(sash.getDragTracker(null) instanceof SashTracker);
		ChangeBoundsRequest drag = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		drag.setEditParts(sash);
		// Dragging by a quarter of the panel width moves the split from 0.5 to 0.75. For a
		// 300-pixel panel that is a 75-pixel drag, and rounding is allowed for.
		drag.setMoveDelta(new Point(panel.width / 4, 0));
		f.stack.execute(sash.getCommand(drag));
		assertEquals(0.75, bool.getProportion(), 0.02);
		f.layout();
		assertEquals(panel.x + panel.width * 3 / 4, sash.getFigure().getBounds().x, 2);
		f.stack.undo();
		// Undo restores the proportion to exactly 0.5.
		assertEquals(0.5, bool.getProportion(), 0);
	}

	@Test
	public void deletingANodeAnExpressionAndAConstraintIsUndone() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		NavExpContainer nav = (NavExpContainer) c.getVOCLExpression();
		ClassifierNode p = f.role(nav, "p", "Person", new Point(60, 80));
		// The same delete request is reused for the role, the expression and the constraint.
		GroupRequest delete = new GroupRequest(RequestConstants.REQ_DELETE);
		f.stack.execute(f.part(p).getCommand(delete));
		// Deleting the role removes it from the container and removes its edit part. Undo puts the
		// same object back at index 0 with a new part.
		assertTrue(nav.getClassifierNode().isEmpty());
		assertNull(f.part(p));
		f.stack.undo();
		assertSame(p, nav.getClassifierNode().get(0));
		assertTrue(f.part(p) instanceof ClassifierRoleEditPart);

		f.expression("Boolean Expression", nav, 0, null);
		BoolExp bool = (BoolExp) c.getVOCLExpression();
		Command deleteBool = f.part(bool).getCommand(delete);
		// Deleting an expression leaves a fresh placeholder container under the constraint. Undo
		// reinstates the same boolean expression object.
		f.stack.execute(deleteBool);
		assertTrue(c.getVOCLExpression() instanceof NavExpContainer);
		assertTrue(f.part(c.getVOCLExpression()) instanceof NavExpContainerEditPart);
		f.stack.undo();
		assertSame(bool, c.getVOCLExpression());
		assertTrue(f.part(bool) instanceof BoolExpEditPart);

		// Deleting the constraint empties the diagram's constraint list.
		f.stack.execute(f.part(c).getCommand(delete));
		assertTrue(f.diagram.getConstraint().isEmpty());
		assertNull(f.part(c));
		f.stack.undo();
		assertTrue(f.part(c) instanceof ConstraintEditPart);
	}

	@Test
	public void deletingAnExpressionInAPredicateContainerIsUndone() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		f.predicate((NavExpContainer) c.getVOCLExpression(), 0, "cars", "Car", "x", new Point(60, 60));
		PredicateContainer pred = ((NavExpContainer) c.getVOCLExpression()).getPredicateContainer();
		f.expression("Boolean Expression", (NavExpContainer) pred.getVOCLExpression(), 0, null);
		BoolExp bool = (BoolExp) pred.getVOCLExpression();
		// Deleting inside a predicate container behaves as it does at the top level: a placeholder
		// container takes the expression's place, and undo brings it back.
		f.stack.execute(f.part(bool).getCommand(new GroupRequest(RequestConstants.REQ_DELETE)));
		assertTrue(pred.getVOCLExpression() instanceof NavExpContainer);
		assertTrue(f.part(pred.getVOCLExpression()) instanceof NavExpContainerEditPart);
		f.stack.undo();
		assertSame(bool, pred.getVOCLExpression());
	}

	@Test
	public void aConstraintLandsAtTheDropPointWhenTheDiagramIsScrolled() {
		// The far constraint makes the diagram tall enough for the canvas to scroll down by 300.
		f.constraint("far", "Person", "p", new Point(20, 1500));
		f.layout();
		((FigureCanvas) f.viewer.getControl()).scrollToY(300);
		Constraint c = f.constraint("near", "Car", "c", new Point(50, 100));
		// The drop point is given in viewport coordinates, so y = 100 becomes 100 + 300 = 400 in
		// the model once the view is scrolled.
		assertEquals(400, c.getY());
		f.layout();
		Rectangle bounds = f.part(c).getFigure().getBounds().getCopy();
		// Translating back to absolute coordinates returns the figure to the viewport point where
		// it was dropped.
		f.part(c).getFigure().translateToAbsolute(bounds);
		assertEquals(new Point(50, 100), bounds.getLocation());
	}

	@Test
	public void shrinkingAPredicateContainerFromTheLeftKeepsItsRightEdge() {
		Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));
		f.predicate((NavExpContainer) c.getVOCLExpression(), 0, "cars", "Car", "x", new Point(60, 60));
		PredicateContainer pred = ((NavExpContainer) c.getVOCLExpression()).getPredicateContainer();
		f.layout();
		int right = pred.getX() + pred.getWidth(), y = pred.getY();
		ChangeBoundsRequest shrink = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
		shrink.setEditParts(f.part(pred));
		// A west resize moves the left edge by 198 and shrinks the width by the same amount, so
		// the right edge should stay put.
		shrink.setMoveDelta(new Point(198, 0));
		shrink.setSizeDelta(new Dimension(-198, 0));
		shrink.setResizeDirection(PositionConstants.WEST);
		f.stack.execute(f.part(pred).getCommand(shrink));
		// The container keeps a width above 2 while its right edge and its y position are
		// unchanged.
		assertTrue(pred.getWidth() > 2);
		assertEquals(right, pred.getX() + pred.getWidth());
		assertEquals(y, pred.getY());
	}
}
