package lordavio.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.junit.After;
import org.junit.Test;

import VOCLModel.BoolExp;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.NavExpContainer;
import VOCLModel.PredicateContainer;
import lordavio.EditorFixture;
import lordavio.edit.VOCLSashEditPart;

/**
 * Dropping an expression on a container copies its content into the new expression's parts, the
 * nested expressions of a predicate container included.
 */
public class DublicateExpressionTest {

	private EditorFixture f = new EditorFixture();

	private Constraint c = f.constraint("c", "Person", "p", new Point(20, 20));

	@After
	public void dispose() {
		f.dispose();
	}

	/**
	 * Puts a predicate container holding the given expression into the constraint's body, drops a
	 * boolean expression on the body and returns the copy of the predicate's expression.
	 */
	private Object copyOf(String label, String[] let) {
		NavExpContainer body = (NavExpContainer) c.getVOCLExpression();
		f.predicate(body, 0, "cars", "Car", "x", new Point(60, 60));
		f.expression(label, (NavExpContainer) body.getPredicateContainer().getVOCLExpression(), 0, let);
		f.expression("Boolean Expression", body, 0, null);
		PredicateContainer copy = ((NavExpContainer) ((BoolExp) c.getVOCLExpression()).getOp1()).getPredicateContainer();
		return copy.getVOCLExpression();
	}

	@Test
	public void aCopiedIfKeepsItsHorizontalSash() {
		IfExp copy = (IfExp) copyOf("IfThenElse Expression", null);
		assertFalse(copy.getHorizontal().isVertikal());
		assertTrue(copy.getVertikal().isVertikal());
		assertTrue(f.part(copy.getHorizontal()) instanceof VOCLSashEditPart);
	}

	@Test
	public void aCopiedLetDeclaresItsVariable() throws Exception {
		LetExp copy = (LetExp) copyOf("Let Expression", new String[] { "v", "Integer" });
		assertSame(c, copy.getVariableDeclaration().eContainer());
		File dir = Files.createTempDirectory("vocl").toFile();
		EcorePlugin.getPlatformResourceMap().put("copy", URI.createFileURI(dir.getAbsolutePath() + "/"));
		VOCLModelManager manager = new VOCLModelManager();
		manager.createVOCLDiagramm(new Path("/copy/x.ocl")).getConstraint().addAll(f.diagram.getConstraint());
		manager.save(new Path("/copy/x.ocl"));
	}
}
