package lordavio.model;

/**
 * Plain value holder for one comparison: an operator, a value, and a name and type for each side.
 * All strings start as "" rather than null.
 */
public class ConditionElement {
	String op = "";
	String value = "";

	String leftVarName = "";

	String leftVarType = "";

	String rightVarName = "";

	String rightVarType = "";

	/**
	 * Independent flag; no setter here changes it together with the right-side fields.
	 */
	private boolean rightVar = false;

	public ConditionElement() {
		super();
	}

	public ConditionElement(String op, String value, String leftVarName,
			String leftVarType, String rightVarName, String rightVarType,
			boolean rightVar) {
		super();
		this.op = op;
		this.value = value;
		this.leftVarName = leftVarName;
		this.leftVarType = leftVarType;
		this.rightVarName = rightVarName;
		this.rightVarType = rightVarType;
		this.rightVar = rightVar;
	}

	/**
	 * Copies every field. The strings are immutable and the flag is primitive, so changing the
	 * copy never affects the source.
	 */
	public ConditionElement(ConditionElement con) {
		super();
		this.op = con.op;
		this.value = con.value;
		this.leftVarName = con.leftVarName;
		this.leftVarType = con.leftVarType;
		this.rightVarName = con.rightVarName;
		this.rightVarType = con.rightVarType;
		this.rightVar = con.rightVar;
	}

	/**
	 * @return Returns the leftVarType.
	 */
	public String getLeftVarType() {
		return leftVarType;
	}

	/**
	 * @return Returns the op.
	 */
	public String getOp() {
		return op;
	}

	/**
	 * @return Returns the rightVarName.
	 */
	public String getRightVarName() {
		return rightVarName;
	}

	/**
	 * @return Returns the rightVarType.
	 */
	public String getRightVarType() {
		return rightVarType;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param newLeftVarType
	 *            The leftVarType to set.
	 */
	public void setLeftVarType(String newLeftVarType) {
		leftVarType = newLeftVarType;
	}

	/**
	 * @param newOp
	 *            The op to set.
	 */
	public void setOp(String newOp) {
		op = newOp;
	}

	/**
	 * @param newRightVarName
	 *            The rightVarName to set.
	 */
	public void setRightVarName(String newRightVarName) {
		rightVarName = newRightVarName;
	}

	/**
	 * @param newRightVarType
	 *            The rightVarType to set.
	 */
	public void setRightVarType(String newRightVarType) {
		rightVarType = newRightVarType;
	}

	/**
	 * @param newValue
	 *            The value to set.
	 */
	public void setValue(String newValue) {
		value = newValue;
	}

	/**
	 * @return Returns the rightVar.
	 */
	public boolean isRightVar() {
		return rightVar;
	}

	/**
	 * @param newRightVar
	 *            The rightVar to set.
	 */
	public void setRightVar(boolean newRightVar) {
		rightVar = newRightVar;
	}

	/**
	 * @return Returns the leftVarName.
	 */
	public String getLeftVarName() {
		return leftVarName;
	}

	/**
	 * @param newLeftVarName
	 *            The leftVarName to set.
	 */
	public void setLeftVarName(String newLeftVarName) {
		leftVarName = newLeftVarName;
	}

}
