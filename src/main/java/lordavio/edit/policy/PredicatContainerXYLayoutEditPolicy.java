package lordavio.edit.policy;

/**
 * Layout policy of a predicate container: like a constraint's body, it holds one expression in
 * its CENTER and accepts no creation and no constraint change.
 */
public class PredicatContainerXYLayoutEditPolicy extends VOCLConstraintXYLayoutEditPolicy {
}
