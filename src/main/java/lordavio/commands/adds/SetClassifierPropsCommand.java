/*
 * Edits a SetClassifierRole's collection operation, its result and summand variables, its call
 * variable and its attributes as one undoable GEF command, and redraws the role's figure alongside
 * the model. Every change goes through executeUpdate(Hashtable), which reads the keys STATE,
 * SET_SIZE_VAR, SUMMAND_VAR, CLASS_VAR_NAME and ATTRIBUTES. execute saves the current state from
 * getInitialValues into oldState and applies changes; redo applies changes again and undo applies
 * oldState. The source, container and figure must all be set before execute, and new declarations
 * are registered with the Constraint found above the container.
 */
package lordavio.commands.adds;

import VOCLModel.Attribute;
import VOCLModel.Constraint;
import VOCLModel.NavExpContainer;
import VOCLModel.OpKind;
import VOCLModel.SetClassifierRole;
import VOCLModel.VOCLExpression;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.draw2d.Figure;
import org.eclipse.gef.commands.Command;

import lordavio.figure.SetClassifierRoleFigure;
import lordavio.model.AttributeElement;
import lordavio.model.VOCLModelManager;

/**
 * Sets the collection operation, class variable and attributes of a
 * {@link SetClassifierRole} and updates its figure.
 */

public class SetClassifierPropsCommand extends Command {
	/**
	 * The label for this {@link Command}
	 */
	private static final String ConnectionCommand_Label = "Add Properties";
	/**
	 * adescription of this {@link Command}
	 */
	private static final String ConnectionCommand_Description = "Adds an property to a collection classifier";
	/**
	 * The collection classifier role whose properties are changed
	 */
	protected SetClassifierRole source;
	/**
	 * The figure that executeUpdate redraws; setClassFigure must set it before execute.
	 */
	protected SetClassifierRoleFigure classFigure;
	/**
	 * The container holding the classifier role
	 */
	protected NavExpContainer container;
	
	/**
	 * changes is the table set by the caller and oldState the snapshot taken at execute; both
	 * carry the keys that getInitialValues writes.
	 */
	private Hashtable changes,oldState;
	/**
	 * Default constructor
	 */
	public SetClassifierPropsCommand() {
		super(ConnectionCommand_Label);
	}

	/**
	 * validation of this command happens here
	 * 
	 * @return true if this {@link Command} can be executed
	 */
	public boolean canExecute() {

		if (source == null)
			return false;

		return true;
	}
		
	/**
	 * {@link Command}
	 */
	public void execute() {
		// The snapshot is taken before applying changes, so undo has every key that executeUpdate
		// needs to restore the prior state.
		oldState = getInitialValues();
		executeUpdate(changes);
	}

	/**
	 * {@link Command}
	 */
	public String getLabel() {
		return ConnectionCommand_Label;
	}

	/**
	 * Returns the collection classifier role edited by this command.
	 * 
	 * @return the classifier role
	 */
	public SetClassifierRole getSource() {
			return source;
	}

	/**
	 * {@link Command}
	 */
	public void undo() {
		executeUpdate(oldState);
	}
	/**
	 * {@link Command}
	 */
	public void redo() {
		executeUpdate(changes);
	}
	/**
	 * Sets the classifier role to edit. It must be set with this method
	 * prior to executing the command.
	 * 
	 * @param newSource
	 *            the classifier role
	 */
	public void setSource(final SetClassifierRole newSource) {
		source = newSource;
	}

	public NavExpContainer getContainer() {
		return container;
	}

	/**
	 * Sets the container holding the classifier role.
	 * 
	 * @param container {@link NavExpContainer}
	 */
	public void setContainer(NavExpContainer container) {
		this.container = container;
	}

	public Figure getClassFigure() {
		return classFigure;
	}
	
	public void setClassFigure(SetClassifierRoleFigure figure) {
		this.classFigure = figure;
	}

