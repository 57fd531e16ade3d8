package lordavio.editors.tools;

import org.eclipse.gef.palette.ConnectionCreationToolEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Palette entry whose tool is a VOCLConnectionCreationTool, so the association dialog opens.
 */
public class VOCLConnectionCreationToolEntry extends ConnectionCreationToolEntry {

	public VOCLConnectionCreationToolEntry(String label, String shortDesc, CreationFactory factory,
			ImageDescriptor iconSmall, ImageDescriptor iconLarge) {
		super(label, shortDesc, factory, iconSmall, iconLarge);
		setToolClass(VOCLConnectionCreationTool.class);
	}
}
