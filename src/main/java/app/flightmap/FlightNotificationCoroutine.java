/*
 * Posts a takeoff or landing notification from a coroutine body that runs straight through without
 * suspending. The constructor captures everything the body needs. create copies those fields into
 * a fresh instance bound to a new continuation, and invoke runs that copy at once. The body passes
 * the message, a title and a deep-link intent built from a Bundle to
 * FlightAlarmReceiver.showNotification.
 */
package app.flightmap;

import kotlin.ResultKt;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardarel.flightdetector.helpers.FlightAlarmReceiver;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class FlightNotificationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
/**
 * Only 1 selects the takeoff notice; every other value, including 0 and negatives, produces the
 * landing notice.
 */
public final  int action;
public final FlightAlarmReceiver receiver;
public final Context context;
public final String flightNumber;
public final Intent intent;


/**
 * SuspendLambda equivalent for a simple suspend action that posts a notification.
 */
public FlightNotificationCoroutine(int action, FlightAlarmReceiver receiver, Context context, String flightNumber, Intent intent, Continuation $completion) {
    super(2, $completion);
    this.action = action;
    this.receiver = receiver;
    this.context = context;
    this.flightNumber = flightNumber;
    this.intent = intent;
}


@Override
public Continuation create(Object value, Continuation $statement) {
    return new FlightNotificationCoroutine(action,receiver, context, flightNumber, intent, $statement);
}

@Override
public Object invoke(Object value, Object $statement) {
    // The first argument must be a CoroutineScope or the cast throws; the scope itself is not
    // used, and Unit is passed as the initial result.
    return ((FlightNotificationCoroutine) create((CoroutineScope) value, (Continuation) $statement)).invokeSuspend(Unit.INSTANCE);
}

@Override
public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed result is a failure; coming from invoke it is always Unit, so this
    // passes.
    ResultKt.throwOnFailure(result);
   switch (action){
       case 1:{
           String message = "Your flight " + flightNumber + " is departing now";


           Bundle bundle = new Bundle();
           // String.valueOf turns a missing "fid" extra into the text "null" rather than leaving
           // the key out of the Bundle.
           bundle.putString("fid", String.valueOf(intent.getStringExtra("fid")));

           FlightAlarmReceiver.showNotification(receiver,context, "Flight TakeOff", message, FlightAlarmReceiver.createMainDeepLinkIntent(receiver,context, bundle));
           break;
       }
       default:{

           String message2 = "Your flight " + flightNumber + " is landing now";


           Bundle bundle2 = new Bundle();
           bundle2.putString("fid", String.valueOf(intent.getStringExtra("fid")));

           FlightAlarmReceiver.showNotification(receiver,context, "Flight Landing", message2, FlightAlarmReceiver.createMainDeepLinkIntent(receiver,context, bundle2));
       }

   }


    return Unit.INSTANCE;
}
}
