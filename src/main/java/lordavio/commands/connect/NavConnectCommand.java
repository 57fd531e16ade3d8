/*
 * Association role connection command that is allowed only when source, target and association are
 * set and both nodes have the same direct eContainer.
 */
package lordavio.commands.connect;

public class NavConnectCommand extends ConnectCommand {

	private static final String ConnectionCommand_Label = 
		"associationRole"; //$NON-NLS-1$
	private static final String ConnectionCommand_Description = 
		"AssociationRole connection command"; //$NON-NLS-1$

	public NavConnectCommand() {
		super(ConnectionCommand_Label);
	}

	/**
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	public boolean canExecute() {	
		if((source!=null)&(target!=null)&(association!=null)){
			if((source!=null)&(target!=null)&(association!=null)&(source.eContainer()!=target.eContainer())) return false;
			return true;
		}
		return false;
	}


}
