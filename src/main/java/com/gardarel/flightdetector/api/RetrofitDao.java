/*
 * Retrofit service for the flight API, where each method describes one HTTP request. The trailing
 * Continuation parameter makes each method a Kotlin suspend function, so the Object return is
 * either the result or a suspension marker. @Body models are serialized as request bodies, and
 * replies arrive wrapped in retrofit2.Response, so callers check status and body themselves. @Keep
 * matters because Retrofit reads these annotations by reflection at runtime.
 */
package com.gardarel.flightdetector.api;

import kotlin.coroutines.Continuation;

import androidx.annotation.Keep;

import com.gardarel.flightdetector.models.ZoneModel;
import com.gardarel.flightdetector.models.flight.RecentFlightModel;
import com.gardarel.flightdetector.models.upModel.AdvanceSearchBody;
import com.gardarel.flightdetector.models.upModel.AdvanceSearchUpModel;
import com.gardarel.flightdetector.models.upModel.AirlineScheduleBody;
import com.gardarel.flightdetector.models.upModel.AirportDetailBody;
import com.gardarel.flightdetector.models.upModel.AirportDetailUpModel;
import com.gardarel.flightdetector.models.upModel.AirportScheduleBody;
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel;
import com.gardarel.flightdetector.models.upModel.AirportWeatherBody;
import com.gardarel.flightdetector.models.upModel.LiveFlightBody;
import com.gardarel.flightdetector.models.upModel.LiveFlightDetail;
import com.gardarel.flightdetector.models.upModel.LiveFlights;
import com.gardarel.flightdetector.models.upModel.LiveRouteModel;
import com.gardarel.flightdetector.models.upModel.NearbyPlanesBody;
import com.gardarel.flightdetector.models.upModel.RouteDurationBody;
import com.gardarel.flightdetector.models.upModel.RouteDurationUpModel;
import com.gardarel.flightdetector.models.upModel.SimpleFlightDetail;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

@Keep
public interface RetrofitDao {
    /**
     * This and the next method post the same body to the same path; only the model the reply is
     * parsed into differs, LiveFlightDetail here and SimpleFlightDetail below.
     */
    @POST("/api/live_flight_info")
    public abstract Object getFlightDetail(@Body LiveFlightBody liveFlightBody, Continuation<? super Response<LiveFlightDetail>> continuation);

    @POST("/api/live_flight_info")
    public abstract Object getAllFlightDetail(@Body LiveFlightBody liveFlightBody, Continuation<? super Response<SimpleFlightDetail>> continuation);

    @POST("/api/live_flight_route")
    public abstract Object getFlightRoute(@Body LiveFlightBody liveFlightBody, Continuation<? super Response<LiveRouteModel>> continuation);

    /**
     * Sets Content-Type explicitly, while posts without this header take the type chosen by the
     * converter that serializes the body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/live_flights")
    public abstract Object getFlights(@Body NearbyPlanesBody nearbyPlanesBody, Continuation<? super Response<LiveFlights>> continuation);

    /**
     * The three strings go into the query string as zoom, bounds and t, and Retrofit leaves out
     * any parameter whose value is null.
     */
    @GET("/api/past")
    public abstract Object getPastFlights(@Query("zoom") String zoom, @Query("bounds") String bounds, @Query("t") String t, Continuation<? super Response<LiveFlights>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("/api/get_route_flight_with_duration")
    public abstract Object getAirportsSearchFlights(@Body RouteDurationBody routeDurationBody, Continuation<? super Response<RouteDurationUpModel>> continuation);

    /**
     * Shares the AirportScheduleUpModel reply with the departure and arrival schedule calls,
     * although its body type is AirlineScheduleBody.
     */
    @POST("/api/airline_schedule")
    public abstract Object getAirlineScheduleFlights(@Body AirlineScheduleBody airlineScheduleBody, Continuation<? super Response<AirportScheduleUpModel>> continuation);

    /**
     * No fixed path: the caller passes the URL, which is resolved against the base URL, and the
     * request is sent without a body.
     */
    @POST
    public abstract Object getRecentFlights(@Url String url, Continuation<? super Response<RecentFlightModel>> continuation);

    /**
     * Same as the call above but as a GET, with the whole target URL supplied by the caller.
     */
    @GET
    public abstract Object getZoneFromApi(@Url String url, Continuation<? super Response<ZoneModel>> continuation);

    @Headers({"Content-Type: application/json"})
    @POST("/api/airport_detail")
    public abstract Object getAirportDetail(@Body AirportDetailBody airportDetailBody, Continuation<? super Response<AirportDetailUpModel>> continuation);

    /**
     * The reply is typed as Object, so its body is whatever generic form the converter produces
     * rather than a model class.
     */
    @POST("/api/airport_weather")
    public abstract Object getAirportData(@Body AirportWeatherBody airportWeatherBody, Continuation<? super Response<Object>> continuation);

    /**
     * Departure and arrival schedules take the same body type and differ only in path.
     */
    @POST("/api/departure_schedule")
    public abstract Object getAirportDepartSchedule(@Body AirportScheduleBody airportScheduleBody, Continuation<? super Response<AirportScheduleUpModel>> continuation);

    @POST("/api/arrival_schedule")
    public abstract Object getAirportArrivalSchedule(@Body AirportScheduleBody airportScheduleBody, Continuation<? super Response<AirportScheduleUpModel>> continuation);

    /**
     * Sends the search filters as JSON and parses the reply into AdvanceSearchUpModel.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/advance_search")
    public abstract Object advanceSearch(@Body AdvanceSearchBody advanceSearchBody, Continuation<? super Response<AdvanceSearchUpModel>> continuation);
}