	/**
	 * Updates the figure first, then maps the int kind onto its OpKind literal. COUNT reuses or
	 * creates the op variable, typed Integer and named varN_Count. SUM does the same and also sets
	 * an iterator variable named varN_Summand. The other kinds leave any existing variables
	 * untouched. Any exception is printed and swallowed, so the remaining steps are skipped while
	 * the caller carries on.
	 */
	public void executeUpdate(int OperationKind, String varN_Count, String varN_Summand,String varN_ClassVariabe) {
		
		//create or update variable declarations of operation
		try {
			
			classFigure.setSetOperation(OperationKind, varN_Count, varN_Summand);
			classFigure.setClassVarName(varN_ClassVariabe);
			
			switch (OperationKind) {
			case OpKind.NO_OP:
				source.setOpKind(OpKind.NO_OP_LITERAL);
				break;	
			case OpKind.EMPTY:
				source.setOpKind(OpKind.EMPTY_LITERAL);
				break;
			case OpKind.NOT_EMPTY:
				source.setOpKind(OpKind.NOT_EMPTY_LITERAL);
				break;
			case OpKind.COUNT:	
				source.setOpKind(OpKind.COUNT_LITERAL);
				VariableDeclaration vdcl =  source.getOpVar(); 
				if(vdcl== null){
					VOCLModel4Factory mfc = VOCLModelManager.getFactory();
					 vdcl = mfc.createVariableDeclaration();
				}
					vdcl.setType("Integer");
					vdcl.setVarName(varN_Count);
					addVarDeclToConstraint(vdcl);
					source.setOpVar(vdcl);
				break;
			case OpKind.SUM:
				source.setOpKind(OpKind.SUM_LITERAL);
				vdcl =  source.getOpVar(); 
				if(vdcl== null){
					VOCLModel4Factory mfc = VOCLModelManager.getFactory();
					 vdcl = mfc.createVariableDeclaration();
				}
					vdcl.setType("Integer");
					vdcl.setVarName(varN_Count);
					addVarDeclToConstraint(vdcl);
					source.setOpVar(vdcl);
					
				vdcl =  source.getIteratorVar(); 
				if(vdcl== null){
					VOCLModel4Factory mfc = VOCLModelManager.getFactory();
					 vdcl = mfc.createVariableDeclaration();
				}
					vdcl.setType("Integer");
					vdcl.setVarName(varN_Summand);
					addVarDeclToConstraint(vdcl);
					source.setIteratorVar(vdcl);
						
				break;
			default:
				break;
			}

			// set class variable name
				if(varN_ClassVariabe.trim().length()>0){
					if(source.getCallVar()!=null){
						source.getCallVar().setVarName(varN_ClassVariabe);	
					}else{
						VOCLModel4Factory mfc = VOCLModelManager.getFactory();
						VariableDeclaration callVar = mfc.createVariableDeclaration();
						callVar.setVarName(varN_ClassVariabe);
						callVar.setType(source.getType());
						addVarDeclToConstraint(callVar);
						source.setCallVar(callVar);
					}
				}else{
					if(source.getCallVar()!=null){

						removeVarDeclToConstraint(source.getCallVar());
						source.setCallVar(null);
					}
				}

		} catch (Exception e) {
			System.out.println("Error in:");
			e.printStackTrace();
		}
	}
	
