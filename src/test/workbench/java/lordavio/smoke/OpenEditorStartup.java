/*
 * Smoke check run inside a started workbench. earlyStartup is called off the UI thread, so the
 * check is queued on the display with asyncExec. check creates or opens the project "smoke",
 * drives the new-file wizard without showing it, then inspects the active editor, its viewer
 * contents and its toolbar, returning "ok" or a short reason. Whatever the outcome, the result is
 * written out and the workbench closed.
 */
package lordavio.smoke;

import java.io.FileWriter;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * Started by the workbench: creates x.ocl through the plug-in's new-file wizard, checks that it
 * opened in the plug-in's editor with its diagram and the "Run converter" button, writes "ok" to
 * the file named by the system property lordavio.smoke and closes the workbench.
 */
public class OpenEditorStartup implements IStartup {

	public void earlyStartup() {
		final IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getDisplay().asyncExec(new Runnable() {
			public void run() {
				// Stays "failed" when check throws, so a crash still leaves a result.
				String result = "failed";
				try {
					result = check(workbench);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				// Runs even after a failed check; write errors are printed, and the workbench
				// still closes.
				try {
					FileWriter out = new FileWriter(System.getProperty("lordavio.smoke"));
					out.write(result);
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				workbench.close();
			}
		});
	}

	private String check(IWorkbench workbench) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("smoke");
		// A newly created project starts closed, so open is needed in both cases.
		if (!project.exists())
			project.create(null);
		project.open(null);
		INewWizard wizard = (INewWizard) workbench.getNewWizardRegistry().findWizard("lordavio.wizards.SampleNewExpression").createWizard();
		wizard.init(workbench, new StructuredSelection(project));
		WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		// Builds the wizard's pages without opening the dialog, so the first page can be filled
		// and finish called directly.
		dialog.create();
		WizardNewFileCreationPage page = (WizardNewFileCreationPage) wizard.getPages()[0];
		page.setContainerFullPath(project.getFullPath());
		page.setFileName("x.ocl");
		boolean finished = wizard.performFinish();
		dialog.close();
		if (!finished)
			return "wizard did not finish";
		IFile file = project.getFile("x.ocl");
		IWorkbenchPage active = workbench.getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = active.getActiveEditor();
		// The editor is matched by class name string, and it must be the active one after finish.
		if (!file.exists() || editor == null || !editor.getClass().getName().equals("lordavio.editors.LordaVio"))
			return "editor did not open: " + editor;
		GraphicalViewer viewer = (GraphicalViewer) editor.getAdapter(GraphicalViewer.class);
		// The viewer's root model must be an EObject whose class is VOCLDiagramm.
		if (!"VOCLDiagramm".equals(((EObject) viewer.getContents().getModel()).eClass().getName()))
			return "no diagram";
		// The converter button is looked up by its contribution id in the editor's toolbar.
		if (editor.getEditorSite().getActionBars().getToolBarManager().find("Action hinzu") == null)
			return "no converter button";
		return "ok";
	}
}
