package VOCLModel;

/**
 * The model object <b>BoolExp</b>, see VOCLModel.ecore for its features.
 */
public interface BoolExp extends VOCLExpression {

	double getProportion();

	void setProportion(double value);

	BoolType getKind();

	void setKind(BoolType value);

	VOCLExpression getOp1();

	void setOp1(VOCLExpression value);

	VOCLExpression getOp2();

	void setOp2(VOCLExpression value);

	VOCLSash getVOCLSash();

	void setVOCLSash(VOCLSash value);
}
