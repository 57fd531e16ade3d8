/*
 * Shows a diagram in a GEF viewer inside an SWT shell, so model objects get edit parts and figures
 * as they do in the editor. The helpers look up palette entries by label and build the creation or
 * connection request with that entry's factory. They then ask the target edit part for a command,
 * fill the command's setters as the dialogs would, and execute it on the shared command stack.
 * Creating helpers return the object appended last to the relevant model list. Figures that
 * requests depend on must be laid out first: create does this itself, and tests call layout before
 * reading bounds. dispose closes the shell.
 */
package lordavio;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.Path;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import VOCLModel.ClassifierNode;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLDiagramm;
import lordavio.commands.connect.ConnectCommand;
import lordavio.commands.create.CreateClassifierNodeCommand;
import lordavio.commands.create.CreateConstraintCommand;
import lordavio.commands.create.CreateLetExpCommand;
import lordavio.commands.create.CreatePredicatContainerCommand;
import lordavio.edit.GraphicalEditPartsFactory;
import lordavio.editors.VOCLPaletteRoot;
import lordavio.model.VOCLModelManager;

/**
 * A diagram shown in a GEF viewer as the editor shows it, with helpers that build the commands the
 * palette's tools send and fill them as their dialogs would.
 */
public class EditorFixture {

	public Display display = Display.getDefault();

	public Shell shell = new Shell(display);

	public ScrollingGraphicalViewer viewer = new ScrollingGraphicalViewer();

	/**
	 * This is the edit domain's stack. All helpers execute on it, so one undo per helper call
	 * reverses them in order.
	 */
	public CommandStack stack;

	public VOCLDiagramm diagram;

	/**
	 * This palette is separate from the viewer and is used only to find tool entries and their
	 * creation factories.
	 */
	private VOCLPaletteRoot palette = new VOCLPaletteRoot();

	public EditorFixture() {
		shell.setSize(1000, 800);
		// The control is sized to 1000 by 800 so that laid-out figures get real bounds and drop
		// points inside that area can be hit.
		viewer.createControl(shell);
		viewer.getControl().setBounds(0, 0, 1000, 800);
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		// The edit domain is created without an editor part.
		viewer.setEditDomain(new DefaultEditDomain(null));
		stack = viewer.getEditDomain().getCommandStack();
		// The factory must be set before setContents, because setContents creates the diagram's
		// edit part through it.
		viewer.setEditPartFactory(new GraphicalEditPartsFactory());
		// The diagram is created by the model manager for a workspace path. No file is read in
		// these tests.
		diagram = new VOCLModelManager().createVOCLDiagramm(new Path("/proj/fixture.ocl"));
		viewer.setContents(diagram);
	}

	public void dispose() {
		shell.dispose();
	}

	/**
	 * The palette entry with the given label.
	 */
	public ToolEntry entry(String label) {
		return find(palette, label);
	}

