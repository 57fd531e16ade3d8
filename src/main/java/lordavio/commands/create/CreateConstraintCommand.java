/*
 * Fills in a constraint object supplied through setConstraint and attaches it to the parent
 * diagram. execute sets the constraint's kind, a context with variable declarations, a placeholder
 * root expression and its name, then adds it to the parent. When a location is given, execute also
 * places it. undo and redo only remove and re-add the constraint, because everything built in
 * execute stays attached to it. setConstraint and setParent must be called before execute.
 */
package lordavio.commands.create;

import VOCLModel.Constraint;
import VOCLModel.Context;
import VOCLModel.ExpressionType;
import VOCLModel.Kind;
import VOCLModel.NavExpContainer;
import VOCLModel.VOCLDiagramm;
import VOCLModel.VOCLModel4Factory;
import VOCLModel.VariableDeclaration;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.commands.Command;

import lordavio.model.VOCLModelManager;

/**
 * Create a new Constraint
 * 
 *
 */
public class CreateConstraintCommand extends Command {

	private static final String CreateCommand_Label = "CreateConstraintCommand";

	private Constraint constraint;

	private VariableDeclaration varDec;
	
	private VOCLDiagramm parent;
	
	private Context context;
	
	private NavExpContainer container;
	
	private Point loc;
	
	private Dimension dim;
	
	// parameters: entry for every parameter: nth 0 name,nth 1 type
	private List parameter = new LinkedList();
	
	private boolean classifier;
	
	private String nameOfContext;
	
	private int contextKind;
	
	private String variableName;
	
	private String typeOfContext;
	
	private String nameOfConstraint;
	
	/**
	 * Create a new Constraint
	 */
	public void execute() {
		initilize();
		if(loc != null){
			constraint.setX(loc.x);
			constraint.setY(loc.y);
			// With a location the size is set to 320 by 200. Without one, position and size are
			// left as they were.
			constraint.setWidth(320);
			constraint.setHeight(200);
		}
	}

	
	/**
	 * This creats the Constraint and his element.
	 */
	private void initilize() {
		VOCLModel4Factory mfc = VOCLModelManager.getFactory();
		// contextKind holds a Kind int value. Any value other than INV, PRE or POST leaves the
		// constraint's kind as it was.
		switch (getContextKind()) {
		case Kind.INV:
			constraint.setKind(Kind.INV_LITERAL);
			break;
		case Kind.PRE:
			constraint.setKind(Kind.PRE_LITERAL);
			break;
		case Kind.POST:
			constraint.setKind(Kind.POST_LITERAL);
			break;
		default:
			break;
		}
		
		context = mfc.createContext();
		context.setName(getNameOfContext());
		context.setIsClassifier(isClassifier());
		
		// Without the classifier flag, each parameter entry becomes one declaration shared by the
		// constraint and the context. For example, two entries named a and b give two
		// declarations, each added to both lists. The context type then comes from typeOfContext.
		if(!isClassifier()){
			for(int i=0;i<parameter.size();i++){
				varDec = mfc.createVariableDeclaration();
				List list = (List)parameter.get(i);
				varDec.setVarName((String)list.get(0));
				varDec.setType((String)list.get(1));
				constraint.getVariableDeclaration().add(varDec);
				context.getVariableDeclaration().add(varDec);
			}
			context.setType(getTypeOfContext());
		}else {
			// With the classifier flag, a single declaration is made from variableName and typed
			// with the context name, and the context type is set to an empty string.
			varDec = mfc.createVariableDeclaration();
			varDec.setVarName(getVariableName());
			varDec.setType(getNameOfContext());
			context.getVariableDeclaration().add(varDec);
			context.setType("");
			constraint.getVariableDeclaration().add(varDec);
		}
		
		constraint.setContext(context);
		// The root placeholder is tagged EXP so that a later create-expression command replaces it
		// through the constraint's setVOCLExpression.
		container = mfc.createNavExpContainer();
		container.setExptype(ExpressionType.EXP_LITERAL);
		constraint.setVOCLExpression(container);
		
		constraint.setName(getNameOfConstraint());
		
		// The constraint is added to the parent last, so it joins the diagram only after its
		// context and expression exist.
		parent.getConstraint().add(constraint);
	}
	
	/**
	 * Redo the Constraint	
	 * 
	 */
	public void redo(){
		parent.getConstraint().add(constraint);
	}
	
	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}

	public void setLocation(Point loc) {
		this.loc = loc;
		
	}
	
	/**
	 * Undo the Constraint.
	 * 
	 */
	public void undo(){
		parent.getConstraint().remove(constraint);
	}

	public Dimension getDim() {
		return dim;
	}

	public void setDim(Dimension dim) {
		this.dim = dim;
	}

	public void setParameter(List parameter) {
		this.parameter = parameter;
	}

	public boolean isClassifier() {
		return classifier;
	}

	public void setClassifier(boolean classifier) {
		this.classifier = classifier;
	}

	public String getNameOfContext() {
		return nameOfContext;
	}

	public void setNameOfContext(String nameOfContext) {
		this.nameOfContext = nameOfContext;
	}

	public int getContextKind() {
		return contextKind;
	}

	public void setContextKind(int contextKind) {
		this.contextKind = contextKind;
	}

	public String getVariableName() {
		return variableName;
	}

	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}

	public String getTypeOfContext() {
		return typeOfContext;
	}

	public void setTypeOfContext(String typeOfContext) {
		this.typeOfContext = typeOfContext;
	}

	public String getNameOfConstraint() {
		return nameOfConstraint;
	}

	public void setNameOfConstraint(String nameOfConstraint) {
		this.nameOfConstraint = nameOfConstraint;
	}

	public VOCLDiagramm getParent() {
		return parent;
	}

	public void setParent(VOCLDiagramm parent) {
		this.parent = parent;
	}
	
}
