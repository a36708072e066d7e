package app.task;

import org.json.JSONObject;

/** The JSON object a user id is written in. */
public final class UserIdJsonObject extends JSONObject {
}
