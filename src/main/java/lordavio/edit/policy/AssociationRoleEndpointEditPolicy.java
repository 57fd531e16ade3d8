package lordavio.edit.policy;

import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;

/**
 * The endpoint handles of a selected association; dragging one sends the reconnect request that
 * ClassifierRoleEditPolicy answers.
 */
public class AssociationRoleEndpointEditPolicy extends ConnectionEndpointEditPolicy {
}
