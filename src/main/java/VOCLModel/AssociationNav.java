package VOCLModel;

/**
 * The model object <b>AssociationNav</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationNav extends AssociationRole {
}
