/*
 * Recreates the host activity once when the intro fragment's arguments carry a true "recreate"
 * flag, clearing the arguments first. create copies the captured fragment into a new instance
 * bound to the given continuation. invoke runs that instance's body immediately and returns Unit.
 * Any exception from reading the arguments or from recreate is caught and dropped inside the body.
 */
package app.flight.coroutines;

import android.os.Bundle;

import com.gardarel.flightdetector.ui.IntroFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

    public final class IntroRecreateAction extends SuspendLambda implements Function2<Object, Object, Object> {
        public final IntroFragment introFragment;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new IntroRecreateAction(this.introFragment, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            IntroRecreateAction lambda = (IntroRecreateAction) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object);
            IntroFragment fragment = this.introFragment;

            Bundle arguments;
            try {
                arguments = fragment.getArguments();
                // A missing bundle or a missing key reads as false, so in that case the body does
                // nothing.
                if (arguments != null && arguments.getBoolean("recreate", false)) {
                    arguments = fragment.getArguments();
                    if (arguments != null) {
                        // The whole bundle is cleared, not only the flag, and this happens before
                        // recreate. A later run on the same fragment therefore finds no flag and
                        // stops.
                        arguments.clear();
                    }

                    // requireActivity throws when the fragment has no activity; that exception is
                    // caught below along with any other.
                    fragment.requireActivity().recreate();
                }
            } catch (Throwable e) {
                // createFailure only builds a failure value that is not kept, so errors end here
                // and the body still returns Unit.
                ResultKt.createFailure(e);
            }

            return Unit.INSTANCE;
        }

        public IntroRecreateAction(IntroFragment introFragment, Continuation continuation) {
            super(2, continuation);
            this.introFragment = introFragment;
        }
    }
