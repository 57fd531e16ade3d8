package VOCLModel;

/**
 * The model object <b>AssociationEndRoleTarget</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationEndRoleTarget extends AssociationEndRole {
}
