/*
 * Opens a .ocl workspace file as a graphical diagram editor. setInput loads the file through the
 * manager before the viewer exists, initializeGraphicalViewer then shows the loaded diagram, and
 * doSave writes back to the same path through the same manager. Every command run on the edit
 * domain's stack first passes openDialog, so property and condition commands are filled from a
 * dialog and may be dropped. createActions registers the selection actions that the context menu
 * lists when they are enabled, and each stack change fires PROP_DIRTY.
 */
package lordavio.editors;

import VOCLModel.VOCLDiagramm;

import java.io.IOException;
import java.util.EventObject;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;

import lordavio.action.ConvertToOclAction;
import lordavio.action.PropertiesForClassifierRoleAction;
import lordavio.action.PropertiesForSetClassifierRoleAction;
import lordavio.action.PropertiesForVOCLContainerAction;
import lordavio.action.VOCLExpNegateAction;
import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.edit.GraphicalEditPartsFactory;
import lordavio.editors.tools.VOCLProperties;
import lordavio.model.VOCLModelManager;

/**
 * The graphical editor for *.ocl files: it shows the VOCL diagram of the file with the palette of
 * VOCLPaletteRoot, and saves it through the VOCLModelManager.
 */
public class LordaVio extends GraphicalEditorWithFlyoutPalette {

	/**
	 * One manager per editor instance, used by both setInput and doSave.
	 */
	private VOCLModelManager manager = new VOCLModelManager();

	/**
	 * Null until setInput has run; it then becomes the viewer's contents.
	 */
	private VOCLDiagramm diagramm;

	public LordaVio() {
		DefaultEditDomain domain = new DefaultEditDomain(this);
		// The property commands run only as their dialogs say, as the creation commands do in
		// VOCLCreationTool.
		domain.setCommandStack(new CommandStack() {
			public void execute(Command command) {
				// A refused command never reaches super.execute, so it is not done, not put on the
				// undo stack, and no stack change event fires.
				if (openDialog(command))
					super.execute(command);
			}
		});
		setEditDomain(domain);
	}

	/**
	 * Opens the dialog of a property command and fills the command from it; returns whether the
	 * command should run. Other commands run unchanged.
	 */
	private boolean openDialog(Command command) {
		VOCLProperties properties = new VOCLProperties();
		Shell shell = getSite().getShell();
		// The first matching type picks the dialog, and the dialog's result is the answer.
		if (command instanceof ClassifierPropsCommand)
			return properties.openDialogForClassifierRoleProperty((ClassifierPropsCommand) command, shell);
		if (command instanceof SetClassifierPropsCommand)
			return properties.openSetClassifierPropertyDialog((SetClassifierPropsCommand) command, shell);
		if (command instanceof AddConditionCommand)
			return properties.openDialogAddCondition((AddConditionCommand) command, shell);
		return true;
	}

	public VOCLDiagramm getVOCLDiagramm() {
		return diagramm;
	}

	private IPath getPath() {
		// Works only for file inputs; any other IEditorInput fails this cast with a
		// ClassCastException.
		return ((IFileEditorInput) getEditorInput()).getFile().getFullPath();
	}

	protected void setInput(IEditorInput input) {
		super.setInput(input);
		setPartName(input.getName());
		try {
			// A read failure leaves as an unchecked WrappedException, so opening the editor fails
			// with it.
			manager.load(getPath());
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		diagramm = manager.getModel();
	}

	protected PaletteRoot getPaletteRoot() {
		return new VOCLPaletteRoot();
	}

	protected void configureGraphicalViewer() {
		super.configureGraphicalViewer();
		final GraphicalViewer viewer = getGraphicalViewer();
		viewer.setRootEditPart(new ScalableFreeformRootEditPart());
		viewer.setEditPartFactory(new GraphicalEditPartsFactory());
		viewer.setKeyHandler(new GraphicalViewerKeyHandler(viewer));
		viewer.setContextMenu(new ContextMenuProvider(viewer) {
			public void buildContextMenu(IMenuManager menu) {
				GEFActionConstants.addStandardActionGroups(menu);
				String[] ids = { PropertiesForClassifierRoleAction.CLASSIFIER_PROPERTY,
						PropertiesForSetClassifierRoleAction.CLASSIFIER_PROPERTY,
						PropertiesForVOCLContainerAction.CLASSIFIER_PROPERTY, VOCLExpNegateAction.NAGATE_PROPERTY };
				for (int i = 0; i < ids.length; i++) {
					IAction action = getActionRegistry().getAction(ids[i]);
					// getAction must find each id, which createActions registers; an action that
					// is disabled for the current selection is left out of the menu rather than
					// shown greyed.
					if (action.isEnabled())
						menu.appendToGroup(GEFActionConstants.GROUP_REST, action);
				}
			}
		});
	}

	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		getGraphicalViewer().setContents(diagramm);
	}

	protected void createActions() {
		super.createActions();
		ActionRegistry registry = getActionRegistry();
		// Not a selection action, so it is not in the list that is updated on selection changes.
		registry.registerAction(new ConvertToOclAction(this));
		SelectionAction[] actions = {
				new PropertiesForClassifierRoleAction(this, PropertiesForClassifierRoleAction.CLASSIFIER_PROPERTY),
				new PropertiesForSetClassifierRoleAction(this, PropertiesForSetClassifierRoleAction.CLASSIFIER_PROPERTY),
				new PropertiesForVOCLContainerAction(this, PropertiesForVOCLContainerAction.CLASSIFIER_PROPERTY),
				new VOCLExpNegateAction(this, VOCLExpNegateAction.NAGATE_PROPERTY) };
		for (int i = 0; i < actions.length; i++) {
			registry.registerAction(actions[i]);
			// Listing the id lets the editor recompute the action's enablement on each selection
			// change, which the context menu then reads.
			getSelectionActions().add(actions[i].getId());
		}
	}

	public void commandStackChanged(EventObject event) {
		// The dirty flag is announced first; super then updates the undo and redo actions.
		firePropertyChange(PROP_DIRTY);
		super.commandStackChanged(event);
	}

	public void doSave(IProgressMonitor monitor) {
		try {
			// On an IOException the WrappedException skips markSaveLocation, so the stack's save
			// point stays where it was.
			manager.save(getPath());
		} catch (IOException e) {
			throw new WrappedException(e);
		}
		getCommandStack().markSaveLocation();
	}
}
