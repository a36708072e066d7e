package I6

/** The scanned code (the code scanner's decode result). */
typealias l = com.google.zxing.Result
