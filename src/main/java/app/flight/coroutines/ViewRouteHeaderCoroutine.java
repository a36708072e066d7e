/*
 * Coroutine body that fills the route header views of a ViewRouteFragment from one SimpleFlight.
 * It starts the airline logo load with a shimmer placeholder and animates progress. It then sets
 * each text view to the first non-empty value from a fixed order of flight fields, falling back to
 * "N/A". Everything runs inside one try block, so the first exception stops the remaining views
 * from updating and is only logged. The body still returns Unit and never suspends.
 */
package app.flight.coroutines;

import android.widget.TextView;

import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ViewRouteHeaderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SimpleFlight flight;
    public final ViewRouteFragment fragment;

    public ViewRouteHeaderCoroutine(final ViewRouteFragment fragment, final SimpleFlight flight, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.flight = flight;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ViewRouteHeaderCoroutine(this.fragment, this.flight, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ViewRouteHeaderCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        final ViewRouteFragment fragment = this.fragment;
        try {
            // Airline logo with a shimmer placeholder while it loads.
            final com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> logoRequest = com.bumptech.glide.Glide.with(fragment.getBinding().airlineLogo.getContext())
                    .load("https://cdn.radarbox.com/airlines/" + this.flight.getAlic() + ".png");
            // Glide shows this shimmer until the logo loads; it runs 800 ms per cycle between
            // alpha 0.97 and 0.9 and starts on its own.
            final com.facebook.shimmer.ShimmerDrawable shimmerDrawable = new com.facebook.shimmer.ShimmerDrawable();
            shimmerDrawable.setShimmer(new com.facebook.shimmer.Shimmer.AlphaHighlightBuilder()
                    .setDuration(800L).setBaseAlpha(0.97F).setHighlightAlpha(0.9F).setDirection(0).setAutoStart(true).build());
            // The logo file name comes from getAlic, and a null value still makes a request, with
            // "null" in the name.
            logoRequest.placeholder(shimmerDrawable).into(fragment.getBinding().airlineLogo);
            // The progress text is a number. For example, "42" and "42.5" both animate to 42.
            if (this.flight.getProgress() != null && this.flight.getProgress().length() != 0) {
                // Progress text that is not numeric throws NumberFormatException here, which the
                // catch below logs, leaving every later view unchanged.
                fragment.animateProgress((int) Double.parseDouble(this.flight.getProgress()));
            }
            final TextView textView = (TextView) fragment.getBinding().flightNumber;
            final int paintFlags = textView.getPaintFlags();
            // 0x8 is Paint.UNDERLINE_TEXT_FLAG; OR-ing it into the current flags underlines the
            // flight number and keeps the other flags set.
            textView.setPaintFlags(paintFlags | 0x8);
            final TextView airlineName = fragment.getBinding().airlineName;
            String alna;
            if (this.flight.getAlna() != null && this.flight.getAlna().length() != 0) {
                alna = this.flight.getAlna();
            } else {
                alna = "N/A";
            }
            // alna is never null at this point, so String.valueOf returns it unchanged.
            airlineName.setText((CharSequence) String.valueOf((Object) alna));
            final TextView textView2 = (TextView) fragment.getBinding().flightNumber;
            String cs;
            // The flight number tries fnia, then cs, then "N/A", and skips each one that is null
            // or empty.
            if (this.flight.getFnia() != null && this.flight.getFnia().length() != 0) {
                cs = this.flight.getFnia();
            } else if (this.flight.getCs() != null && this.flight.getCs().length() != 0) {
                cs = this.flight.getCs();
            } else {
                cs = "N/A";
            }
            textView2.setText((CharSequence) String.valueOf((Object) cs));
            final TextView arrivalTime = fragment.getBinding().arrivalTime;
            String arrivalRelative;
            // arrivalTime shows arrivalRelative, or "N/A" when it is null or empty.
            if (this.flight.getArrivalRelative() != null && this.flight.getArrivalRelative().length() != 0) {
                arrivalRelative = this.flight.getArrivalRelative();
            } else {
                arrivalRelative = "N/A";
            }
            arrivalTime.setText((CharSequence) String.valueOf((Object) arrivalRelative));
            final TextView textView3 = (TextView) fragment.getBinding().departureInfo;
            final StringBuilder sb = new StringBuilder();
            String s;
            // Departure text tries depe, then deps, then departure. For example, an empty depe,
            // deps "10:05" and a null aporgtzns give "10:05 (N/A)".
            if (this.flight.getDepe() != null && this.flight.getDepe().length() != 0) {
                s = this.flight.getDepe();
            } else if (this.flight.getDeps() != null && this.flight.getDeps().length() != 0) {
                s = this.flight.getDeps();
            } else if (this.flight.getDeparture() != null && this.flight.getDeparture().length() != 0) {
                s = this.flight.getDeparture();
            } else {
                s = "N/A";
            }
            textView3.setText((CharSequence) sb.append(s).append(" (").append((Object) ((this.flight.getAporgtzns() != null && this.flight.getAporgtzns().length() != 0) ? this.flight.getAporgtzns() : "N/A")).append(')').toString());
            final TextView originCity = (TextView) fragment.getBinding().originCity;
            String aporgci;
            if (this.flight.getAporgci() != null && this.flight.getAporgci().length() != 0) {
                aporgci = this.flight.getAporgci();
            } else {
                aporgci = "N/A";
            }
            // originCity shows aporgci, and originCountry below shows aporgia, each with the "N/A"
            // fallback.
            originCity.setText((CharSequence) aporgci);
            final TextView originCountry = (TextView) fragment.getBinding().originCountry;
            String aporgci2;
            if (this.flight.getAporgia() != null && this.flight.getAporgia().length() != 0) {
                aporgci2 = this.flight.getAporgia();
            } else {
                aporgci2 = "N/A";
            }
            originCountry.setText((CharSequence) aporgci2);
            final TextView textView4 = fragment.getBinding().arrivalInfo;
            final StringBuilder sb2 = new StringBuilder();
            String s2;
            // Arrival follows the same pattern as departure: arre, then arrs, then arrival, with
            // apdsttzns in the brackets.
            if (this.flight.getArre() != null && this.flight.getArre().length() != 0) {
                s2 = this.flight.getArre();
            } else if (this.flight.getArrs() != null && this.flight.getArrs().length() != 0) {
                s2 = this.flight.getArrs();
            } else if (this.flight.getArrival() != null && this.flight.getArrival().length() != 0) {
                s2 = this.flight.getArrival();
            } else {
                s2 = "N/A";
            }
            textView4.setText((CharSequence) sb2.append(s2).append(" (").append((Object) ((this.flight.getApdsttzns() != null && this.flight.getApdsttzns().length() != 0) ? this.flight.getApdsttzns() : "N/A")).append(')').toString());
            final TextView destinationCity = fragment.getBinding().destinationCity;
            String apdstci;
            if (this.flight.getApdstci() != null && this.flight.getApdstci().length() != 0) {
                apdstci = this.flight.getApdstci();
            } else {
                apdstci = "N/A";
            }
            destinationCity.setText((CharSequence) apdstci);
            // destinationInfo shows apdstia, not the city, with the same fallback.
            final TextView destinationInfo = fragment.getBinding().destinationInfo;
            String apdstci2;
            if (this.flight.getApdstia() != null && this.flight.getApdstia().length() != 0) {
                apdstci2 = this.flight.getApdstia();
            } else {
                apdstci2 = "N/A";
            }
            destinationInfo.setText((CharSequence) apdstci2);
            ((TextView) fragment.getBinding().originCountry).setSelected(true);
            // Both originCountry and destinationInfo are selected; for a TextView that uses
            // marquee ellipsizing, selection is what makes the text scroll.
            fragment.getBinding().destinationInfo.setSelected(true);
        }
        catch (Throwable t) {
            // Catching Throwable keeps a binding failure from leaving the coroutine; views set
            // before the failure keep their new text.
            android.util.Log.e("ViewRouteHeader", "binding the flight header failed", t);
        }
        return kotlin.Unit.INSTANCE;
    }
}
