/*
 * Builds the editor's tool palette in the order the entries appear. The Controls group holds the
 * selection tool (the default), the marquee tool and constraint creation. The "Container" drawer
 * holds the expression and predicate containers. The "Expression" drawer holds the association
 * connection tools, a locked separator and the two classifier role tools. Each creation entry
 * wraps a ModelCreationFactory for one model class, so choosing the entry makes an instance of
 * that class.
 */
package lordavio.editors;

import VOCLModel.AssociationIsIn;
import VOCLModel.AssociationNav;
import VOCLModel.BoolExp;
import VOCLModel.ClassifierRole;
import VOCLModel.Constraint;
import VOCLModel.IfExp;
import VOCLModel.LetExp;
import VOCLModel.PredicateContainer;
import VOCLModel.SetClassifierRole;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.palette.MarqueeToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteGroup;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.gef.palette.ToolEntry;

import lordavio.editors.tools.VOCLConnectionCreationToolEntry;
import lordavio.editors.tools.VOCLCreationToolEntry;
import lordavio.model.ModelCreationFactory;

/**
 * VOCLPaletteRoot.java: Class for creation of palette.
 * 
 */
public class VOCLPaletteRoot extends PaletteRoot {
  public VOCLPaletteRoot() {
    // Controls group
    PaletteGroup controls = new PaletteGroup("Controls");
    ToolEntry tools = new SelectionToolEntry();

    controls.add(tools);
    // The selection tool is the palette's default entry, so it is the active tool whenever no
    // other entry is chosen.
    setDefaultEntry(tools);
    controls.add(new MarqueeToolEntry());

    /* Constraint */
    controls.add(new VOCLCreationToolEntry("Constraint", "Creates a constraint",
        new ModelCreationFactory(Constraint.class), null, null));

    List entries = new ArrayList();
    entries.add(tools);
    // creation entries
    PaletteDrawer drawer = new PaletteDrawer("Container");

    // The Container drawer starts from a fresh list, so it holds only the four entries added next.
    entries = new ArrayList();

    entries.add(new VOCLCreationToolEntry("Boolean Expression", "Creates a Boolean-container",
        new ModelCreationFactory(BoolExp.class), null, null));
    entries.add(new VOCLCreationToolEntry("Let Expression", "Creates a Let-container", new ModelCreationFactory(
        LetExp.class), null, null));
    entries.add(new VOCLCreationToolEntry("IfThenElse Expression", "Creates a IfThenElse-container",
        new ModelCreationFactory(IfExp.class), null, null));

    /* Predicat Container */
    entries.add(new VOCLCreationToolEntry("Predicate Container", "Creates a predicate container",
        new ModelCreationFactory(PredicateContainer.class), null, null));

    drawer.addAll(entries);

    // Add order sets display order: the Controls group appears above the Container drawer.
    add(controls);
    add(drawer);

    // The variable is reused for a second drawer; the first one is already attached to the root.
    drawer = new PaletteDrawer("Expression");

    entries = new ArrayList();
    // These are connection entries rather than node entries: they draw associations between
    // existing nodes.
    entries.add(new VOCLConnectionCreationToolEntry("AssociationRole", "Creates a associationrole",
        new ModelCreationFactory(AssociationNav.class), null, null));
    entries.add(new VOCLConnectionCreationToolEntry("IsIn Association", "Creates a IsIn associationrole",
        new ModelCreationFactory(AssociationIsIn.class), null, null));

    PaletteSeparator sep = new PaletteSeparator("Separator1");
    // The separator is locked so users cannot edit or remove it in palette customisation.
    sep.setUserModificationPermission(PaletteEntry.PERMISSION_NO_MODIFICATION);
    entries.add(sep);

    entries.add(new VOCLCreationToolEntry("ClassifierRole", "Creates a classifierrole", new ModelCreationFactory(
        ClassifierRole.class), null, null));
    // The collection variant uses the same description text but builds a SetClassifierRole instead
    // of a ClassifierRole.
    entries.add(new VOCLCreationToolEntry("Collection ClassifierRole", "Creates a classifierrole",
        new ModelCreationFactory(SetClassifierRole.class), null, null));

    drawer.addAll(entries);

    add(drawer);
  }

}
