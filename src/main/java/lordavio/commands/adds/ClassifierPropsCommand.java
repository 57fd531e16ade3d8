/*
 * Edits a ClassifierRole's call variable, attribute list and method call as one undoable GEF
 * command, and keeps the enclosing Constraint's variable declarations in step with the role. The
 * caller sets the role with setSource and the container with setContainer, which also finds the
 * Constraint. The caller then reads the current state as a Hashtable from getValues, edits it and
 * passes it back through setValues. execute snapshots the role into oldvalues and applies values;
 * redo reapplies values and undo applies oldvalues, both through insertAttributes and setMethod.
 */
package lordavio.commands.adds;

import VOCLModel.Attribute;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.Method;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.commands.Command;

import lordavio.figure.ClassifierRoleFigure;
import lordavio.model.AttributeElement;
import lordavio.model.VOCLModelManager;
import lordavio.model.VarDecElement;

/**
 * Sets the class variable, attributes and method call of a
 * {@link ClassifierRole}.
 */

public class ClassifierPropsCommand extends Command {
	/**
	 * The label for this {@link Command}
	 */
	private static final String ConnectionCommand_Label = "Add Properties";
	/**
	 * adescription of this {@link Command}
	 */
	private static final String ConnectionCommand_Description = "Adds an property to a classifier";
	/**
	 * The classifier role whose properties are changed
	 */
	protected ClassifierRole source;
	protected ClassifierRoleFigure classFigure;
	/**
	 * The container holding the classifier role
	 */
	protected NavExpContainer container;
	/**
	 * The Constraint whose variable declaration list gains or loses every declaration this command
	 * touches; only setContainer sets it, so setContainer must run before execute.
	 */
	protected Constraint constraint;
	private VOCLModel4Factory mfc;
	/**
	 * values holds the requested properties and oldvalues the role's state captured at execute;
	 * both use the keys CLASS_VAR_NAME, CLASS_NAME, ATTRIBUTES, METHOD_NAME, METHOD_TYPE,
	 * METHOD_RETURN_NAME and METHOD_PARAMETER.
	 */
	private Hashtable values,oldvalues;

	/**
	 * Default constructor
	 */
	public ClassifierPropsCommand() {
		super(ConnectionCommand_Label);
		mfc = VOCLModelManager.getFactory();
		values = new Hashtable();
		oldvalues = new Hashtable();
	}

	/**
	 * validation of this command happens here
	 * 
	 * @return true if this {@link Command} can be executed
	 */
	public boolean canExecute() {

		// Only the role is checked here; the caller must already have set the container, and with
		// it the constraint.
		if (source == null)
			return false;

		return true;
	}

	/**
	 * {@link Command}
	 */
	public void execute() {		
		// The snapshot must be taken before any change below, because undo rebuilds the role
		// entirely from oldvalues.
		initValues(oldvalues);
		String globalName = (String) values.get("CLASS_VAR_NAME");
		// A name that trims to empty, such as "  ", means no call variable, so an existing one is
		// removed from the constraint and detached; otherwise the existing declaration is renamed
		// in place or a new one of the role's type is registered.
		if(globalName.trim().length()>0){
			if(source.getCallVar()!=null){
				source.getCallVar().setVarName(globalName);	
			}else{
				VOCLModel4Factory mfc = VOCLModelManager.getFactory();
				VariableDeclaration callVar = mfc.createVariableDeclaration();
				callVar.setVarName(globalName);
				callVar.setType(source.getType());
				constraint.getVariableDeclaration().add(callVar);
				source.setCallVar(callVar);
			}
		}else{
			if(source.getCallVar()!=null){
				constraint.getVariableDeclaration().remove(source.getCallVar());
				source.setCallVar(null);
			}
		}
	insertAttributes((List)values.get("ATTRIBUTES"));
	setMethod(values);
	}
	