	private ToolEntry find(PaletteContainer container, String label) {
		// The search is depth first in child order, and the first entry with an equal label wins.
		// If no entry matches, the result is null, and callers that read a tool property from it
		// then throw a NullPointerException.
		for (Iterator it = container.getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof ToolEntry && label.equals(((ToolEntry) child).getLabel()))
				return (ToolEntry) child;
			if (child instanceof PaletteContainer && find((PaletteContainer) child, label) != null)
				return find((PaletteContainer) child, label);
		}
		return null;
	}

	/**
	 * The command the creation tool of the given palette entry gets from the target part for a
	 * drop at the given point.
	 */
	public Command create(String label, Object targetModel, Point at) {
		// Layout runs first so the target figure's bounds are current. This is what lets the drop
		// point be translated correctly, including when the canvas is scrolled.
		layout();
		CreateRequest request = new CreateRequest();
		// This is the same factory the entry's creation tool would put into its request.
		request.setFactory((CreationFactory) entry(label).getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
		request.setLocation(at);
		// The target part's edit policies turn the request into a command. Callers cast the result
		// to the concrete command type they expect.
		return part(targetModel).getCommand(request);
	}

	public GraphicalEditPart part(Object model) {
		// The registry maps each model object to its edit part. It returns null once the object
		// has been removed, which the delete and undo tests rely on.
		return (GraphicalEditPart) viewer.getEditPartRegistry().get(model);
	}

	/**
	 * Lays out the figures, as the viewer does before it paints.
	 */
	public void layout() {
		((FigureCanvas) viewer.getControl()).getLightweightSystem().getUpdateManager().performUpdate();
	}

	public Constraint constraint(String name, String context, String var, Point at) {
		CreateConstraintCommand cmd = (CreateConstraintCommand) create("Constraint", diagram, at);
		// These values describe a classifier context with no return type and no parameters.
		// Context kind 0 is what the invariant tests use.
		cmd.setClassifier(true);
		cmd.setContextKind(0);
		cmd.setNameOfContext(context);
		cmd.setVariableName(var);
		cmd.setTypeOfContext("");
		cmd.setParameter(new LinkedList());
		cmd.setNameOfConstraint(name);
		stack.execute(cmd);
		// The new constraint is assumed to be the last one in the diagram's list.
		return (Constraint) diagram.getConstraint().get(diagram.getConstraint().size() - 1);
	}

	/**
	 * An operation constraint; each parameter is "name", "type".
	 */
	public Constraint operation(String name, int kind, String operation, String returnType, String[] params) {
		// All operation constraints are dropped at the same point. Their position does not matter
		// to the converter.
		CreateConstraintCommand cmd = (CreateConstraintCommand) create("Constraint", diagram, new Point(10, 10));
		List parameter = new ArrayList();
		// Parameters are name/type pairs, turned into two-element lists. For example, {"x",
		// "Integer", "y", "String"} becomes [[x, Integer], [y, String]].
		for (int i = 0; i < params.length; i += 2) {
			List p = new ArrayList();
			p.add(params[i]);
			p.add(params[i + 1]);
			parameter.add(p);
		}
		// Here the context names an operation rather than a classifier. The return type goes into
		// the type of context, and no context variable is set.
		cmd.setClassifier(false);
		cmd.setContextKind(kind);
		cmd.setNameOfContext(operation);
		cmd.setVariableName("");
		cmd.setTypeOfContext(returnType);
		cmd.setParameter(parameter);
		cmd.setNameOfConstraint(name);
		stack.execute(cmd);
		return (Constraint) diagram.getConstraint().get(diagram.getConstraint().size() - 1);
	}

	public ClassifierNode node(String label, NavExpContainer nav, String var, String type, Point at) {
		// The label selects the palette entry, so the same method creates plain roles and
		// collection roles.
		CreateClassifierNodeCommand cmd = (CreateClassifierNodeCommand) create(label, nav, at);
		cmd.setNameOfClassifierNode(var);
		cmd.setTypeOfClassifierNode(type);
		stack.execute(cmd);
		// The returned node is the last one in the container's list.
		return (ClassifierNode) nav.getClassifierNode().get(nav.getClassifierNode().size() - 1);
	}

	public ClassifierNode role(NavExpContainer nav, String var, String type, Point at) {
		return node("ClassifierRole", nav, var, type, at);
	}

	/**
	 * Drops a boolean, let or if expression on the container; kind is the boolean kind, or the
	 * let variable as "name", "type".
	 */
	public Command expression(String label, NavExpContainer nav, int kind, String[] let) {
		// The drop point is the container's origin. The container's part replaces the container
		// with the new expression, as DiagramEditingTest checks.
		Command cmd = create(label, nav, new Point(0, 0));
		// The command is cast to the let command only when let values are given. Passing them with
		// a boolean or if label would fail that cast.
		if (let != null) {
			((CreateLetExpCommand) cmd).setVarname(let[0]);
			((CreateLetExpCommand) cmd).setVartype(let[1]);
		}
		// kind is applied only to boolean-expression commands and is ignored for let and if
		// commands.
		if (cmd instanceof lordavio.commands.create.CreateBoolExpCommand)
			((lordavio.commands.create.CreateBoolExpCommand) cmd).setKind(kind);
		stack.execute(cmd);
		return cmd;
	}

	public CreatePredicatContainerCommand predicate(NavExpContainer nav, int type, String set, String setType, String iterator, Point at) {
		CreatePredicatContainerCommand cmd = (CreatePredicatContainerCommand) create("Predicate Container", nav, at);
		// The values are filled under the keys the command reads, using the key names exactly as
		// written. Type 0 is the forAll case in the converter test.
		Hashtable values = cmd.getValues();
		values.put("PREDICAT_TYPE", Integer.valueOf(type));
		values.put("PREDICAT_SET_NAME", set);
		values.put("PReDICAT_SET_TYPE", setType);
		values.put("PREDICAT_ITERATORS", iterator);
		cmd.setValues(values);
		stack.execute(cmd);
		return cmd;
	}

	/**
	 * The connection command the tool of the given entry builds from the right side of the source
	 * to the left side of the target.
	 */
	public ConnectCommand connect(String label, ClassifierNode source, ClassifierNode target) {
		CreateConnectionRequest request = new CreateConnectionRequest();
		// A connection takes two requests. The start request goes to the source part, which stores
		// its start command in the request. The end request, sent with that same request object,
		// gets the final command from the target part.
		request.setFactory((CreationFactory) entry(label).getToolProperty(CreationTool.PROPERTY_CREATION_FACTORY));
		request.setType(RequestConstants.REQ_CONNECTION_START);
		request.setTargetEditPart(part(source));
		// The drop points are the middle of the source's right side and the middle of the target's
		// left side. DiagramEditingTest checks the anchors chosen for them.
		request.setLocation(part(source).getFigure().getBounds().getRight());
		part(source).getCommand(request);
		request.setType(RequestConstants.REQ_CONNECTION_END);
		request.setTargetEditPart(part(target));
		request.setLocation(part(target).getFigure().getBounds().getLeft());
		return (ConnectCommand) part(target).getCommand(request);
	}

	/**
	 * The texts of all labels in the figure.
	 */
	public static List texts(IFigure figure) {
		// Texts are collected depth first, the figure's own label before those of its children.
		// Tests compare the exact order the lines are drawn in.
		List texts = new ArrayList();
		if (figure instanceof Label)
			texts.add(((Label) figure).getText());
		for (Iterator it = figure.getChildren().iterator(); it.hasNext();)
			texts.addAll(texts((IFigure) it.next()));
		return texts;
	}

	public static EditPart child(EditPart part, int i) {
		// This throws IndexOutOfBoundsException when the part has fewer than i + 1 children.
		return (EditPart) part.getChildren().get(i);
	}
}
