// The mobile-ads SDK's activity lifecycle tracker that makes the notifiers; only its type is used.
package unnamed;

public class ComponentContext {
}