	/**
	 * STATE must be an Integer holding an OpKind value, and ATTRIBUTES must be a LinkedList of
	 * AttributeElement, as getInitialValues and getAttributes produce.
	 */
	public void executeUpdate(Hashtable h) {
		int OperationKind = ((Integer)h.get("STATE")).intValue();
		String varN_Count = (String)h.get("SET_SIZE_VAR");
		String varN_ClassVariabe = (String)h.get("CLASS_VAR_NAME");
		String varN_Summand = (String)h.get("SUMMAND_VAR");
		
		executeUpdate(OperationKind, varN_Count,varN_Summand, varN_ClassVariabe);

		// attributes
		VOCLExpression exp = container;
		Constraint con = null;
		// Finds the enclosing constraint by climbing until the current element's parent is a
		// Constraint, the same walk addVarDeclToConstraint uses.
		while(con == null){
			if(exp.eContainer() instanceof Constraint){
				con = exp.getConstraint();
			}else{
				exp = (VOCLExpression)exp.eContainer();
			}
		}
			// Attribute declarations are taken out of the constraint, and the figure's and model's
			// attribute lists are cleared, before rebuilding, so no stale declaration stays
			// registered.
			Iterator i = source.getAttribute().iterator();
			while(i.hasNext()){
				Attribute att = (Attribute)i.next();
				if(att.getVariableDeclaration() != null)
					con.getVariableDeclaration().remove(att.getVariableDeclaration());
				
			}
			classFigure.removeAllAttributes();
			source.getAttribute().clear();
			VOCLModel4Factory mfc = VOCLModelManager.getFactory();
			Iterator it = ((LinkedList)h.get("ATTRIBUTES")).iterator();
			while (it.hasNext()) {
				AttributeElement attElem = (AttributeElement)it.next();
					Attribute att = mfc.createAttribute();
					att.setName(attElem.getAttName());
					att.setType(attElem.getType());
					// A variable-bound attribute shows its variable name in the figure with flag
					// false; a literal attribute shows its value with flag true.
					if (attElem.isVar()) {
						VariableDeclaration var = mfc.createVariableDeclaration();

						var.setVarName(attElem.getVarname());
						var.setType(attElem.getType());
						att.setValue("");
						con.getVariableDeclaration().add(var);
						att.setVariableDeclaration(var);
						classFigure.addAttribute(att.getName(),att.getType(),attElem.getVarname(),false);
					} else {
						att.setValue(attElem.getValue());
						classFigure.addAttribute(att.getName(),att.getType(),att.getValue(),true);
					}
					source.getAttribute().add(att);
			}
	}

		/**
		 * Copies the attributes into AttributeElements in the shape executeUpdate reads back: a
		 * bound attribute gets its variable name, an empty value and isVar true.
		 */
		public LinkedList getAttributes(){
			LinkedList attributes = new LinkedList();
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
				attributes.add(attElem);
			}
			return attributes;
		}
		public void addVarDeclToConstraint(VariableDeclaration decl){
			VOCLExpression exp = container;
			Constraint con = null;
			while(con == null){
				if(exp.eContainer() instanceof Constraint){
					con = exp.getConstraint();
				}else{
					exp = (VOCLExpression)exp.eContainer();
				}
			}
			con.getVariableDeclaration().add(decl);
		}
		/**
		 * Unlike addVarDeclToConstraint, this walk starts at the container's parent and stops at
		 * the first ancestor that is itself a Constraint; each element on the way is cast to
		 * VOCLExpression.
		 */
		public void removeVarDeclToConstraint(VariableDeclaration decl){
			Constraint con = null;
			VOCLExpression exp = (VOCLExpression)container.eContainer();
			while(con == null){
				if(exp instanceof Constraint){
					con = (Constraint)exp;
				}else{
					exp = (VOCLExpression)exp.eContainer();
				}
			}
			con.getVariableDeclaration().remove(decl);
		}
		
	public Hashtable getChanges() {
		return changes;
	}

	/**
	 * Stores the caller's table itself, not a copy, so later edits the caller makes to it show up
	 * in redo.
	 */
	public void setChanges(Hashtable hashtable) {
		changes = hashtable;
	}

	/**
	 * Records a missing op, iterator or call variable as an empty string. For example, a COUNT
	 * role with op variable n and no iterator gives SET_SIZE_VAR n and an empty SUMMAND_VAR.
	 */
	public Hashtable getInitialValues(){
		Hashtable hash = new Hashtable();

		// class variable name
		String varname = "";
		if(source.getCallVar()!=null){
			varname = source.getCallVar().getVarName();
		}
		hash.put("CLASS_VAR_NAME",varname);
		hash.put("CLASS_NAME",source.getType());
		// STATE stores the op kind's int value, which executeUpdate matches against the OpKind
		// constants.
		hash.put("STATE", new Integer(source.getOpKind().getValue()));
		String vn="",summand="";
		VariableDeclaration decCount = source.getOpVar();
		VariableDeclaration decSummand = source.getIteratorVar();
		if(decCount != null)
			vn = decCount.getVarName();
		if(decSummand != null)
			summand = decSummand.getVarName();
			
		hash.put("SET_SIZE_VAR",vn);
		hash.put("SUMMAND_VAR",summand);	
		//collect attributes and save as element
		hash.put("ATTRIBUTES", getAttributes());

		return hash;
	}
}
