package lordavio.model;

/**
 * Plain value holder. Every string starts as "" rather than null, so getters on a default instance
 * never return null.
 */
public class AttributeElement {
	String type = "";
	String value = "";
	String varname = "";
	String attName = "";
	private boolean isVar = false;

	public AttributeElement() {
		super();
	}

	public AttributeElement(String type, String value, String varname,
			String attName, boolean isVar) {
		super();
		this.type = type;
		this.value = value;
		this.varname = varname;
		this.attName = attName;
		this.isVar = isVar;
	}

	/**
	 * Copies each field. The strings are immutable, so the two instances share no mutable state.
	 */
	public AttributeElement(AttributeElement con) {
		super();
		this.type = con.type;
		this.value = con.value;
		this.varname = con.varname;
		this.attName = con.attName;
		this.isVar = con.isVar;
	}

	/**
	 * @return Returns the attName.
	 */
	public String getAttName() {
		return attName;
	}

	/**
	 * @return Returns the isVar.
	 */
	public boolean isVar() {
		return isVar;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return Returns the varname.
	 */
	public String getVarname() {
		return varname;
	}

	/**
	 * @param newAttName
	 *            The attName to set.
	 */
	public void setAttName(String newAttName) {
		attName = newAttName;
	}

	/**
	 * @param newVar
	 *            The isVar to set.
	 */
	public void setVar(boolean newVar) {
		isVar = newVar;
	}

	/**
	 * @param newType
	 *            The type to set.
	 */
	public void setType(String newType) {
		type = newType;
	}

	/**
	 * @param newValue
	 *            The value to set.
	 */
	public void setValue(String newValue) {
		value = newValue;
	}

	/**
	 * @param newVarname
	 *            The varname to set.
	 */
	public void setVarname(String newVarname) {
		varname = newVarname;
	}
}
