/*
 * A GEF creation tool that shows a type-specific dialog before running a creation command. It
 * handles constraints, classifier nodes, Boolean expressions, Let expressions and predicate
 * containers. Each dialog fills the command from the user's input. If the dialog is not confirmed,
 * execution is cancelled. Commands of any other type, or ones that cannot execute, skip the
 * dialogs and go straight to GEF's normal execution.
 */
package lordavio.editors.tools;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.CreationTool;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

import lordavio.commands.create.CreateBoolExpCommand;
import lordavio.commands.create.CreateClassifierNodeCommand;
import lordavio.commands.create.CreateConstraintCommand;
import lordavio.commands.create.CreateLetExpCommand;
import lordavio.commands.create.CreatePredicatContainerCommand;
import lordavio.dialogs.CreateConstraintDialog;
import lordavio.dialogs.CreateNewClassDialog;
import lordavio.dialogs.CreatePredicatContainerDialog;
import lordavio.dialogs.ExpressionDialog;

public class VOCLCreationTool extends CreationTool
{
    public VOCLCreationTool()
    {
        super();
    }

    public VOCLCreationTool(final CreationFactory aFactory)
    {
        super(aFactory);
    }

    @Override
    protected void executeCurrentCommand()
    {
        final Command command = this.getCurrentCommand();

        final Shell shell = this.getCurrentViewer().getControl().getShell();

        // The checks are an else-if chain, so at most one dialog opens per command. The first type
        // that matches decides which dialog is used.
        if (command instanceof CreateConstraintCommand && command.canExecute())
        {
            if (!this.openDialogForConstraint((CreateConstraintCommand) command, shell))
                return;
        }
        else if (command instanceof CreateClassifierNodeCommand && command.canExecute())
        {
            if (!this.openDialogForClassifierNode((CreateClassifierNodeCommand) command, shell))
                return;
        }
        else if (command instanceof CreateBoolExpCommand && command.canExecute())
        {
            // The cast to CreateBoolExpCommand picks the matching overload of
            // openDialogForBOOLorLETExpression at compile time. The Let branch below works the
            // same way.
            if (!this.openDialogForBOOLorLETExpression((CreateBoolExpCommand) command, shell))
                return;
        }
        else if (command instanceof CreateLetExpCommand && command.canExecute())
        {
            if (!this.openDialogForBOOLorLETExpression((CreateLetExpCommand) command, shell))
                return;
        }
        else if (command instanceof CreatePredicatContainerCommand && command.canExecute())
        {
            if (!this.openDialogForSelectionContainer((CreatePredicatContainerCommand) command, shell))
                return;
        }

        // Reached only when no dialog ran or the dialog was confirmed.
        super.executeCurrentCommand();
    }

    /**
     * If confirmed, copies seven dialog values into the command: context kind, context name,
     * classifier flag, variable, parameter, context type and constraint name. If not, the command
     * is left unchanged.
     */
    private boolean openDialogForConstraint(final CreateConstraintCommand command, final Shell shell)
    {
        final CreateConstraintDialog d = new CreateConstraintDialog(shell);
        d.open();
        if (!d.isState())
        {
            return false;
        }
        command.setContextKind(d.getKindC());
        command.setNameOfContext(d.getNameContext());
        command.setClassifier(d.isCl());
        command.setVariableName(d.getVariable());
        command.setParameter(d.getParameter());
        command.setTypeOfContext(d.getTypeC());
        command.setNameOfConstraint(d.getNameConstraint());
        return true;
    }

    /**
     * This dialog reports confirmation through isStatus rather than isState. The variable name
     * becomes the node's name and the class name becomes its type.
     */
    private boolean openDialogForClassifierNode(final CreateClassifierNodeCommand command, final Shell shell)
    {
        final CreateNewClassDialog d = new CreateNewClassDialog(shell);
        d.open();
        if (!d.isStatus())
        {
            return false;
        }
        command.setNameOfClassifierNode(d.getVariableName());
        command.setTypeOfClassifierNode(d.getClassName());
        return true;
    }

    private boolean openDialogForBOOLorLETExpression(final CreateBoolExpCommand command, final Shell shell)
    {
        final ExpressionDialog d = new ExpressionDialog(shell, SWT.NONE);
        // The dialog is pre-filled with the command's current name before opening.
        d.setName(command.getName());
        d.open();
        if (!d.isState())
        {
            return false;
        }
        command.setVertical(d.isVertical());
        command.setKind(d.getKind());

        return true;
    }

    /**
     * Works like the Boolean variant, but also copies the Let variable's name and type into the
     * command.
     */
    private boolean openDialogForBOOLorLETExpression(final CreateLetExpCommand command, final Shell shell)
    {
        final ExpressionDialog d = new ExpressionDialog(shell, SWT.NONE);
        d.setName(command.getName());
        d.open();
        if (!d.isState())
        {
            return false;
        }
        command.setVertical(d.isVertical());
        command.setKind(d.getKind());
        command.setVarname(d.getVarname());
        command.setVartype(d.getVartype());

        return true;
    }

    /**
     * The command's current values seed the dialog. On confirmation they are replaced wholesale by
     * the edited values.
     */
    private boolean openDialogForSelectionContainer(final CreatePredicatContainerCommand command, final Shell shell)
    {
        final CreatePredicatContainerDialog d = new CreatePredicatContainerDialog(shell, SWT.NONE);
        d.setValues(command.getValues());
        d.open();

        if (!d.isState())
            return false;
        command.setValues(d.getValues());

        return true;
    }
}
