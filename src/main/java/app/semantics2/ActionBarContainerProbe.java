/*
 * Supplies ActionBarContainer as the view class for this FrameLayoutClass subtype, resolved once
 * in the constructor; if loading or initializing that class fails, viewClass stays null instead of
 * throwing.
 */
package app.semantics2;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarContainerProbe extends FrameLayoutClass {
   public final Class viewClass;

   public ActionBarContainerProbe() {
      Class clazz;
      try {
         clazz = ActionBarContainer.class;
         // touch a static member of the class
         int staticField = ActionBarContainer.j;
      } catch (Exception | LinkageError e) {
         clazz = null;
      }

      this.viewClass = clazz;
   }

   @Override
   public final Class getViewClass() {
      return this.viewClass;
   }
}
