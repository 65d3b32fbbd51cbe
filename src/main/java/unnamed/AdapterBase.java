/*
 * Subclass of AdError2 that either passes an HttpResponse to its superclass or is built without
 * one.
 */
package unnamed;

public class AdapterBase extends AdError2 {

   public AdapterBase(HttpResponse response) {
      super(response);
   }

   public AdapterBase() {
   }
}
