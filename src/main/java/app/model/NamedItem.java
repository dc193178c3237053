/*
 * Serializable base class that gives subclasses a read-only name.
 */
package app.model;

import java.io.Serializable;

public abstract class NamedItem implements Serializable {
   private String name;

   public String getName() {
      return name;
   }
}
