/*
 * Binds this ListViewClass subtype to AlertController$RecycleListView, a nested class referenced
 * directly and forced to initialize by a static read; if that fails with an Exception or
 * LinkageError, getViewClass returns null.
 */
package app.semantics2;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class RecycleListViewProbe extends ListViewClass {
   public final Class viewClass;

   public RecycleListViewProbe() {
      Class clazz;
      try {
         clazz = AlertController$RecycleListView.class;
         // touch a static member of the class
         int staticField = AlertController$RecycleListView.c;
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
