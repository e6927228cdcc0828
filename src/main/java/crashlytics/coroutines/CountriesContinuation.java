/*
 * Resume state tied to a q_2 owner. invokeSuspend stores the resume value, sets bit 31 of label
 * and hands itself back to owner.e, returning whatever that call returns.
 */
package crashlytics.coroutines;

import com.google.firebase.crashlytics.internal.common.q_2;

import coroutines.internal.SuspendContinuation;

public final class CountriesContinuation extends SuspendContinuation {
   public String tag;
   public Object result;
   public int label;
   public final q_2 owner;

   public CountriesContinuation(q_2 owner, SuspendContinuation prev) {
    super(prev);
     this.owner = owner;
  }

      @Override
      public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.e(null, this);
   }
}
