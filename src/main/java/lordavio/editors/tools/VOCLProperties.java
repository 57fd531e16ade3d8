/*
 * Opens property dialogs for existing elements and writes the user's edits into the given command.
 * The three methods handle classifier roles, constraint conditions and set classifier roles, and
 * each returns whether the command now holds changes to apply. The only state involved is the
 * command passed in, so the class itself holds nothing between calls.
 */
package lordavio.editors.tools;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import lordavio.commands.adds.AddConditionCommand;
import lordavio.commands.adds.ClassifierPropsCommand;
import lordavio.commands.adds.SetClassifierPropsCommand;
import lordavio.dialogs.ClassifierPropertyDialog;
import lordavio.dialogs.SetClassifierPropertyDialog;
import lordavio.dialogs.SetConditiontPropertyDialog;

public class VOCLProperties
{

    public VOCLProperties()
    {
    }

    /**
     * Returns true in every case, because the dialog's result is not checked here.
     */
    public boolean openDialogForClassifierRoleProperty(final ClassifierPropsCommand command, final Shell shell)
    {// method for edit a classifier role
        final ClassifierPropertyDialog cpd = new ClassifierPropertyDialog(shell, SWT.NONE);
        cpd.setValues(command.getValues());
        cpd.open();
        // The dialog's values are written back however the dialog was closed, so unedited values
        // simply round-trip.
        command.setValues(cpd.getValues());

        return true;
    }

    public boolean openDialogAddCondition(final AddConditionCommand command, final Shell shell)
    {// method for add conditions to constraints
        final SetConditiontPropertyDialog cpd = new SetConditiontPropertyDialog(shell, SWT.NONE);
        cpd.setCondition(command.getConditionsList());
        // A null constraint name is passed to the dialog as an empty string.
        if (command.getConstraint().getName() != null)
            cpd.setNameOfConstraint(command.getConstraint().getName());
        else
            cpd.setNameOfConstraint("");
        cpd.open();
        // On false the conditions list in the command stays as it was.
        if (!cpd.isState())
            return false;
        command.setConditionsList(cpd.getConditions());

        return true;
    }

    public boolean openSetClassifierPropertyDialog(final SetClassifierPropsCommand command, final Shell shell)
    {// method for edit a set classifier role
        // The initial values are passed at construction rather than through a setter.
        final SetClassifierPropertyDialog scpd = new SetClassifierPropertyDialog(shell, SWT.NONE,
                command.getInitialValues());
        scpd.open();

        // Returns false when the dialog reports no change, so the command receives no changes.
        if (!scpd.hasChanged())
            return false;

        command.setChanges(scpd.getChanges());
        return true;
    }
}