	/**
	 * Rebuilds the method call from scratch. The old method's parameter and return declarations
	 * are first taken out of the constraint. If METHOD_NAME is present, a new Method gets fresh
	 * declarations for its optional return value and for each parameter, all registered with the
	 * constraint. A table without METHOD_NAME leaves the role with no method.
	 */
	private void setMethod(Hashtable table){
		// remove pressent method call
			if(source.getMethod()!=null){
				Method met = source.getMethod();
				constraint.getVariableDeclaration().removeAll(met.getCall());
				constraint.getVariableDeclaration().remove(met.getRReturn());
				source.setMethod(null);
			}
		// add new method
		if(table.get("METHOD_NAME")!=null){
			Method met;
			met = mfc.createMethod();
			// set method name
				met.setType((String)table.get("METHOD_TYPE"));
				met.setName((String)table.get("METHOD_NAME"));
			// return value 
				if(table.get("METHOD_RETURN_NAME")!=null){
					VariableDeclaration variable = mfc.createVariableDeclaration();
					variable.setVarName((String)table.get("METHOD_RETURN_NAME"));
					variable.setType((String)table.get("METHOD_TYPE"));
					constraint.getVariableDeclaration().add(variable);
					met.setRReturn(variable);
				}
			// parameter values
				List parlist = (List)table.get("METHOD_PARAMETER");
				Iterator it = parlist.iterator();
				while (it.hasNext()) {
					VarDecElement varElem = (VarDecElement)it.next();
						VariableDeclaration var = mfc.createVariableDeclaration();
						var.setType(varElem.getType());
						var.setVarName(varElem.getVarname());
						met.getCall().add(var);
						constraint.getVariableDeclaration().add(var);
				}
			source.setMethod(met);
		}
	}

	/**
	 * Replaces the attributes. Declarations bound to the current attributes are removed from the
	 * constraint first. Each AttributeElement then becomes a new Attribute that is either bound to
	 * a fresh declaration, with its value set to "", or carries a literal value.
	 */
	private void insertAttributes(List list){
		Iterator i = source.getAttribute().iterator();
		while(i.hasNext()){
			Attribute att = (Attribute)i.next();
			if(att.getVariableDeclaration() != null)
				constraint.getVariableDeclaration().remove(att.getVariableDeclaration());
		}
		source.getAttribute().clear();
		Iterator it = list.iterator();
		while (it.hasNext()) {
			AttributeElement attElem = (AttributeElement)it.next();
				Attribute att = mfc.createAttribute();
				att.setName(attElem.getAttName());
				att.setType(attElem.getType());
				if (attElem.isVar()) {
					VariableDeclaration var = mfc.createVariableDeclaration();
					var.setVarName(attElem.getVarname());
					var.setType(attElem.getType());
					att.setValue("");
					att.setVariableDeclaration(var);
					constraint.getVariableDeclaration().add(var);
				} else {
					att.setValue(attElem.getValue());
				}
				source.getAttribute().add(att);
		}
	}
	/**
	 * {@link Command}
	 */
	public String getLabel() {
		return ConnectionCommand_Label;
	}

	/**
	 * Returns the classifier role edited by this command.
	 * 
	 * @return the classifier role
	 */
	public ClassifierRole getSource() {
		return source;
	}

	/**
	 * {@link Command}
	 */
	public void redo() {

		// This repeats execute but takes no new snapshot, so oldvalues still describes the state
		// from before the first execute.
		String globalName = (String) values.get("CLASS_VAR_NAME");

		if(globalName.trim().length()>0){
			if(source.getCallVar()!=null){
				source.getCallVar().setVarName(globalName);	
			}else{
				VOCLModel4Factory mfc = VOCLModelManager.getFactory();
				VariableDeclaration callVar = mfc.createVariableDeclaration();
				callVar.setVarName(globalName);
				callVar.setType(source.getType());
				constraint.getVariableDeclaration().add(callVar);
				source.setCallVar(callVar);
			}
		}else{
			if(source.getCallVar()!=null){
				constraint.getVariableDeclaration().remove(source.getCallVar());
				source.setCallVar(null);
			}
		}
		insertAttributes((List)values.get("ATTRIBUTES"));
		setMethod(values);
	}

	/**
	 * Sets the classifier role to edit. It must be set with this method
	 * prior to executing the command.
	 * 
	 * @param newSource
	 *            the classifier role
	 */
	public void setSource(final ClassifierRole newSource) {
		source = newSource;
	}

