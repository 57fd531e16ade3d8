package VOCLModel;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The enumeration <b>BoolType</b>; toString() gives the literal.
 */
public final class BoolType extends AbstractEnumerator {

	public static final int OR = 0;
	public static final int AND = 1;
	public static final int XOR = 2;
	public static final int IMPLIES = 3;

	public static final BoolType OR_LITERAL = new BoolType(OR, "OR", "or");
	public static final BoolType AND_LITERAL = new BoolType(AND, "AND", "and");
	public static final BoolType XOR_LITERAL = new BoolType(XOR, "XOR", "xor");
	public static final BoolType IMPLIES_LITERAL = new BoolType(IMPLIES, "IMPLIES", "implies");

	private static final BoolType[] VALUES_ARRAY = new BoolType[] {
		OR_LITERAL, AND_LITERAL, XOR_LITERAL, IMPLIES_LITERAL };

	/**
	 * Returns the literal with the given value, or null.
	 */
	public static BoolType get(int value) {
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	/**
	 * Returns the literal with the given literal string, or null. EMF calls it when it loads the
	 * package.
	 */
	public static BoolType get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private BoolType(int value, String name, String literal) {
		super(value, name, literal);
	}
}
