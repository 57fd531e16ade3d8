package VOCLModel.impl;

import VOCLModel.AssociationNav;

/**
 * Implementation of <b>AssociationNav</b>: every feature is read and written through EMF's
 * reflective access, after the order in VOCLModel.ecore.
 */
public class AssociationNavImpl extends AssociationRoleImpl implements AssociationNav {

}