	/**
	 * {@link Command}
	 */
	public void undo() {
		// Every step replaces what is already there, so the role ends with the captured call
		// variable, attributes and method whatever execute or redo had set.
		String globalName = (String) oldvalues.get("CLASS_VAR_NAME");
		if(globalName.trim().length()>0){
			if(source.getCallVar()!=null){
				source.getCallVar().setVarName(globalName);	
			}else{
				VOCLModel4Factory mfc = VOCLModelManager.getFactory();
				VariableDeclaration callVar = mfc.createVariableDeclaration();
				callVar.setVarName(globalName);
				callVar.setType(source.getType());
				constraint.getVariableDeclaration().add(callVar);
				source.setCallVar(callVar);
			}
		}else{
			if(source.getCallVar()!=null){
				constraint.getVariableDeclaration().remove(source.getCallVar());
				source.setCallVar(null);
			}
		}
		insertAttributes((List)oldvalues.get("ATTRIBUTES"));
		setMethod(oldvalues);
	}

	public NavExpContainer getContainer() {
		return container;
	}

	/**
	 * Sets the container and looks up its enclosing {@link Constraint}.
	 * 
	 * @param container {@link NavExpContainer}
	 */
	public void setContainer(NavExpContainer container) {
		// Climbs the containment chain from the container until the current element's parent is a
		// Constraint, then takes that element's constraint; the container must have a Constraint
		// ancestor.
		this.container = container;
		constraint = null;
		VOCLExpression exp = container;
		while(constraint == null){
			if(exp.eContainer() instanceof Constraint){
				constraint = exp.getConstraint();
			}else{
				exp = (VOCLExpression)exp.eContainer();
			}
		}
	}

	/**
	 * METHOD_NAME and METHOD_TYPE are put only when the role has a method, and METHOD_RETURN_NAME
	 * only when that method also has a return variable. METHOD_PARAMETER is always put, and it is
	 * empty when there is no method.
	 */
	private void initValues(Hashtable table){
		List attlist = new LinkedList();
		List parlist = new LinkedList();
		initList(attlist);
		String varname = "";
		if(source.getCallVar()!=null){
			varname = source.getCallVar().getVarName();
		}
		table.put("CLASS_VAR_NAME",varname);
		table.put("CLASS_NAME",source.getType());
		table.put("ATTRIBUTES",attlist);
		
		// set method name
		if(source.getMethod() != null){
			Method met = source.getMethod();
			table.put("METHOD_NAME",met.getName());
			table.put("METHOD_TYPE",met.getType());
			if(met.getRReturn() != null)
				table.put("METHOD_RETURN_NAME", met.getRReturn().getVarName());
			Iterator it= met.getCall().iterator();
				while (it.hasNext()) {
					VariableDeclaration var = (VariableDeclaration) it.next();
					VarDecElement varElem = new VarDecElement(var.getType(),var.getVarName());
					parlist.add(varElem);
				}
		}
		table.put("METHOD_PARAMETER",parlist);
	}

	/**
	 * A bound attribute gives its variable name, an empty value and isVar true; a literal gives
	 * its value and isVar false. This is the same shape insertAttributes reads back.
	 */
	private void initList(List list){
		list.clear();
		Iterator it = source.getAttribute().iterator();
		while(it.hasNext()){
			Attribute att = (Attribute)it.next();
			AttributeElement attElem = new AttributeElement();
			attElem.setAttName(att.getName());
			attElem.setType(att.getType());
			if(att.getVariableDeclaration() != null){
				VariableDeclaration var = att.getVariableDeclaration();
				attElem.setVarname(var.getVarName());
				attElem.setValue("");
				attElem.setVar(true);
			}else{
				attElem.setValue(att.getValue());
				attElem.setVar(false);
			}
			list.add(attElem);
		}
	}
	
	public Hashtable getValues() {
		// Returns the command's own table refilled from the model; setValues replaces it with a
		// copy of the table it is given, which may be this one.
		initValues(values);
		return values;
	}

	public void setValues(Hashtable hashtable) {
		// The copy is shallow: the table is new, but the ATTRIBUTES and METHOD_PARAMETER lists
		// inside it are shared with the caller's table.
		values = new Hashtable(hashtable);
	}
}
