// The mobile-ads SDK's ad controller whose events are buffered; only its type is used.
package unnamed;

/**
 * Has no members; it only gives the controller its type.
 */
public class AdController {
}
