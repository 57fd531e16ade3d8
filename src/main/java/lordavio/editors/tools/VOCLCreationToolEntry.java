package lordavio.editors.tools;

import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Palette entry whose tool is a VOCLCreationTool, so the creation dialogs open.
 */
public class VOCLCreationToolEntry extends CreationToolEntry {

	public VOCLCreationToolEntry(String label, String shortDesc, CreationFactory factory,
			ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
		setToolClass(VOCLCreationTool.class);
	}
}
