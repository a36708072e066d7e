/*
 * Wraps a two-argument createSegment reference as a callable object; each invoke builds a new
 * SemaphoreSegment from p1 and p2 with its third argument fixed at 0.
 */
package app.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl

public class SemaphoreSegmentBackupCreator(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
   FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Long, SemaphoreSegment?, Any?> {
   public override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment {
      return SemaphoreSegment(p1, p2, 0)
   }

   companion object {
      /**
       * Single shared instance whose metadata names Semaphores.createSegment with arity 2 and a
       * long plus segment signature.
       */
      public final val CREATOR: SemaphoreSegmentBackupCreator = SemaphoreSegmentBackupCreator(
         2,
         Semaphores::class.java,
         "createSegment",
         "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
         1
      )
   }
}
