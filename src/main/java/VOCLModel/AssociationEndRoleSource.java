package VOCLModel;

/**
 * The model object <b>AssociationEndRoleSource</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationEndRoleSource extends AssociationEndRole {
}
