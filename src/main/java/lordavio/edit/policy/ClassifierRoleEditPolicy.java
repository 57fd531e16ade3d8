/*
 * Node policy for classifier nodes that turns connection gestures into commands. Creating a
 * navigation or is-in association takes two phases. On the source node, getConnectionCreateCommand
 * builds the connect command with the container, association, source node and source anchor id,
 * then stores it on the request as the start command. On the target node,
 * getConnectionCompleteCommand takes that same instance back and adds the target node and target
 * anchor id. The reconnect methods build a ReConnectCommand that attaches one end role of an
 * existing association to the request's target node.
 */
package lordavio.edit.policy;

import VOCLModel.AssociationEndRole;
import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.AssociationRole;
import VOCLModel.ClassifierNode;
import VOCLModel.NavExpContainer;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;

import lordavio.commands.connect.IsInConnectCommand;
import lordavio.commands.connect.NavConnectCommand;
import lordavio.commands.connect.ReConnectCommand;
import lordavio.edit.AbstractClassifierNodeEditPart;
import lordavio.edit.AssociationRoleEditPart;
import lordavio.figure.VoclAnchor;

public class ClassifierRoleEditPolicy extends GraphicalNodeEditPolicy {

	protected Command getConnectionCompleteCommand(
			CreateConnectionRequest request) {
		// The start command was stored by getConnectionCreateCommand on the source node; any other
		// start command gives null, so the target refuses the connection.
		if (request.getStartCommand() instanceof NavConnectCommand) {
			NavConnectCommand command = (NavConnectCommand) request.getStartCommand();
			
			// The cast assumes the edit part hands out VoclAnchor instances; only the anchor's id
			// goes into the command.
			VoclAnchor editorAnchor = (VoclAnchor)getClassifierNodeEditPart().getTargetConnectionAnchor(request);
			command.setNumberOfTargetAnchor(editorAnchor.getId());
			command.setTarget(getClassifierNode());
			return command;
		}
		else if (request.getStartCommand() instanceof IsInConnectCommand) {
			IsInConnectCommand command = (IsInConnectCommand) request.getStartCommand();
			
			VoclAnchor editorAnchor = (VoclAnchor)getClassifierNodeEditPart().getTargetConnectionAnchor(request);
			command.setNumberOfTargetAnchor(editorAnchor.getId());
			command.setTarget(getClassifierNode());
			return command;
		}
		return null;
	}

	/**
	 * Both helpers cast the host, so this policy only works when installed on classifier node edit
	 * parts.
	 */
	protected ClassifierNode getClassifierNode() {
		return (ClassifierNode)this.getHost().getModel();
	}

	protected AbstractClassifierNodeEditPart getClassifierNodeEditPart() {
		return (AbstractClassifierNodeEditPart)this.getHost();
	}

	protected Command getConnectionCreateCommand(CreateConnectionRequest request) {
		if (request.getNewObject() instanceof AssociationNav) {
			NavConnectCommand command = new NavConnectCommand();
			// The connection belongs to the model of the node's parent edit part, which must be a
			// NavExpContainer.
			command.setContainer((NavExpContainer) getClassifierNodeEditPart().getParent().getModel());
			command.setAssociation((AssociationNav)request.getNewObject());
			command.setSource(getClassifierNode());
			
			
			VoclAnchor editorAnchor = (VoclAnchor)getClassifierNodeEditPart().getSourceConnectionAnchor(request);
			command.setNumberOfSourceAnchor(editorAnchor.getId());
			// Storing the command on the request links the two phases; this instance is later
			// completed in getConnectionCompleteCommand.
			request.setStartCommand(command);
			return command;
		}
		else if (request.getNewObject() instanceof AssociationIsIn) {
			IsInConnectCommand command = new IsInConnectCommand();
			command.setContainer((NavExpContainer) getClassifierNodeEditPart().getParent().getModel());
			command.setAssociation((AssociationIsIn)request.getNewObject());
			command.setSource(getClassifierNode());
			
			
			VoclAnchor editorAnchor = (VoclAnchor)getClassifierNodeEditPart().getSourceConnectionAnchor(request);
			command.setNumberOfSourceAnchor(editorAnchor.getId());
			request.setStartCommand(command);
			return command;
		}
		// Any other new object type is refused.
		return null;
	}

	protected Command getReconnectTargetCommand(ReconnectRequest request) {
		if (request.getConnectionEditPart() instanceof AssociationRoleEditPart) {
			// The new node and its anchor come from the request's target edit part, which must be
			// an AbstractClassifierNodeEditPart.
			ClassifierNode cN = (ClassifierNode)((AbstractClassifierNodeEditPart)request.getTarget()).getModel();
			ReConnectCommand command = new ReConnectCommand();
			VoclAnchor editorAnchor =
				(VoclAnchor)((AbstractClassifierNodeEditPart)request.getTarget()).
				getTargetConnectionAnchor(request);
			command.setNumberOfAnchor(editorAnchor.getId());
			// The dragged association's target end role is passed on with the new node and anchor
			// id.
			AssociationEndRole aR =
				((AssociationRole)((AssociationRoleEditPart)request.
					getConnectionEditPart()).getModel()).getTarget();
			command.setAssERS(aR);
			command.setNode(cN);
			return command;
		}
		// Other connection edit parts cannot be reconnected by this policy.
		return null;
	}

	protected Command getReconnectSourceCommand(ReconnectRequest request) {
		if (request.getConnectionEditPart() instanceof AssociationRoleEditPart) {
			ClassifierNode cN = (ClassifierNode)((AbstractClassifierNodeEditPart)request.getTarget()).getModel();
			ReConnectCommand command = new ReConnectCommand();
			VoclAnchor editorAnchor =
				(VoclAnchor)((AbstractClassifierNodeEditPart)request.getTarget()).
				getSourceConnectionAnchor(request);
			command.setNumberOfAnchor(editorAnchor.getId());
			// Mirrors the target case, using the source end role and a source anchor.
			AssociationEndRole aR =
				((AssociationRole)((AssociationRoleEditPart)request.
					getConnectionEditPart()).getModel()).getSource();
			command.setAssERS(aR);
			command.setNode(cN);
			return command;
		}
		return null;
	}
}
