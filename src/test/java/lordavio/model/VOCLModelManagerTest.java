/*
 * Checks that VOCLModelManager writes a diagram to an .ocl file and reads it back with its
 * contents intact, and that model changes report the feature ids the edit parts switch on. The
 * one-time class setup maps the platform project "proj" to a temp directory, so every "/proj/..."
 * path becomes a real file. The two static helpers build model content the way the editor's
 * commands do: each fills a command and executes it. The round-trip test builds an invariant and a
 * precondition, saves them, loads the file with a second manager and walks the loaded tree. It
 * then saves again with one constraint removed and reloads.
 */
package lordavio.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.junit.BeforeClass;
import org.junit.Test;

import VOCLModel.AssociationNav;
import VOCLModel.BoolExp;
import VOCLModel.BoolType;
import VOCLModel.ClassifierNode;
import VOCLModel.ClassifierRole;
import VOCLModel.Condition;
import VOCLModel.Constraint;
import VOCLModel.ExpressionType;
import VOCLModel.Kind;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VOCLModel4Package;
import VOCLModel.VariableDeclaration;
import VOCLModel.impl.VOCLModel4PackageImpl;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.connect.NavConnectCommand;
import lordavio.commands.create.CreateBoolExpCommand;
import lordavio.commands.create.CreateClassifierNodeCommand;
import lordavio.commands.create.CreateConstraintCommand;

public class VOCLModelManagerTest {

	/**
	 * Temp directory behind the "proj" project, shared by every test in the class.
	 */
	private static File dir;

	@BeforeClass
	public static void mapProject() throws Exception {
		// A fresh temp directory per run keeps files from earlier runs from being loaded.
		dir = Files.createTempDirectory("vocl").toFile();
		EcorePlugin.getPlatformResourceMap().put("proj", URI.createFileURI(dir.getAbsolutePath() + "/"));
		// Initialises the model package before any object is created or loaded.
		VOCLModel4PackageImpl.init();
	}

	/**
	 * Runs a CreateConstraintCommand on the diagram and returns the diagram's last constraint, so
	 * the command must append the new one. The name is "c" followed by the current count, giving
	 * c0, c1 and so on. kind is the context kind as an int: the round trip expects 0 to come back
	 * as "inv" and 1 as "pre". The context type is always "Boolean".
	 */
	static Constraint createConstraint(VOCLDiagramm d, boolean classifier, int kind, String context, String var, List params) {
		CreateConstraintCommand c = new CreateConstraintCommand();
		c.setConstraint(VOCLModelManager.getFactory().createConstraint());
		c.setParent(d);
		c.setClassifier(classifier);
		c.setContextKind(kind);
		c.setNameOfContext(context);
		c.setVariableName(var);
		c.setTypeOfContext("Boolean");
		c.setParameter(params);
		c.setNameOfConstraint("c" + d.getConstraint().size());
		c.setLocation(new Point(10, 20));
		c.execute();
		return (Constraint) d.getConstraint().get(d.getConstraint().size() - 1);
	}

	/**
	 * The caller creates the node, which the command places in nav; that same object is returned.
	 */
	static ClassifierNode createNode(Constraint c, NavExpContainer nav, ClassifierNode node, String name, String type) {
		CreateClassifierNodeCommand cmd = new CreateClassifierNodeCommand();
		cmd.setClassiefierNode(node);
		cmd.setParent(nav);
		cmd.setConstraint(c);
		cmd.setNameOfClassifierNode(name);
		cmd.setTypeOfClassifierNode(type);
		cmd.setLocation(new Rectangle(5, 5, -1, -1));
		cmd.execute();
		return node;
	}

