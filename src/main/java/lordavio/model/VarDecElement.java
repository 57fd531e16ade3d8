/*
 * Mutable pair of a type name and a variable name, both empty strings by default; the copy
 * constructor takes both values from another instance.
 */
package lordavio.model;

public class VarDecElement {
	String type="";
	String varname="";
	public VarDecElement() { }
	public VarDecElement(String type, String varname) {
		super();
		this.type = type;
		this.varname = varname;
	}
	public VarDecElement(VarDecElement con) {
		this.type = con.type;
		this.varname = con.varname;
	}
	public String getType() {
		return type;
	}
	public String getVarname() {
		return varname;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setVarname(String varname) {
		this.varname = varname;
	}
}
