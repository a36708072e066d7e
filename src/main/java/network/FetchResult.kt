package network

import java.net.HttpURLConnection

/** An opened connection. */
class FetchResult(@JvmField val connection: HttpURLConnection)
