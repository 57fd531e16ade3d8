package VOCLModel;

/**
 * The model object <b>AssociationIsIn</b>, see VOCLModel.ecore for its features.
 */
public interface AssociationIsIn extends AssociationRole {
}
