package VOCLModel;

/**
 * The model object <b>SetClassifierRole</b>, see VOCLModel.ecore for its features.
 */
public interface SetClassifierRole extends ClassifierNode {

	OpKind getOpKind();

	void setOpKind(OpKind value);

	VariableDeclaration getOpVar();

	void setOpVar(VariableDeclaration value);

	VariableDeclaration getIteratorVar();

	void setIteratorVar(VariableDeclaration value);

	PredicateContainer getPredicateContainer();
}
