/*
 * A GEF connection tool that, before executing a NavConnectCommand, asks the user for the
 * navigation names of both association ends. It labels each end as "variable: type" from the
 * command's source and target, and stores the confirmed names in the command. If the dialog is not
 * confirmed, the command is dropped. Every other command goes straight to the normal GEF
 * execution.
 */
package lordavio.editors.tools;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.ConnectionCreationTool;
import org.eclipse.swt.widgets.Shell;

import lordavio.commands.connect.NavConnectCommand;
import lordavio.dialogs.CreateAssociationDialog;

public class VOCLConnectionCreationTool extends ConnectionCreationTool
{
    public VOCLConnectionCreationTool()
    {
        super();
    }

    public VOCLConnectionCreationTool(final CreationFactory factory)
    {
        super(factory);
    }

    @Override
    protected void executeCurrentCommand()
    {
        // Only an executable NavConnectCommand triggers the dialog. A command that cannot execute
        // is passed to super unchanged.
        final Command command = getCurrentCommand();

        final Shell shell = this.getCurrentViewer().getControl().getShell();

        if (command instanceof NavConnectCommand && command.canExecute())
        {// the components are association roles
            // Returning here skips super, so nothing is executed and no connection is created.
            if (!this.openDialogConnect((NavConnectCommand) command, shell))
                return;
        }
        super.executeCurrentCommand();
    }

    /**
     * Returns true only when the dialog is confirmed. For example, a source whose call variable is
     * named p, with type Person, is shown as "p: Person". Without a call variable it is shown as
     * ": Person".
     */
    private boolean openDialogConnect(final NavConnectCommand command,
            final Shell shell)
    {
        final CreateAssociationDialog d = new CreateAssociationDialog(shell);
        // Reset to empty so a missing call variable leaves only the ": type" suffix.
        String name = "";
        if (command.getSource().getCallVar() != null)
            name = command.getSource().getCallVar().getVarName();
        name += ": " + command.getSource().getType();
        d.setSourceName(name);

        // Cleared again so the source label does not leak into the target label.
        name = "";
        if (command.getTarget().getCallVar() != null)
            name = command.getTarget().getCallVar().getVarName();

        name += ": " + command.getTarget().getType();
        d.setTargetName(name);

        d.open();

        if (!d.isState())
            return false;

        // The names are written before returning true, so the command already carries them when
        // super executes it.
        command.setSourceName(d.getSourceNav());
        command.setTargetName(d.getTargetNav());
        return true;
    }
}
