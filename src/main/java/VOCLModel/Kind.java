package VOCLModel;

import org.eclipse.emf.common.util.AbstractEnumerator;

/**
 * The enumeration <b>Kind</b>; toString() gives the literal.
 */
public final class Kind extends AbstractEnumerator {

	public static final int INV = 0;
	public static final int PRE = 1;
	public static final int POST = 2;

	public static final Kind INV_LITERAL = new Kind(INV, "inv", "inv");
	public static final Kind PRE_LITERAL = new Kind(PRE, "pre", "pre");
	public static final Kind POST_LITERAL = new Kind(POST, "post", "post");

	private static final Kind[] VALUES_ARRAY = new Kind[] {
		INV_LITERAL, PRE_LITERAL, POST_LITERAL };

	/**
	 * Returns the literal with the given value, or null.
	 */
	public static Kind get(int value) {
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}

	/**
	 * Returns the literal with the given literal string, or null. EMF calls it when it loads the
	 * package.
	 */
	public static Kind get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			if (VALUES_ARRAY[i].toString().equals(literal)) {
				return VALUES_ARRAY[i];
			}
		}
		return null;
	}

	private Kind(int value, String name, String literal) {
		super(value, name, literal);
	}
}
