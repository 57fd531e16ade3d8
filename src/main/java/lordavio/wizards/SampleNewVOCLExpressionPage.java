package lordavio.wizards;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;
import org.eclipse.ui.ide.IDE;

import lordavio.model.VOCLModelManager;

/**
 * The page of the new-file wizard: the user picks a folder and a file name, and finish creates
 * the .ocl file with an empty diagram and opens it in the editor.
 */
public class SampleNewVOCLExpressionPage extends WizardNewFileCreationPage {

	private IWorkbench workbench;

	public SampleNewVOCLExpressionPage(IWorkbench workbench, IStructuredSelection selection) {
		super("newVOCLExpressionPage", selection);
		this.workbench = workbench;
		setTitle("VOCL diagram");
		setDescription("Creates a new OCL constraint diagram.");
		setFileExtension("ocl");
	}

	/**
	 * Returns false, and so keeps the wizard open, when the file cannot be written or opened.
	 */
	public boolean finish() {
		IPath path = getContainerFullPath().append(getFileName());
		VOCLModelManager manager = new VOCLModelManager();
		manager.createVOCLDiagramm(path);
		try {
			manager.save(path);
			IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(path);
			IDE.openEditor(workbench.getActiveWorkbenchWindow().getActivePage(), file, true);
		} catch (IOException e) {
			setErrorMessage(e.getMessage());
			return false;
		} catch (PartInitException e) {
			setErrorMessage(e.getMessage());
			return false;
		}
		return true;
	}
}
