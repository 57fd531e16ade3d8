package lordavio.commands.delete;

import VOCLModel.Constraint;
import VOCLModel.VOCLDiagramm;

import org.eclipse.gef.commands.Command;

/**
 * 
 * Das Kommando löscht einen Constraint aus dem Constraintcontainer.
 */


public class DeleteConstraintCommand extends Command {
	
	private Constraint constraint;
	private VOCLDiagramm diagramm;	
	private int index;
		
	
	public  DeleteConstraintCommand(){
		
	}
		
	/**
	 * <code>DeleteConstraintCommand</code> Konstruktor mit Label
	 */
	public DeleteConstraintCommand(String label) {
		super(label);
	}
	
	public void execute(){
		// constraint and diagramm must be set before execute().
		index = diagramm.getConstraint().indexOf(constraint);
		diagramm.getConstraint().remove(constraint);		
	}
	
	public void redo() {
		diagramm.getConstraint().remove(constraint);				
	}
	
	public void undo() {
		// Re-adds the constraint where it stood in the diagram's list.
		diagramm.getConstraint().add(index, constraint);
	}
	
	
	public void setConstraint(Constraint constraint) {
		this.constraint = constraint;
	}
	
	public void setVOCLDiagramm(VOCLDiagramm diagramm) {
	    this.diagramm = diagramm;
	}
	
	
}