	@Test
	public void diagramSavedAndLoadedKeepsItsContents() throws Exception {
		// The "proj" segment resolves through the platform resource map set in mapProject.
		IPath path = new Path("/proj/x.ocl");
		VOCLModelManager manager = new VOCLModelManager();
		VOCLDiagramm d = manager.createVOCLDiagramm(path);
		VOCLModel4Factory f = VOCLModelManager.getFactory();

		// Classifier invariant on Person with variable "p" and no parameters.
		Constraint inv = createConstraint(d, true, 0, "Person", "p", new LinkedList());
		NavExpContainer nav = (NavExpContainer) inv.getVOCLExpression();
		ClassifierNode p = createNode(inv, nav, f.createClassifierRole(), "p", "Person");
		ClassifierNode car = createNode(inv, nav, f.createClassifierRole(), "c", "Car");
		NavConnectCommand connect = new NavConnectCommand();
		connect.setContainer(nav);
		connect.setSource(p);
		connect.setTarget(car);
		connect.setAssociation(f.createAssociationNav());
		connect.setSourceName("owner");
		connect.setTargetName("cars");
		connect.setNumberOfTargetAnchor(2);
		// The connection must pass canExecute for the test to go on.
		assertTrue(connect.canExecute());
		connect.execute();
		AddConditionCommand cond = new AddConditionCommand();
		cond.setContainer(nav);
		cond.setConstraint(inv);
		cond.setConditionsList(Arrays.asList(new ConditionElement[] {
				new ConditionElement(">", "18", "age", "Integer", "", "", false) }));
		cond.execute();

		// Each parameter is a [name, type] list; the loaded context's first variable declaration
		// is expected to be "a".
		List params = new ArrayList();
		params.add(Arrays.asList(new String[] { "a", "Integer" }));
		Constraint pre = createConstraint(d, false, 1, "check", null, params);
		CreateBoolExpCommand bool = new CreateBoolExpCommand();
		bool.setExpression(f.createBoolExp());
		bool.setContainer(pre);
		bool.setNavexp((NavExpContainer) pre.getVOCLExpression());
		// The loaded BoolExp is expected to have IMPLIES_LITERAL as its kind for this value.
		bool.setKind(3);
		bool.execute();
		manager.save(path);

		// A second manager reads the file, so every value asserted below comes from disk and not
		// from the first manager's objects.
		VOCLModelManager other = new VOCLModelManager();
		other.load(path);
		VOCLDiagramm loaded = other.getModel();
		assertEquals(2, loaded.getConstraint().size());
		Constraint inv2 = (Constraint) loaded.getConstraint().get(0);
		assertSame(Kind.get(0), inv2.getKind());
		assertEquals("inv", inv2.getKind().toString());
		assertEquals("Person", inv2.getContext().getName());
		assertTrue(inv2.getContext().isIsClassifier());
		assertEquals(10, inv2.getX());
		// Width is never set here, so 320 is what creation and saving yield.
		assertEquals(320, inv2.getWidth());
		NavExpContainer nav2 = (NavExpContainer) inv2.getVOCLExpression();
		assertSame(inv2, nav2.getConstraint());
		assertSame(ExpressionType.EXP_LITERAL, nav2.getExptype());
		assertEquals(2, nav2.getClassifierNode().size());
		ClassifierRole p2 = (ClassifierRole) nav2.getClassifierNode().get(0);
		assertEquals("p", p2.getCallVar().getVarName());
		// The call variable of the loaded role must be the constraint's own declaration, not a
		// copy.
		assertTrue(inv2.getVariableDeclaration().contains(p2.getCallVar()));
		AssociationNav a2 = (AssociationNav) nav2.getAssociationRole().get(0);
		assertEquals("cars", a2.getTarget().getName());
		assertEquals(2, a2.getTarget().getNumberOfAnchor());
		assertSame(p2, a2.getSource().getType());
		// Source end and role must point at each other after loading.
		assertSame(a2.getSource(), p2.getSource().get(0));
		assertSame(nav2.getClassifierNode().get(1), a2.getTarget().getType());
		Condition c2 = (Condition) nav2.getCondition().get(0);
		assertSame(nav2, c2.getNavExpContainer());
		assertEquals(">", c2.getOp());
		assertEquals("18", c2.getValue());
		assertEquals("age", c2.getLeft().getVarName());

		Constraint pre2 = (Constraint) loaded.getConstraint().get(1);
		assertEquals("pre", pre2.getKind().toString());
		assertEquals("Boolean", pre2.getContext().getType());
		assertEquals("a", ((VariableDeclaration) pre2.getContext().getVariableDeclaration().get(0)).getVarName());
		BoolExp b2 = (BoolExp) pre2.getVOCLExpression();
		assertSame(BoolType.IMPLIES_LITERAL, b2.getKind());
		assertEquals(0.5, b2.getProportion(), 0);
		assertTrue(b2.getVOCLSash().isVertikal());
		assertSame(ExpressionType.OP_1_LITERAL, b2.getOp1().getExptype());
		assertSame(ExpressionType.OP_2_LITERAL, b2.getOp2().getExptype());

		// Removing from the first manager's diagram and saving must overwrite the file; reload
		// must then drop the stale constraint, leaving one.
		d.getConstraint().remove(pre);
		manager.save(path);
		other.reload(path);
		assertEquals(1, other.getModel().getConstraint().size());
	}

	@Test
	public void changesReportTheFeatureIdsTheEditPartsSwitchOn() {
		VOCLModel4Factory f = VOCLModelManager.getFactory();
		final List ids = new ArrayList();
		AdapterImpl recorder = new AdapterImpl() {
			public void notifyChanged(Notification n) {
				ids.add(Integer.valueOf(n.getFeatureID(VOCLModel4Package.class)));
			}
		};
		NavExpContainer nav = f.createNavExpContainer();
		Constraint constraint = f.createConstraint();
		PredicateContainer pred = f.createPredicateContainer();
		ClassifierRole role = f.createClassifierRole();
		EObject[] watched = { nav, constraint, pred, role };
		// Adapters are attached before any change so every change is recorded.
		for (int i = 0; i < watched.length; i++) {
			watched[i].eAdapters().add(recorder);
		}
		nav.setIsNegated(true);
		constraint.setX(4);
		constraint.setY(5);
		constraint.setVOCLExpression(f.createNavExpContainer());
		pred.setVOCLExpression(f.createNavExpContainer());
		role.getTarget().add(f.createAssociationEndRoleTarget());
		role.getSource().add(f.createAssociationEndRoleSource());
		// Seven changes give seven ids, one per change and in the order made; the edit parts
		// switch on these same ids.
		assertEquals(Arrays.asList(new Integer[] { 1, 6, 7, 11, 8, 4, 5 }), ids);
		// Setting the predicate container's expression is expected to leave its predicate unset.
		assertNull(pred.getPredicat());
	}
}
