package VOCLModel;

/**
 * The model object <b>ClassifierRole</b>, see VOCLModel.ecore for its features.
 */
public interface ClassifierRole extends ClassifierNode {

	Method getMethod();

	void setMethod(Method value);
}
