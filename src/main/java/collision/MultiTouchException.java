/*
 * A checked exception that the multitouch controller throws when Android is too old for pointer
 * ids.
 */
package collision;

public class MultiTouchException extends Exception {
	private static final long serialVersionUID = 1L;
}
