/*
 * Workbench new-wizard with one page: init stores the workbench and selection, addPages passes
 * them to that page, and finishing returns the page's own finish result.
 */
package lordavio.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class SampleNewExpression extends Wizard implements INewWizard {
  
  
  private SampleNewVOCLExpressionPage page;

  private IStructuredSelection selection;
  
  private IWorkbench workbench;
  
  public void addPages() {
    page = new SampleNewVOCLExpressionPage(workbench, selection);
    addPage(page);
  }

  /**
   * A false result from the page keeps the wizard open.
   */
  public boolean performFinish() {
    return page.finish();
  }
  
  public void init(IWorkbench aWorkbench, IStructuredSelection selection) {
    this.workbench = aWorkbench;
    this.selection = selection;
  }

}
