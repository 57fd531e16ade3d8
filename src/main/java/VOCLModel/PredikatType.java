package VOCLModel;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The enumeration <b>PredikatType</b>; toString() gives the literal.
 */
public final class PredikatType extends AbstractEnumerator {

	public static final int FORALL = 0;
	public static final int EXISTS = 1;

	public static final PredikatType FORALL_LITERAL = new PredikatType(FORALL, "FORALL", "forAll");
	public static final PredikatType EXISTS_LITERAL = new PredikatType(EXISTS, "EXISTS", "exists");

	private static final PredikatType[] VALUES_ARRAY = new PredikatType[] {
		FORALL_LITERAL, EXISTS_LITERAL };

	/**
	 * Returns the literal with the given value, or null.
	 */
	public static PredikatType get(int value) {
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	/**
	 * Returns the literal with the given literal string, or null. EMF calls it when it loads the
	 * package.
	 */
	public static PredikatType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private PredikatType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
